package com.dallalor.source

import android.util.Log
import com.facebook.react.ReactApplication
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import kotlin.system.exitProcess

/**
 * The README's start: MainActivity under Robolectric. It is no test: JUnit is only the way into
 * Robolectric's Android sandbox.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        ShadowLog.stream = System.out
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val reactContext = (RuntimeEnvironment.getApplication() as ReactApplication)
            .reactNativeHost.reactInstanceManager.currentReactContext
        println("Started MainActivity; React context: $reactContext")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
