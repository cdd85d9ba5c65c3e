package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;
import java.util.ArrayList;
import java.util.Arrays;

// What React Native's autolinking generates: the packages of the linked libraries. Only React
// Native's own package is linked.
public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {}

  /**
   * A new list on each call, so a caller may add its own packages to it.
   */
  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(new MainReactPackage()));
  }
}
