// Stand-in for React Native (the host that loads this code; see README).
// An array of JavaScript values: numbers arrive as doubles.
package com.facebook.react.bridge;

import java.util.Arrays;
import java.util.List;

public class JavaOnlyArray implements ReadableArray {
  private final List<Object> mBackingList;

  private JavaOnlyArray(Object... values) {
    mBackingList = Arrays.asList(values);
  }

  public static JavaOnlyArray of(Object... values) {
    return new JavaOnlyArray(values);
  }

  @Override
  public int getInt(int index) {
    return ((Number) mBackingList.get(index)).intValue();
  }
}
