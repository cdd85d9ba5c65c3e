/*
 * Plays one stream with IMA client-side ads in a Media3 ExoPlayer hosted by a fragment, and
 * reports playback to React Native, Firebase and Comscore. Launch values travel through the
 * arguments bundle built by newInstance and are read back in onCreate, which also fills the
 * Firebase bundle and the Comscore labels. Each onResume builds a new player and requests a PAL
 * nonce; when that request succeeds or fails, addMediaItems sets the media item and prepares the
 * player. onPause releases the player, its ads loaders and both timers. While the fragment is
 * resumed, two self-restarting timers run: a one-second Firebase progress pulse and a ten-minute
 * ad context cycle.
 */
package com.dallalor.source

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.PlaybackStats
import androidx.media3.exoplayer.analytics.PlaybackStatsListener
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.preference.PreferenceManager
import com.comscore.Analytics
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.ContentType
import com.comscore.streaming.StreamingAnalytics
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.ads.interactivemedia.pal.ConsentSettings
import com.google.ads.interactivemedia.pal.NonceLoader
import com.google.ads.interactivemedia.pal.NonceManager
import com.google.ads.interactivemedia.pal.NonceRequest
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.dallalor.source.databinding.VideoPlayerBinding
import java.io.IOException
import java.util.HashMap
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The React context is kept for emitting PlayerEvent events to JavaScript; it is passed through
 * the constructor, not through the arguments bundle.
 */
class PlayerViewFragment(private val reactContext: ReactApplicationContext) : Fragment() {
    /**
     * This field is replaced on every onResume and released on every onPause, so no reference to
     * it should be kept across those calls; getAdsLoader and the nonce callback both depend on
     * onResume having assigned it.
     */
    private lateinit var player: ExoPlayer
    /**
     * These are the viewport limits handed to track selection in onResume; onCreate applies the
     * same defaults when the arguments lack these keys.
     */
    private var maxWidth: Int = 400
    private var maxHeight: Int = 350
    private var _binding: VideoPlayerBinding? = null
    private lateinit var streamUrl: String
    private lateinit var vastUrl: String
    /**
     * Nullable, but onResume reads it with !!, so onCreate must fill it from the arguments first.
     */
    private var showControls: Boolean? = true
    private lateinit var videoTitle: String
    private lateinit var videoAirDate: String
    private lateinit var videoId: String
    private lateinit var videoDuration: String
    private var startPosition: Int? = null
    /**
     * Both timers are assigned in onResume by their create methods, and each one re-creates itself
     * in onFinish; onPause and onDestroy cancel whichever instance is current.
     */
    private lateinit var firebaseTimer: CountDownTimer
    private lateinit var adContextTimer: CountDownTimer

    private lateinit var sbApiHelper: SyncbakAPIHelper
    private lateinit var gppString: String
    private lateinit var gppSectionId: String
    private lateinit var appVersion: String
    private lateinit var appBuild: String
    private lateinit var channelId: String
    private lateinit var appName: String
    private lateinit var appStoreName: String
    private var isLivestream: Boolean = false
    private var isAdditionalLivestream: Boolean = false
    /**
     * Counts one-second pulses during which main content, not an ad, was playing; livestream
     * duration events fire each time this reaches a multiple of 60.
     */
    var secondsPlayed: Int = 0
    private var osVersion: Int? = null
    private lateinit var sectionName: String
    private lateinit var comscoreStreamingAnalytics: StreamingAnalytics
    private lateinit var sbApiSecret: String
    private lateinit var sbApiKey: String
    private var isPreviousNewscast: Boolean = false
    private lateinit var nonceLoader: NonceLoader
    /**
     * Set by the nonce callback on success; stays null if the nonce request fails.
     */
    private var nonceManager: NonceManager? = null
    private lateinit var adId: String
    /**
     * Built in initComscoreObject and reused as custom labels whenever playback turns to playing,
     * so the Comscore metadata carries the same labels as the view event.
     */
    private lateinit var comscoreLabels: HashMap<String, String>
    private lateinit var network: String
    /**
     * Every ImaAdsLoader that getAdsLoader creates is kept here, so onPause can release them
     * together with the player and then empty the list.
     */
    private val adsLoaders = ArrayList<AdsLoader>()

    /**
     * Each flag lets its Firebase event be logged only once per fragment instance; nothing resets
     * them when onResume rebuilds the player.
     */
    var tracked25 = false
    var tracked50 = false
    var tracked75 = false
    var trackedComplete = false
    var trackedStart = false

    /**
     * Shared parameters for every Firebase video event; filled once in onCreate and sent unchanged
     * with each logEvent call.
     */
    val analyticsBundle = Bundle()

    /**
     * Valid only between onCreateView and onDestroy, where _binding is set and then cleared; any
     * access outside that span throws.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Copies every launch value into the arguments bundle, and onCreate reads them back under
         * the same keys, so renaming a key here needs the matching change there.
         */
        fun newInstance(
            reactContext: ReactApplicationContext,
            streamUrl: String,
            vastUrl: String,
            showControls: Boolean,
            maxWidth: Int,
            maxHeight: Int,
            videoId: String,
            videoAirDate: String,
            videoTitle: String,
            videoDuration: String,
            startPosition: Int,
            sbApiSecret: String,
            sbApiKey: String,
            appStoreName: String,
            sectionName: String,
            channelId: String,
            appName: String,
            isLivestream: Boolean,
            isAdditionalLivestream: Boolean,
            osVersion: Int,
            isPreviousNewscast: Boolean,
            network: String
        ) =
            PlayerViewFragment(reactContext).apply {
                arguments = Bundle().apply {
                    putString("streamUrl", streamUrl)
                    putString("vastUrl", vastUrl)
                    putBoolean("showControls", showControls)
                    putInt("maxWidth", maxWidth)
                    putInt("maxHeight", maxHeight)
                    putString("videoId", videoId)
                    putString("videoAirDate", videoAirDate)
                    putString("videoTitle", videoTitle)
                    putString("videoDuration", videoDuration)
                    putInt("startPosition", startPosition)
                    putString("sbApiSecret", sbApiSecret)
                    putString("sbApiKey", sbApiKey)
                    putString("appStoreName", appStoreName)
                    putString("sectionName", sectionName)
                    putString("channelId", channelId)
                    putString("appName", appName)
                    putBoolean("isLivestream", isLivestream)
                    putBoolean("isAdditionalLivestream", isAdditionalLivestream)
                    putInt("osVersion", osVersion)
                    putBoolean("isPreviousNewscast", isPreviousNewscast)
                    putString("network", network)
                }
            }
    }

    /**
     * Receives the outcome of the PAL nonce request started in onResume; both outcomes end in
     * addMediaItems, so the media item is set whether or not a nonce was obtained.
     */
    inner class NonceCallbackImpl :
        OnSuccessListener<NonceManager>, OnFailureListener {

        override fun onSuccess(nonceManager: NonceManager?) {
            this@PlayerViewFragment.nonceManager = nonceManager
            val palNonce = nonceManager?.nonce
            addMediaItems(palNonce)
        }

        /**
         * A failed nonce load still loads the stream and the ads, only without the u_paln
         * parameter.
         */
        override fun onFailure(exception: Exception) {
            addMediaItems(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An absent key makes getString return null, and calling toString on that null gives the
        // text "null", so each of these lateinit strings ends up initialised.
        streamUrl = arguments?.getString("streamUrl").toString()
        vastUrl = arguments?.getString("vastUrl").toString()
        showControls = arguments?.getBoolean("showControls")
        // The !! throws if the fragment was created without an arguments bundle; newInstance
        // always supplies one.
        maxWidth = arguments?.getInt("maxWidth", 400)!!
        maxHeight = arguments?.getInt("maxHeight", 350)!!
        videoId = arguments?.getString("videoId").toString()
        videoAirDate = arguments?.getString("videoAirDate").toString()
        videoTitle = arguments?.getString("videoTitle").toString()
        videoDuration = arguments?.getString("videoDuration").toString()
        startPosition = arguments?.getInt("startPosition", 0)
        sbApiSecret = arguments?.getString("sbApiSecret").toString()
        sbApiKey = arguments?.getString("sbApiKey").toString()
        sectionName = arguments?.getString("sectionName").toString()
        channelId = arguments?.getString("channelId").toString()
        appStoreName = arguments?.getString("appStoreName").toString()
        appName = arguments?.getString("appName").toString()
        isLivestream = arguments?.getBoolean("isLivestream", false)!!
        isAdditionalLivestream = arguments?.getBoolean("isAdditionalLivestream", false)!!
        osVersion = arguments?.getInt("osVersion", 0)
        isPreviousNewscast = arguments?.getBoolean("isPreviousNewscast", false)!!
        network = arguments?.getString("network").toString()

        sbApiHelper = SyncbakAPIHelper()
        // Must run after the arguments are read, because initComscoreObject builds its labels from
        // videoDuration, videoAirDate, the livestream flags and network.
        comscoreStreamingAnalytics = initComscoreObject()

        // On FireTV the advertising ID is read synchronously from secure settings. Elsewhere the
        // Play services lookup runs on the IO dispatcher, so adId stays uninitialised until that
        // coroutine finishes. Without an ID, adId is empty and the ad context is sent as private.
        if (getString(R.string.platform) == "FireTV") {
            adId = Settings.Secure.getString(
                requireContext().contentResolver, "advertising_id") ?: ""
            Log.e("AdId", adId)
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                adId = try {
                    AdvertisingIdClient.getAdvertisingIdInfo(requireContext()).id.toString()
                } catch (e: Exception) {
                    ""
                }
                Log.e("AdId", adId)
            }
        }

        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Missing keys fall back to empty strings; both values are later passed unchanged to the
        // ad context request.
        gppString = preferences?.getString("IABGPP_HDR_GppString", "").toString()
        gppSectionId = preferences?.getString("IABGPP_GppSID", "").toString()

        analyticsBundle.putString("content_id", videoId)
        analyticsBundle.putString("primary_section_name", sectionName)
        analyticsBundle.putString("content_name", videoTitle)
        analyticsBundle.putString("video_length", videoDuration)
        // Either livestream flag counts as live for Firebase, and only live content also carries a
        // program title.
        if (isLivestream || isAdditionalLivestream) {
            analyticsBundle.putString("video_type", "Livestream")
            analyticsBundle.putString("video_program_title", videoTitle)
        } else {
            analyticsBundle.putString("video_type", "VOD")
        }

        // Both branches store the package version code as text in appVersion, which the ad context
        // request sends; appBuild below holds versionName and only appears in the log.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            appVersion = context?.packageManager?.getPackageInfo(
                requireContext().packageName,
                0
            )?.longVersionCode.toString()
        } else {
            appVersion = context?.packageManager?.getPackageInfo(
                requireContext().packageName,
                0
            )?.versionCode.toString()
        }

        appBuild = context?.packageManager?.getPackageInfo(
            requireContext().packageName,
            0
        )?.versionName.toString()


        Log.e(
            "Metadata from RN",
            "streamUrl: $streamUrl," +
                "\nvastUrl: $vastUrl," +
                "\nvideoId: $videoId," +
                "\nvideoAirDate: $videoAirDate," +
                "\nvideoTitle: $videoTitle," +
                "\nvideoDuration: $videoDuration," +
                "\nappStoreName: $appStoreName," +
                "\nsectionName: $sectionName," +
                "\nchannelId: $channelId," +
                "\nappName: $appName," +
                "\nisLivestream: $isLivestream," +
                "\nisAdditionalLivestream: $isAdditionalLivestream," +
                "\nosVersion: $osVersion," +
                "\nappVersion: $appVersion," +
                "\nappBuild: $appBuild," +
                "\nstartPosition: $startPosition"
        )

        // The nonce loader is built here and used in onResume with empty default consent settings.
        nonceLoader = NonceLoader(requireContext(), ConsentSettings.builder().build())
        // Logs one screen_view event each time the fragment is created.
        var bundleEvent = Bundle()
        bundleEvent.putString("screen_name", "video player")
        Log.e("SAMPLE ANALYTICS", "Sending firebase")
        MainApplication.analytics?.logEvent("screen_view", bundleEvent)
    }

    /**
     * Emits through the React Native device event emitter, so JavaScript listeners subscribed to
     * eventName receive params; this class calls it only with PlayerEvent.
     */
    private fun sendEvent(
        reactContext: ReactApplicationContext,
        eventName: String,
        params: WritableMap?
    ) {
        Log.e("Sending Event", eventName)
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = VideoPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the player view focus as soon as the view exists, so key events go to it.
        binding.playerView.requestFocus()
    }

    /**
     * The adsConfiguration parameter is not read. Every call builds a new ImaAdsLoader attached to
     * the current player; onPause releases them with the player.
     */
    fun getAdsLoader(adsConfiguration: MediaItem.AdsConfiguration): AdsLoader {
        return ImaAdsLoader.Builder(requireContext()).build().also {
            it.setPlayer(player)
            adsLoaders.add(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // nextInt(899999999) returns 0 to 899999998, and adding 100000000 gives a nine-digit value
        // from 100000000 to 999999998. For example, 123456789 turns t=[timestamp] into
        // t=123456789.
        val random = Random()
        val timeStamp = random.nextInt(999999999 - 100000000) + 100000000
        vastUrl = vastUrl.replace("[timestamp]", timeStamp.toString())
        // Every backslash is removed from the URL text before addMediaItems parses it.
        vastUrl = vastUrl.filterNot { it == '\\' }

        // Ad insertion is local: when a media item with an ads configuration is prepared, the
        // factory asks getAdsLoader for a loader and shows the ads in the player view.
        val mediaSourceFactory = DefaultMediaSourceFactory(requireContext())
            .setLocalAdInsertionComponents(::getAdsLoader, binding.playerView)
        player = ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(mediaSourceFactory).build()
        // With history kept, the callback receives a session's PlaybackStats, and the state those
        // stats hold at the current elapsed-realtime clock selects one Comscore call. States other
        // than ended, paused, playing and seeking send nothing.
        val listener = PlaybackStatsListener(/* keepHistory= */ true) { eventTime: AnalyticsListener.EventTime?, playbackStats: PlaybackStats? ->
            if (playbackStats != null) {
                val playbackState = playbackStats.getPlaybackStateAtTime(SystemClock.elapsedRealtime())
                if (playbackState == PlaybackStats.PLAYBACK_STATE_ENDED) {
                    comscoreStreamingAnalytics.notifyEnd()
                } else if (playbackState == PlaybackStats.PLAYBACK_STATE_PAUSED) {
                    comscoreStreamingAnalytics.notifyPause()
                } else if (playbackState == PlaybackStats.PLAYBACK_STATE_PLAYING) {
                    val contentMetadata = ContentMetadata.Builder()
                        .customLabels(comscoreLabels)
                    val mediaType: Int
                    // Only on-demand content with a positive duration is reported as short-form,
                    // with its length in milliseconds. A livestream, or on-demand content whose
                    // duration is still unset (negative), is reported as live with length 0.
                    if (!isLivestream && !isAdditionalLivestream) {
                        if (player.duration > 0L) {
                            contentMetadata.length(player.duration)
                            mediaType = ContentType.SHORT_FORM_ON_DEMAND
                        } else {
                            contentMetadata.length(0)
                            mediaType = ContentType.LIVE
                        }
                    } else {
                        contentMetadata.length(0)
                        mediaType = ContentType.LIVE
                    }

                    comscoreStreamingAnalytics.setMetadata(
                        contentMetadata.mediaType(mediaType).build()
                    )
                    comscoreStreamingAnalytics.notifyPlay()
                } else if (playbackState == PlaybackStats.PLAYBACK_STATE_SEEKING) {
                    comscoreStreamingAnalytics.notifySeekStart()
                }
            }
        }

        player.addAnalyticsListener(listener)
        // Caps video track selection to a maxWidth by maxHeight viewport, 400 by 350 by default;
        // false keeps the two sides from being swapped when the orientation changes.
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setViewportSize(
                maxWidth, maxHeight, false
            ).build()

        if (!showControls!!) {
            binding.playerView.useController = false
        }

        // JavaScript receives "VideoPlaying" when playback starts and the numeric Player state
        // otherwise; for example, pausing a ready player sends "3" (STATE_READY) and reaching the
        // end sends "4" (STATE_ENDED).
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    val event: WritableMap = Arguments.createMap()
                    event.putString("data", "VideoPlaying")
                    sendEvent(reactContext, "PlayerEvent", event)
                } else {
                    val event: WritableMap = Arguments.createMap()
                    event.putString("data", player.playbackState.toString())
                    sendEvent(reactContext, "PlayerEvent", event)
                }
            }
        })

        // The request states that the ad will autoplay, which matches playWhenReady being set
        // below.
        val nonceRequest = NonceRequest.builder().willAdAutoPlay(true).playerType("ExoPlayer")

        val callbackImpl = NonceCallbackImpl()
        // The player must already exist here, because either callback can call addMediaItems,
        // which sets the item on it.
        nonceLoader.loadNonceManager(nonceRequest.build())
                .addOnSuccessListener(callbackImpl)
                .addOnFailureListener(callbackImpl)

        binding.playerView.player = player
        // Both timers start fresh on every resume, after onPause cancelled the previous ones.
        createFirebasePulseTimer()
        createAdContextTimer()
        // Set before any media item exists, so playback begins as soon as addMediaItems has
        // prepared the player.
        player.playWhenReady = true
    }

    private fun createFirebasePulseTimer() {
        // CountDownTimer(1000, 1000) finishes after about one second, and onFinish starts a
        // replacement; this gives a repeating one-second pulse until cancel is called on the
        // current instance.
        firebaseTimer = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.e("FireBaseTimer", "Seconds played: ${(secondsPlayed % 60)}")
            }

            override fun onFinish() {
                // A second counts only while main content is playing, so ad breaks and paused or
                // buffering time are left out.
                if (!player.isPlayingAd) {
                    if (player.isPlaying) {
                        secondsPlayed++
                        if (isLivestream || isAdditionalLivestream) {
                            if (!trackedStart) {
                                 MainApplication.analytics?.logEvent(
                                     "video_start", analyticsBundle)
                                trackedStart = true
                            }

                            // Because secondsPlayed counts playing seconds, video_duration is
                            // logged at 60, 120, 180 and so on.
                            if (secondsPlayed % 60 == 0) {
                                MainApplication.analytics?.logEvent("video_duration", analyticsBundle)
                                Log.e("FirebaseLivestream", "Sending video_duration")
                            }
                        } else {
                            // Progress is position over duration: 30 s of 120 s gives 0.25. At
                            // most one event fires per pulse, the first band that matches and is
                            // not yet logged. At 0.995 with nothing logged, video_progress_75
                            // fires on this pulse and video_complete on the next. Jumping straight
                            // to 0.8 skips the start, 25 and 50 events entirely.
                            val progress = (player.currentPosition.toFloat() / player.duration).toDouble()
                            if (progress < 0.25 && !trackedStart) {
                                MainApplication.analytics?.logEvent("video_start", analyticsBundle)
                                trackedStart = true
                            } else if (progress >= 0.25 && progress < 0.5 && !tracked25) {
                                MainApplication.analytics?.logEvent("video_progress_25", analyticsBundle)
                                tracked25 = true
                            } else if (progress >= 0.5 && progress < 0.75 && !tracked50) {
                                MainApplication.analytics?.logEvent("video_progress_50", analyticsBundle)
                                tracked50 = true
                            } else if (progress >= 0.75 && !tracked75) {
                                MainApplication.analytics?.logEvent("video_progress_75", analyticsBundle)
                                tracked75 = true
                            } else if (progress >= 0.99 && !trackedComplete) {
                                MainApplication.analytics?.logEvent("video_complete", analyticsBundle)
                                trackedComplete = true
                            }
                        }
                    }
                }
                // Re-creating the timer here keeps the pulse running after every finish, whether
                // or not an event was sent.
                createFirebasePulseTimer()
            }
        }.start()
    }

    private fun createAdContextTimer() {
        // Finishes after 600000 ms, which is ten minutes; the 10000 ms interval only drives a
        // countdown log every ten seconds. Each finish sends the ad context and starts the next
        // cycle, so the first send comes ten minutes after resume.
        adContextTimer = object: CountDownTimer(600_000, 10_000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.e("AdContextTimer", "Time left: ${millisUntilFinished / 1000}")
            }

            override fun onFinish() {
                sendAdContext()
                createAdContextTimer()
            }
        }.start()
    }

    /**
     * Appends the PAL nonce as u_paln. It always goes on the VAST URL, and on the stream URL only
     * for a livestream or a previous newscast; for example, a VAST URL ending in ?a=1 becomes
     * ?a=1&u_paln=N. With a null nonce, both URLs are used as they are. Through the factory set in
     * onResume, the item's ads configuration is then served by a loader from getAdsLoader.
     */
    fun addMediaItems(nonce: String?) {
        if (nonce != null) {
            Log.e("PALNonce", nonce)
            Log.e(
                "BooleanValues", "isLivestream: " +
                    isLivestream + ", isPreviousNewscast: " +
                    isPreviousNewscast
            )
            if (isLivestream || isPreviousNewscast) {
                streamUrl = "$streamUrl&u_paln=${nonce}"
            }
            vastUrl = "$vastUrl&u_paln=${nonce}"
            Log.e("VASTUrlWNonce", vastUrl)
            Log.e("StreamUrlWNonce", streamUrl)
        }

        var mediaItem =
            MediaItem.Builder()
                .setUri(streamUrl)
                .setAdsConfiguration(
                    MediaItem.AdsConfiguration.Builder(Uri.parse(vastUrl))
                        .build()
                )
                .build()

        player.setMediaItem(mediaItem)
        player.prepare()
    }

    /**
     * Clears the binding, stops the player and cancels both timers, then ends the Comscore session
     * with notifyEnd.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        player.stop()
        player.release()
        adContextTimer.cancel()
        firebaseTimer.cancel()
        comscoreStreamingAnalytics.notifyEnd()
    }

    /**
     * Tears down what onResume built: the player, every ads loader it created, and both timers.
     * The list is cleared so the next resume starts with no loaders, and Comscore is told that
     * playback paused, not ended.
     */
    override fun onPause() {
        super.onPause()
        player.stop()
        player.release()
        adsLoaders.forEach { it.release() }
        adsLoaders.clear()
        adContextTimer.cancel()
        firebaseTimer.cancel()
        comscoreStreamingAnalytics.notifyPause()
    }

    /**
     * Reports the end to Comscore, following the pause already sent in onPause.
     */
    override fun onStop() {
        super.onStop()
        comscoreStreamingAnalytics.notifyEnd()
    }

    public fun sendAdContext() {
        // This is tied to the view lifecycle, so it has to run while a view exists. The network
        // call runs on the IO dispatcher, and a failed request is logged in place of the answer.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Only IOException is caught here; any other exception from the helper is not handled
            // in this block.
            try {
                sbApiHelper.sendAdContext(
                      appStoreName,
                      appVersion,
                      channelId,
                      sbApiKey,
                      sbApiSecret,
                      adId,
                      gppString,
                      gppSectionId
                 )
            } catch (e: IOException) {
                Log.e("SBAdContextResponse", e.toString())
            }
        }
    }

    /**
     * Creates the streaming session and the label map, then reports a Comscore view event with
     * those labels before returning the analytics object that playback events drive.
     */
    private fun initComscoreObject(): StreamingAnalytics {
        val streamAnalytics = StreamingAnalytics()
        streamAnalytics.createPlaybackSession()
        // videoDuration is treated as seconds and turned into milliseconds as text: "90.5" becomes
        // "90500.0", and "0" or an empty string gives "0". Text that is not a number makes toFloat
        // throw.
        val duration = if (videoDuration != "0") {
            if (videoDuration != "") {
                (videoDuration.toFloat() * 1000).toString()
            } else {
                "0"
            }
        } else {
            "0"
        }

        var episodeAirDateString = "0"
        var streamType = "vod"

        // Livestreams send "0" as the air date and "live" as c4; on-demand items send videoAirDate
        // unchanged and "vod".
        if (isLivestream || isAdditionalLivestream) {
            episodeAirDateString = "0"
            streamType = "live"
        } else {
            episodeAirDateString = videoAirDate
            streamType = "vod"
        }

        // The map is stored in the field so the playing branch of the stats listener can reuse it
        // as custom labels.
        comscoreLabels = HashMap()
        comscoreLabels["ns_st_ci"] = videoId
        comscoreLabels["ns_st_cl"] = duration
        comscoreLabels["ns_st_pu"] = "Sample Broadcasting"
        comscoreLabels["ns_st_pr"] = videoTitle
        comscoreLabels["ns_st_ep"] = videoTitle
        comscoreLabels["ns_st_sn"] = "*null"
        comscoreLabels["ns_st_en"] = "*null"
        comscoreLabels["ns_st_ge"] = "News"
        comscoreLabels["ns_st_ia"] = "0"
        comscoreLabels["ns_st_ddt"] = episodeAirDateString
        comscoreLabels["ns_st_tdt"] = "*null"
        // Both the station label and c3 come from the call_letters string resource, so getString
        // needs the fragment to be attached to a context.
        comscoreLabels["ns_st_st"] = getString(R.string.call_letters)
        comscoreLabels["ns_st_ce"] = "0"
        comscoreLabels["c2"] = "YOUR_COMSCORE_C2_ID"
        comscoreLabels["c3"] = getString(R.string.call_letters)
        comscoreLabels["c4"] = streamType
        comscoreLabels["c6"] = "*null"
        comscoreLabels["ns_st_sta"] = network
        Log.e("Comscore Information", network)
        Analytics.notifyViewEvent(comscoreLabels)
        return streamAnalytics
    }

}
