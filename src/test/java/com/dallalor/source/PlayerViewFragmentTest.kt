/*
 * Drives the player fragment through PlayerHost as JavaScript would and checks what comes out of
 * it: the media and ad tag URLs, the events sent to JavaScript, the progress flags and played
 * seconds, and the lines logged under the analytics, comScore and timer tags. Each test renders a
 * fragment, lets simulated time run until the state it waits for or a cap is reached, then
 * asserts. Waiting on a condition keeps the tests from depending on how fast the player's thread
 * runs.
 */
package com.dallalor.source

import android.provider.Settings
import androidx.media3.ui.PlayerView
import com.facebook.react.bridge.JavaOnlyArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerViewFragmentTest {
    /**
     * Gives the content URI and the ad tag URI of the current media item. The !! operators fail
     * with NullPointerException if no item is set, or if the item has no ads configuration.
     */
    private fun PlayerHost.urls(fragment: PlayerViewFragment) = player(fragment).currentMediaItem!!.localConfiguration!!
        .let { listOf(it.uri.toString(), it.adsConfiguration!!.adTagUri.toString()) }

    @Test
    fun playbackStartsWithTheNonceOnTheAdTagAndReachesJavaScript() {
        val host = PlayerHost(3)
        val fragment = host.render(3)
        // Waits until the data string "4" has reached JavaScript. The events assert at the end
        // expects it right after VideoPlaying, with nothing else sent.
        host.runUntil(60) { host.events.contains("4") }
        val player = host.player(fragment)
        val (streamUrl, vastUrl) = host.urls(fragment)

        assertEquals("target/test-media-3.wav?channel=7", streamUrl)
        assertTrue(vastUrl, vastUrl.matches(Regex("https://ads.example/vast\\?correlator=\\d{9}&sz=1280x720&u_paln=[\\w-]+")))
        assertEquals(1280, player.trackSelectionParameters.viewportWidth)
        assertFalse(fragment.requireView().findViewById<PlayerView>(R.id.playerView).useController)
        assertEquals(listOf("VideoPlaying", "4"), host.events)
    }

    @Test
    fun liveStreamsGetTheNonceOnTheStreamUrl() {
        val host = PlayerHost(3)
        val fragment = host.render(3, "isLivestream" to true)
        host.runUntil(5) { host.player(fragment).currentMediaItem != null }
        // For a live stream, u_paln goes on the stream URL. It follows the ?channel=7 query that
        // render put on the media path, hence the &.
        assertTrue(host.urls(fragment)[0].contains("&u_paln="))
    }

    @Test
    fun withoutANonceTheUrlsHaveNoneOfIt() {
        val host = PlayerHost(3)
        val fragment = host.render(3, "isLivestream" to true)
        fragment.NonceCallbackImpl().onFailure(Exception("no nonce"))
        assertFalse(host.urls(fragment).any { it.contains("u_paln") })
    }

    @Test
    fun vodProgressMarksFireAsThePositionPassesThem() {
        val host = PlayerHost(20)
        // 20 seconds of media and a videoDuration of 20 put the quarter marks at 5, 10 and 15
        // seconds. The ranges below check these in milliseconds, and start must come within the
        // first 5 seconds.
        val fragment = host.render(3, "videoDuration" to "20")
        val player = host.player(fragment)
        val marks = mutableMapOf<String, Long>()
        host.runUntil(60) {
            for ((mark, tracked) in listOf("start" to fragment.trackedStart, "25" to fragment.tracked25,
                "50" to fragment.tracked50, "75" to fragment.tracked75)) {
                // putIfAbsent keeps the position from the first check that saw the flag set, so
                // each mark records where it fired to within one 100 ms step.
                if (tracked) marks.putIfAbsent(mark, player.currentPosition)
            }
            marks.size == 4
        }
        assertTrue(marks.toString(), marks["start"]!! < 5000)
        assertTrue(marks.toString(), marks["25"]!! in 5000..9999)
        assertTrue(marks.toString(), marks["50"]!! in 10000..14999)
        assertTrue(marks.toString(), marks["75"]!! in 15000..19999)
        host.runUntil(10) { host.logs("FA").any { it.contains("name=video_progress_25") } }
        assertTrue(host.logs("FA").any { it.contains("name=video_progress_25") })
    }

    @Test
    fun liveStreamsLogAVideoDurationEverySixtyPlayedSeconds() {
        val host = PlayerHost(150)
        val fragment = host.render(3, "isLivestream" to true)
        // 150 seconds of media. By 125 played seconds, two sixty-second boundaries have passed, at
        // 60 and 120, so exactly two FirebaseLivestream lines are expected.
        host.runUntil(200) { fragment.secondsPlayed == 125 }
        assertTrue(fragment.trackedStart)
        assertEquals(2, host.logs("FirebaseLivestream").size)
    }

    @Test
    fun comscoreLabelsFollowTheStreamTypeAndDuration() {
        val host = PlayerHost(1)
        host.render(3, "videoDuration" to "90.5")
        host.render(4, "videoDuration" to "", "isLivestream" to true)
        host.render(5, "videoDuration" to "0")
        // There is one notifyViewEvent line per render, in order. 90.5 seconds becomes
        // ns_st_cl=90500.0 with c4=vod. An empty duration on a live stream gives ns_st_cl=0 and
        // ns_st_ddt=0 with c4=live. A duration of 0 gives ns_st_cl=0. The trailing comma keeps 0
        // from matching the start of a longer value.
        val labels = host.logs("comScore").filter { it.startsWith("notifyViewEvent") }
        assertTrue(labels[0], listOf("ns_st_cl=90500.0", "c4=vod", "ns_st_ddt=2026-12-01").all { labels[0].contains(it) })
        assertTrue(labels[1], listOf("ns_st_cl=0,", "c4=live", "ns_st_ddt=0,").all { labels[1].contains(it) })
        assertTrue(labels[2], labels[2].contains("ns_st_cl=0,"))
    }

    @Test
    fun destroyReleasesThePlayerStopsTheTimersAndTellsComscore() {
        val host = PlayerHost(20)
        val fragment = host.render(3)
        host.runUntil(10) { host.events.contains("VideoPlaying") }
        val player = host.player(fragment)
        host.uiManager.dispatchViewManagerCommand(3, "destroy", JavaOnlyArray.of(3.0))
        host.runUntil(1)
        // The count is taken one second after destroy. The 610 seconds that follow, past ten
        // minutes, must add no timer lines, so neither timer may fire once the fragment is
        // destroyed.
        val timerLogs = host.logs("FireBaseTimer").size + host.logs("AdContextTimer").size
        host.runUntil(610)

        assertTrue(player.isReleased)
        assertEquals("notifyEnd", host.logs("comScore").last())
        assertEquals(timerLogs, host.logs("FireBaseTimer").size + host.logs("AdContextTimer").size)
    }

    @Test
    fun aSessionThatEndedReachesComscore() {
        val host = PlayerHost(2)
        val fragment = host.render(3)
        host.runUntil(60) { host.events.contains("4") }
        assertFalse(host.logs("comScore").contains("notifyEnd"))
        fragment.addMediaItems(null)
        host.runUntil(1)
        assertTrue(host.logs("comScore").contains("notifyEnd"))
    }

    @Test
    fun comingBackFromTheBackgroundPlaysAgain() {
        val host = PlayerHost(20)
        val fragment = host.render(3)
        host.runUntil(10) { host.events.contains("VideoPlaying") }
        // pause, stop, start and resume act as leaving for the background and coming back, and
        // pause with resume acts as a shorter interruption. Each must send one more VideoPlaying,
        // so counts of 2 and then 3 are awaited.
        host.controller.pause().stop().start().resume()
        host.runUntil(10) { host.events.count { it == "VideoPlaying" } == 2 }
        assertTrue(host.player(fragment).isPlaying)
        host.controller.pause().resume()
        host.runUntil(10) { host.events.count { it == "VideoPlaying" } == 3 }
        assertTrue(host.player(fragment).isPlaying)
    }

    @Test
    fun withoutAnAdvertisingIdOrAnAnswerTheAdContextIsLogged() {
        val host = PlayerHost(3)
        Settings.Secure.putString(host.controller.get().contentResolver, "advertising_id", null)
        val fragment = host.render(3)
        // The property is set after render and before sendAdContext. Port 1 on loopback normally
        // has no listener, so the request fails with a ConnectException, and the single response
        // log line must carry it.
        System.setProperty("syncbak.api.url", "https://127.0.0.1:1/graphql")
        fragment.sendAdContext()
        host.runUntil(30) { host.logs("SBAdContextResponse").isNotEmpty() }
        System.clearProperty("syncbak.api.url")
        assertTrue(host.logs("SBAdContextResponse").single().contains("ConnectException"))
    }
}
