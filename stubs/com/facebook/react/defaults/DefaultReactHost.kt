// Stand-in for React Native (the host that loads this code; see README).
package com.facebook.react.defaults

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost

/**
 * getDefaultReactHost ignores both arguments here; React Native builds the host from them.
 */
object DefaultReactHost {
  // The new architecture's host; this app runs on the ReactNativeHost.
  @JvmStatic
  fun getDefaultReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost =
      object : ReactHost {}
}
