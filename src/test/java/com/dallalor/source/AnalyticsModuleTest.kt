/*
 * Checks that calling sendScreenName on AndroidAnalyticsModule through the React context ends in a
 * screen view logged under the FA tag.
 */
package com.dallalor.source

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsModuleTest {
    @Test
    fun sendScreenNameLogsAFirebaseScreenView() {
        val host = PlayerHost(1)
        Start.reactContext().invokeNativeMethod("AndroidAnalyticsModule", "sendScreenName", "Home")
        // The wait stops as soon as the line appears, or after 5 simulated seconds.
        host.runUntil(5) { host.logs("FA").any { it.startsWith("Logging screen view with name, class: Home") } }
        assertTrue(host.logs("FA").any { it.startsWith("Logging screen view with name, class: Home") })
    }
}
