// Stand-in for React Native (the host that loads this code; see README).
package com.facebook.react.defaults

object DefaultNewArchitectureEntryPoint {
  /**
   * Fixed false here; React Native sets it through load().
   */
  @JvmStatic val fabricEnabled: Boolean = false
}
