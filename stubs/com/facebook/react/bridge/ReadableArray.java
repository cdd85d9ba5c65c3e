// Stand-in for React Native (the host that loads this code; see README).
package com.facebook.react.bridge;

public interface ReadableArray {
  int getInt(int index);
}
