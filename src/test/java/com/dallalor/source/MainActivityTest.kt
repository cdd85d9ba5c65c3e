/*
 * Builds MainActivity under Robolectric and checks what its startup hands to React Native. It
 * checks that MainApplication's analytics object exists and that a native module answers to the
 * name AndroidAnalyticsModule. It also checks that the NativePlayerBridge view manager is
 * registered, by having it create a view that the activity can then find.
 */
package com.dallalor.source

import android.widget.FrameLayout
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.uimanager.UIManagerModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startRegistersTheAppsModuleAndViewManager() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val reactContext = (RuntimeEnvironment.getApplication() as ReactApplication)
            .reactNativeHost.reactInstanceManager.currentReactContext

        assertNotNull(MainApplication.analytics)
        assertEquals("AndroidAnalyticsModule", reactContext.getNativeModule(AnalyticsModule::class.java).name)
        // Tag 2 under root tag 1 with empty props. The test expects the created view to be
        // reachable from the activity by id 2.
        reactContext.getNativeModule(UIManagerModule::class.java)
            .createView(2, "NativePlayerBridge", 1, JavaOnlyMap())
        assertNotNull(activity.findViewById<FrameLayout>(2))
    }
}
