// Stand-in for React Native (the host that loads this code; see README).
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
  public ReactRootView(Context context) {
    super(context);
  }

  // As in React Native, the root view does not lay out its children; their positions come from
  // JavaScript's layout.
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {}

  /**
   * initialProperties is ignored here, unlike React Native.
   */
  public void startReactApplication(
      ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
    reactInstanceManager.attachRootView(this);
    Log.i("ReactNative", "Running \"" + moduleName + "\" in root view " + getId());
  }
}
