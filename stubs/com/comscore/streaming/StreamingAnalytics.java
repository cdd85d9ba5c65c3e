// Stand-in for comScore's StreamingAnalytics (see README): the served 6.5.0 runs in a native
// library built only for Android devices (its constructor throws UnsatisfiedLinkError on the JVM),
// so this logs each call with its metadata instead.
package com.comscore.streaming;

import android.util.Log;

public final class StreamingAnalytics {
  private static final String TAG = "comScore";

  public void createPlaybackSession() {
    Log.i(TAG, "createPlaybackSession");
  }

  public void setMetadata(ContentMetadata metadata) {
    Log.i(TAG, "setMetadata " + metadata);
  }

  public void notifyPlay() {
    Log.i(TAG, "notifyPlay");
  }

  public void notifyPause() {
    Log.i(TAG, "notifyPause");
  }

  public void notifyEnd() {
    Log.i(TAG, "notifyEnd");
  }

  public void notifySeekStart() {
    Log.i(TAG, "notifySeekStart");
  }
}
