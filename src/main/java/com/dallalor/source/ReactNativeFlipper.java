/*
 * Offers one static hook taking a context and React instance manager; its empty body does nothing.
 */
package com.dallalor.source;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public class ReactNativeFlipper {
  /**
   * Neither parameter is read, so null arguments are accepted without effect.
   */
  public static void initializeFlipper(
    Context context,
    ReactInstanceManager reactInstanceManager
  ) {}
}
