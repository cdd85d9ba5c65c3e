// Stand-in for React Native (the host that loads this code; see README).
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

public class JavaOnlyMap implements WritableMap {
  private final HashMap<String, Object> mBackingMap = new HashMap<>();

  public static JavaOnlyMap from(Map<String, Object> map) {
    JavaOnlyMap javaOnlyMap = new JavaOnlyMap();
    javaOnlyMap.mBackingMap.putAll(map);
    return javaOnlyMap;
  }

  @Override
  public void putString(String key, String value) {
    mBackingMap.put(key, value);
  }

  @Override
  public HashMap<String, Object> toHashMap() {
    return new HashMap<>(mBackingMap);
  }
}
