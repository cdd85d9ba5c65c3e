// Stand-in for React Native (the host that loads this code; see README).
// The context of the views that a view manager makes: the React root view's activity.
package com.facebook.react.uimanager;

import android.content.Context;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {
  /**
   * The application context argument is dropped here, unlike React Native.
   */
  public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
    super(base);
  }
}
