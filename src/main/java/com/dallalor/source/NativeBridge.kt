/*
 * Registers the app's own native pieces with React Native: AnalyticsModule as a native module and
 * PlayerViewManager as a view manager, both built with the same application context.
 */
package com.dallalor.source

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class NativeBridge: ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        return mutableListOf(AnalyticsModule(reactContext))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<PlayerViewManager> {
        return mutableListOf(PlayerViewManager(reactContext))
    }
}
