// Stand-in for React Native (the host that loads this code; see README).
package com.facebook.react.bridge;

public class Arguments {
  /**
   * Gives a JavaOnlyMap here; React Native gives a WritableNativeMap.
   */
  public static WritableMap createMap() {
    return new JavaOnlyMap();
  }
}
