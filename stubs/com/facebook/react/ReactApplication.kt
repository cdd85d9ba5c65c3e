// Stand-in for React Native (the host that loads this code; see README).
package com.facebook.react

/**
 * reactHost is null here unless overridden.
 */
interface ReactApplication {
  val reactNativeHost: ReactNativeHost

  val reactHost: ReactHost?
    get() = null
}
