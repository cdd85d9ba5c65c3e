/*
 * Checks the NativePlayerBridge view manager through the UIManager module and the activity's
 * fragment manager. create puts a fragment, tagged with the view's tag, into that view and lays
 * the view out from the style props. destroy removes just that fragment, after which the view's
 * layout is left alone. Malformed command calls are expected to throw.
 */
package com.dallalor.source

import android.view.View
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerViewManagerTest {
    @Test
    fun createLaysThePlayerOutAtTheStyleAndDestroyRemovesIt() {
        val host = PlayerHost(5)
        val fragment = host.render(3, "left" to 40, "top" to 30, "width" to 300, "height" to 200)
        host.runUntil(1)
        val view = host.controller.get().findViewById<View>(3)
        assertSame(view, fragment.requireView().parent)
        // left 40, top 30, width 300 and height 200 give right 340 and bottom 230.
        assertEquals(listOf(40, 30, 340, 230), listOf(view.left, view.top, view.right, view.bottom))

        host.uiManager.dispatchViewManagerCommand(3, "destroy", JavaOnlyArray.of(3.0))
        host.runUntil(1)
        assertNull(host.controller.get().supportFragmentManager.findFragmentByTag("3"))
        // After destroy, a layout done by hand, here to right 1, must survive the next second of
        // frames.
        view.layout(0, 0, 1, 1)
        host.runUntil(1)
        assertEquals(1, view.right)
    }

    @Test
    fun destroyRemovesOnlyTheFragmentOfItsViewAndNeedsNoCreate() {
        val host = PlayerHost(1)
        host.render(3)
        host.render(4)
        host.uiManager.dispatchViewManagerCommand(3, "destroy", JavaOnlyArray.of(3.0))
        host.runUntil(1)
        val fragments = host.controller.get().supportFragmentManager
        assertNull(fragments.findFragmentByTag("3"))
        assertNotNull(fragments.findFragmentByTag("4"))

        // A view that never received create can take destroy; the test passes if nothing throws.
        host.uiManager.createView(5, "NativePlayerBridge", 1, JavaOnlyMap())
        host.uiManager.dispatchViewManagerCommand(5, "destroy", JavaOnlyArray.of(5.0))
    }

    @Test
    fun commandsNeedTheTagAndANumericId() {
        val host = PlayerHost(1)
        host.uiManager.createView(3, "NativePlayerBridge", 1, JavaOnlyMap())
        assertThrows(IllegalArgumentException::class.java) {
            // Without the argument array that holds the id, create throws
            // IllegalArgumentException.
            host.uiManager.dispatchViewManagerCommand(3, "create", null)
        }
        assertThrows(NumberFormatException::class.java) {
            host.uiManager.dispatchViewManagerCommand(3, "play", JavaOnlyArray.of(3.0))
        }
    }
}
