/*
 * Exposes a JavaScript-callable method that turns a screen name into a Firebase Analytics
 * screen_view event, using the FirebaseAnalytics instance that MainApplication stores at startup.
 */
package com.dallalor.source

import android.os.Bundle
import android.util.Log

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsModule(private val reactContext: ReactApplicationContext): ReactContextBaseJavaModule() {
    override fun getName(): String {
        return "AndroidAnalyticsModule"
    }

    @ReactMethod
    fun sendScreenName(name: String) {
        Log.e("Native Bridge", "sendScreenName is called with name: $name. Sending to Firebase")
        val bundle = Bundle()
        bundle.putString("screen_name", name)
        // The ?. call drops the event while MainApplication.analytics is still null.
        MainApplication.analytics?.logEvent("screen_view", bundle)
    }
}
