// Stand-in for React Native (the host that loads this code; see README).
package com.facebook.react.config;

public class ReactFeatureFlags {
  // Key-down events sent to JavaScript, a member of the TV fork of React Native.
  public static boolean enableKeyDownEvents = false;
}
