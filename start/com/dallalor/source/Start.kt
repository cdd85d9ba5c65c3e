/*
 * Runs the app once for a person to watch, under Robolectric. start prepares silent media, a local
 * ad context server whose URL goes into the API URL property, and the device settings, and only
 * then builds MainActivity. It then plays JavaScript's part through the React context by creating
 * and laying out the player view. It lets over ten simulated minutes pass so the ad context timer
 * fires, waits in real time for the response log, destroys the view and stops the server. main
 * exits with 0 when start passes and with 1 otherwise.
 */
package com.dallalor.source

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.preference.PreferenceManager
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.measurement.AppMeasurementService
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * The README's start: MainActivity under Robolectric, driven as the JavaScript app drives it, with
 * the device's part done here too. It is no test: JUnit is only the way into Robolectric's Android
 * sandbox. The props come from the file that -Dstart.props names.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        // Robolectric's log lines go to standard output, so the app's own logs appear among the
        // prints.
        ShadowLog.stream = System.out
        // Frames come as the main looper's time passes, as on a device.
        ShadowChoreographer.setPaused(true)
        val props = JSONObject(File(System.getProperty("start.props", "start/sample-props.json")).readText())
        writeMedia(File("target/start-media.wav"), 590)
        val adContextServer = AdContextServer(props.getString("apiSecret"))
        System.setProperty("syncbak.api.url", adContextServer.url)
        prepareDevice()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val reactContext = reactContext()
        println("Started ${activity.javaClass.name}")

        // JavaScript's part.
        reactContext.addDeviceEventListener("PlayerEvent") {
            println("JavaScript received PlayerEvent ${(it as ReadableMap).toHashMap()}")
        }
        reactContext.invokeNativeMethod("AndroidAnalyticsModule", "sendScreenName", "Home")
        val jsProps = JavaOnlyMap.from(props.keys().asSequence().associateWith { props.get(it) })
        // Unlike the tests, these calls go by module and method name, the way JavaScript reaches
        // native code. The view is tag 3 under root tag 1.
        reactContext.invokeNativeMethod("UIManager", "createView", PLAYER_TAG, "NativePlayerBridge", 1, jsProps)
        reactContext.invokeNativeMethod(
            "UIManager", "dispatchViewManagerCommand", PLAYER_TAG, "create", JavaOnlyArray.of(PLAYER_TAG.toDouble()))
        // Five seconds let the fragment attach, lay out and prepare its media before the printout
        // below reads them.
        runFor(5)
        val playerView = activity.findViewById<View>(PLAYER_TAG)
        println("Player view $PLAYER_TAG holds ${activity.supportFragmentManager.findFragmentByTag("$PLAYER_TAG")}," +
            " laid out at left ${playerView.left}, top ${playerView.top}, ${playerView.width} x ${playerView.height}")
        val exoPlayerView = playerView.findViewById<PlayerView>(R.id.playerView)
        val player = exoPlayerView.player as ExoPlayer
        val media = player.currentMediaItem?.localConfiguration
        println("Player: viewport ${player.trackSelectionParameters.viewportWidth} x " +
            "${player.trackSelectionParameters.viewportHeight}, controls ${exoPlayerView.useController}, " +
            "media ${media?.uri}, ad tag ${media?.adsConfiguration?.adTagUri}")
        // 615 seconds run past the ten-minute timer with 15 seconds to spare.
        runFor(615)
        // The ad context goes out on an IO thread when the fragment's ten-minute timer ends.
        for (wait in 1..100) {
            if (ShadowLog.getLogsForTag("SBAdContextResponse").isNotEmpty()) break
            Thread.sleep(100)
        }
        reactContext.invokeNativeMethod(
            "UIManager", "dispatchViewManagerCommand", PLAYER_TAG, "destroy", JavaOnlyArray.of(PLAYER_TAG.toDouble()))
        runFor(3)
        println("Player released: ${player.isReleased}. After destroy, player view $PLAYER_TAG holds " +
            "${activity.supportFragmentManager.findFragmentByTag("$PLAYER_TAG")}")
        adContextServer.stop()
    }

    companion object {
        const val PLAYER_TAG = 3

        @JvmStatic
        fun main(args: Array<String>) {
            // runClasses reports through its result alone, so the failure traces are printed here.
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }

        /**
         * The device's part: the Fire TV advertising id, the consent tool's strings, and what
         * Firebase Analytics needs to log: its permissions and its service's binder.
         */
        fun prepareDevice() {
            val app = RuntimeEnvironment.getApplication()
            Settings.Secure.putString(app.contentResolver, "advertising_id", "6f1b8a52-1c3d-4e5f-8a9b-0c1d2e3f4a5b")
            // commit writes before it returns, so the values are in place when the activity is
            // built right after.
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("IABGPP_HDR_GppString", "DBABMA~CPXxRfAPXxRfAAfKABENB-CgAAAAAAAAAAYgAAAAAAAA")
                .putString("IABGPP_GppSID", "2")
                .commit()
            // Makes Log.isLoggable answer yes for FA at every level, so code that checks it before
            // logging writes its lines.
            ShadowLog.setLoggable("FA", Log.VERBOSE)
            shadowOf(app).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK)
            // A real service instance is created so that its binder can be handed to bindService
            // calls for that component name.
            val service = Robolectric.buildService(AppMeasurementService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, AppMeasurementService::class.java),
                service.onBind(Intent("com.google.android.gms.measurement.START")))
        }

        fun reactContext(): ReactApplicationContext = (RuntimeEnvironment.getApplication() as ReactApplication)
            .reactNativeHost.reactInstanceManager.currentReactContext

        /** Lets simulated time pass, a second at a time, while the player's own thread keeps up. */
        fun runFor(seconds: Int) {
            // Each step idles one second, coarser than runUntil's 100 ms steps, so runFor(615)
            // makes 615 idles. The 5 ms real sleep gives the player's thread time at each step.
            repeat(seconds) {
                shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
                Thread.sleep(5)
            }
        }

        /** A G.711 mu-law WAV file of silence at 1000 samples a second. */
        fun writeMedia(file: File, seconds: Int) {
            val samples = 1000 * seconds
            // A 44-byte header is followed by one byte per sample. For 590 seconds that is 590000
            // samples and a 590044-byte file, whose RIFF size field holds 36 + 590000 = 590036.
            val wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36 + samples).put("WAVEfmt ".toByteArray()).putInt(16)
                .putShort(7).putShort(1).putInt(1000).putInt(1000).putShort(1).putShort(8)
                .put("data".toByteArray()).putInt(samples)
            // 0xFF is mu-law's code for zero, so every sample is silence.
            repeat(samples) { wav.put(0xFF.toByte()) }
            file.writeBytes(wav.array())
        }
    }
}
