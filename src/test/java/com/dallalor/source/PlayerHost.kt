/*
 * Brings up MainActivity with the device settings prepared and a silent WAV written, then plays
 * JavaScript's part: it collects the data string of each PlayerEvent, renders NativePlayerBridge
 * views through the UIManager module and advances simulated time. The Choreographer is paused
 * before the activity is built, so frames come only as runUntil idles the main looper. Tests build
 * a host, call render, then call runUntil while they read events and logs.
 */
package com.dallalor.source

import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.UIManagerModule
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.concurrent.TimeUnit

/** The app as the host starts it, and JavaScript's part, for the tests. */
class PlayerHost(mediaSeconds: Int) {
    val controller: ActivityController<MainActivity>
    val events = mutableListOf<String>()
    /**
     * There is one file per length: PlayerHost(3) writes target/test-media-3.wav, which render
     * uses as videoUrl.
     */
    private val media = File("target/test-media-$mediaSeconds.wav")

    init {
        ShadowChoreographer.setPaused(true)
        Start.writeMedia(media, mediaSeconds)
        Start.prepareDevice()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Start.reactContext().addDeviceEventListener("PlayerEvent") {
            events.add((it as ReadableMap).toHashMap()["data"] as String)
        }
    }

    val uiManager: UIManagerModule get() = Start.reactContext().getNativeModule(UIManagerModule::class.java)

    /** JavaScript renders NativePlayerBridge with the sample props and [changes], and creates the player. */
    fun render(tag: Int, vararg changes: Pair<String, Any>): PlayerViewFragment {
        val sample = JSONObject(File("start/sample-props.json").readText())
        // In a map plus, later pairs win: first the sample props, then videoUrl pointing at this
        // host's WAV with ?channel=7, then changes. So a test can override any of them.
        val props = sample.keys().asSequence().associateWith { sample.get(it) } +
            ("videoUrl" to "${media.path}?channel=7") + changes
        uiManager.createView(tag, "NativePlayerBridge", 1, JavaOnlyMap.from(props))
        uiManager.dispatchViewManagerCommand(tag, "create", JavaOnlyArray.of(tag.toDouble()))
        controller.get().supportFragmentManager.executePendingTransactions()
        return controller.get().supportFragmentManager.findFragmentByTag("$tag") as PlayerViewFragment
    }

    fun player(fragment: PlayerViewFragment) =
        fragment.requireView().findViewById<PlayerView>(R.id.playerView).player as ExoPlayer

    /** Lets simulated time pass in small steps until [done], for at most [seconds]. */
    fun runUntil(seconds: Int, done: () -> Boolean = { false }) {
        // This takes at most seconds * 10 steps of 100 ms and checks done before each: runUntil(5)
        // idles the main looper up to 50 times. The 2 ms real sleep lets the player's own thread
        // catch up.
        repeat(seconds * 10) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(2)
        }
    }

    fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
}
