/*
 * Configures the React Native host, with Hermes on and both developer support and the new
 * architecture off, and adds NativeBridge to the autolinked packages. On creation it loads native
 * libraries, stores a FirebaseAnalytics instance in a companion field that AnalyticsModule reads,
 * and starts Flipper with the host's instance manager.
 */
package com.dallalor.source

import android.app.Application

import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.PackageList
import com.facebook.react.ReactPackage
import com.facebook.react.config.ReactFeatureFlags
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.soloader.SoLoader
import com.google.firebase.analytics.FirebaseAnalytics

class MainApplication : Application(), ReactApplication {


  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        override fun getPackages(): MutableList<ReactPackage> =
            PackageList(this).packages.also {
              // Appending NativeBridge here is what registers AnalyticsModule and
              // PlayerViewManager with React Native.
              it.add(NativeBridge())
            }
        override fun getJSMainModuleName(): String = "index"

        override fun getUseDeveloperSupport(): Boolean = false

        override val isNewArchEnabled: Boolean = false
        override val isHermesEnabled: Boolean = true
      }

  override val reactHost: ReactHost
    get() = getDefaultReactHost(applicationContext, reactNativeHost)



  override fun onCreate() {
    super.onCreate()
    SoLoader.init(this, false)
    // Until this assignment runs, analytics is null and AnalyticsModule sends nothing.
    analytics = FirebaseAnalytics.getInstance(this)
    ReactFeatureFlags.enableKeyDownEvents = false
    ReactNativeFlipper.initializeFlipper(this, reactNativeHost.reactInstanceManager)
  }

  companion object {
    /**
     * Shared across the process, so any native module can log events without holding the
     * Application.
     */
    var analytics: FirebaseAnalytics? = null
  }
}
