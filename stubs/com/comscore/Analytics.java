// Stand-in for comScore's Analytics (see README): the served 6.5.0 runs in a native library built
// only for Android devices, so this logs each call with its labels instead.
package com.comscore;

import android.util.Log;
import java.util.Map;

public final class Analytics {
  private Analytics() {}

  public static void notifyViewEvent(Map<String, String> labels) {
    Log.i("comScore", "notifyViewEvent " + labels);
  }
}
