// Stand-in for React Native (the host that loads this code; see README).
// React Native's native libraries are not loaded on the JVM, so there is nothing to set up.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
  public static void init(Context context, boolean nativeExopackage) {}
}
