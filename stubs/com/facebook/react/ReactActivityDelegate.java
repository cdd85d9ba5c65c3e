// Stand-in for React Native (the host that loads this code; see README).
// It loads the main component into a React root view that becomes the activity's content.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivityDelegate {
  private final Activity mActivity;
  private final String mMainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    mActivity = activity;
    mMainComponentName = mainComponentName;
  }

  protected boolean isFabricEnabled() {
    return false;
  }

  private ReactInstanceManager getReactInstanceManager() {
    return ((ReactApplication) mActivity.getApplication())
        .getReactNativeHost()
        .getReactInstanceManager();
  }

  protected void onCreate(Bundle savedInstanceState) {
    ReactRootView rootView = new ReactRootView(mActivity);
    rootView.startReactApplication(getReactInstanceManager(), mMainComponentName, null);
    mActivity.setContentView(rootView);
  }

  /**
   * Unlike React Native's delegate, this one has no onPause or onDestroy, so it never calls
   * onHostPause.
   */
  protected void onResume() {
    getReactInstanceManager().onHostResume(mActivity);
  }
}
