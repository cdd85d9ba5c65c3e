/*
 * Lets JavaScript place a native video player fragment inside a React view. Props arrive through
 * the setters and are stored in fields of the manager. The "create" command then hands them all to
 * PlayerViewFragment.newInstance, puts the fragment into the target view through the activity's
 * fragment manager, and starts a per-frame callback that sizes and places that view from the
 * width, height, left and top style props. The "destroy" command stops that callback and removes
 * the fragment. Fragments and callbacks are tracked in maps keyed by the React view id.
 */
package com.dallalor.source

import android.util.Log
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.annotations.ReactPropGroup

/**
 * The manager keeps one set of prop fields, so several player views would overwrite each other's
 * values. Fragments and their layout callbacks are kept by the view's id.
 */
class PlayerViewManager(private val reactContext : ReactApplicationContext): ViewGroupManager<FrameLayout>() {
    /**
     * Filled by setStyle and null until that style key arrives; createFragment and
     * manuallyLayoutChildren throw while the values they need are still null.
     */
    private var propWidth: Int? = null
    private var propHeight: Int? = null
    private var propLeft: Int? = null
    private var propTop: Int? = null

    /**
     * Each lateinit string must be set by its prop before create, or reading it in createFragment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var streamUrl: String
    private lateinit var vastUrl: String
    private lateinit var videoId: String
    private lateinit var videoAirDate: String
    private lateinit var videoDuration: String
    private lateinit var videoTitle: String
    private lateinit var appStoreName: String
    private lateinit var channelId: String
    private lateinit var sbApiKey: String
    private lateinit var sbApiSecret: String
    private lateinit var appName: String
    private lateinit var sectionName: String
    private lateinit var network: String
    /**
     * Must be set before create, because createFragment forces it with !!.
     */
    private var startPosition: Int? = null
    private var isLivestream: Boolean = false
    private var isAdditionalLivestream : Boolean = false
    private var osVersion: Int? = null
    private var isPreviousNewscast: Boolean = false
    private var showControls = true

    override fun createViewInstance(reactContext: ThemedReactContext): FrameLayout {
        return FrameLayout(reactContext)
    }

    override fun getName(): String {
        return "NativePlayerBridge"
    }

    /**
     * receiveCommand converts the command string to Int, so "1" creates and "2" destroys.
     */
    override fun getCommandsMap(): Map<String, Int>? {
        return mapOf("create" to 1, "destroy" to 2)
    }

    /**
     * args[0] must be the React view id of the container, and a null args makes requireNotNull
     * throw. A non-numeric commandId makes toInt throw NumberFormatException, and any number other
     * than 1 or 2 does nothing.
     */
    override fun receiveCommand(root: FrameLayout, commandId: String, args: ReadableArray?) {
        super.receiveCommand(root, commandId, args)
        val viewId = requireNotNull(args).getInt(0)

        if (commandId.toInt() == 1) {
            createFragment(root, viewId)
        }
        if (commandId.toInt() == 2) {
            destroyFragment(root, viewId)
        }
    }

    @ReactProp(name = "videoUrl")
    fun setVideoUrl(view: FrameLayout, url: String) {
        streamUrl = url
    }

    @ReactProp(name = "vastUrl")
    fun setVastUrl(view: FrameLayout, url: String) {
        vastUrl = url
    }

    @ReactProp(name = "controls")
    fun setControls(view: FrameLayout, controlsRN: Boolean) {
        showControls = controlsRN
    }

    @ReactProp(name="videoID")
    fun setVideoId(view: FrameLayout, videoIdRN: String) {
        videoId = videoIdRN
    }

    @ReactProp(name="videoDuration")
    fun setVideoDuration(view: FrameLayout, videoDurationRN: String) {
        videoDuration = videoDurationRN
    }

    @ReactProp(name="videoDate")
    fun setVideoAirDate(view: FrameLayout, videoAirDateRN: String) {
        videoAirDate = videoAirDateRN
    }

    @ReactProp(name="videoTitle")
    fun setVideoTitle(view: FrameLayout, videoTitleRN: String) {
        videoTitle = videoTitleRN
    }

    @ReactProp(name="startPosition")
    fun setStartPosition(view: FrameLayout, startPositionRN: Int) {
        startPosition = startPositionRN
    }

    @ReactProp(name="apiSecret")
    fun setSbApiSecret(view: FrameLayout, sbApiSecretRN: String) {
        sbApiSecret = sbApiSecretRN
    }

    @ReactProp(name="apiKey")
    fun setSbApiKey(view: FrameLayout, sbApiKeyRN: String) {
        sbApiKey = sbApiKeyRN
    }

    @ReactProp(name="appStoreName")
    fun setAppStoreName(view: FrameLayout, appStoreNameRN: String) {
        appStoreName = appStoreNameRN
    }

    @ReactProp(name="sectionName")
    fun setSectionName(view: FrameLayout, sectionNameRN: String) {
        sectionName = sectionNameRN
    }

    @ReactProp(name="liveChannelID")
    fun setChannelId(view: FrameLayout, channelIdRN: String) {
        channelId = channelIdRN
    }

    @ReactProp(name="appName")
    fun setAppName(view: FrameLayout, appNameRN: String) {
        appName = appNameRN
    }

    @ReactProp(name="isLivestream")
    fun setIsLivestream(view: FrameLayout, isLivestreamRN: Boolean) {
        isLivestream = isLivestreamRN
    }

    @ReactProp(name="isAdditionalLivestream")
    fun setIsAdditionalLivestream(view: FrameLayout, isAdditionalLivestreamRN: Boolean) {
        isAdditionalLivestream = isAdditionalLivestreamRN
    }

    @ReactProp(name="OSversion")
    fun setOsVersion(view: FrameLayout, osVersionRN: Int) {
        osVersion = osVersionRN
    }

    @ReactProp(name = "isPreviousNewscast")
    fun setPreviousNewscast(view: FrameLayout, isPreviousNewscastRN: Boolean) {
        isPreviousNewscast = isPreviousNewscastRN
    }

    @ReactProp(name = "network")
    fun setNetwork(view: FrameLayout, networkRN: String) {
        network = networkRN
    }

    /**
     * The index follows the order of names, so 0 is width, 1 height, 2 left and 3 top; a style
     * with width 300 sets propWidth to 300.
     */
    @ReactPropGroup(customType = "Style", names = ["width", "height", "left", "top"])
    fun setStyle(view: FrameLayout, index: Int, value: Int) {
        if (index == 0) {
            propWidth = value
        }

        if (index == 1) {
            propHeight = value
        }

        if (index == 2) {
            propLeft = value
        }

        if (index == 3) {
            propTop = value
        }
    }

    private fun createFragment(root: FrameLayout, reactNativeViewId: Int) {
        // findViewById searches root and its descendants, so the id must belong to root or a view
        // inside it. The layout loop starts on this view before the fragment is added.
        val parentView: ViewGroup = root.findViewById(reactNativeViewId)
        setupLayout(parentView)
        Log.d("CreateFragment","This is doing something")
        // The let block runs only when osVersion is set; otherwise it yields null and the trailing
        // !! throws. propWidth, propHeight and startPosition are likewise forced with !!.
        val playerViewFragment = osVersion?.let {
            PlayerViewFragment.newInstance(
                reactContext,
                streamUrl = streamUrl,
                vastUrl = vastUrl,
                showControls = showControls,
                maxWidth = propWidth!!,
                maxHeight = propHeight!!,
                videoId = videoId,
                videoAirDate = videoAirDate,
                videoTitle = videoTitle,
                videoDuration = videoDuration,
                startPosition = startPosition!!,
                sbApiSecret = sbApiSecret,
                sbApiKey = sbApiKey,
                appStoreName = appStoreName,
                sectionName = sectionName,
                channelId = channelId,
                appName = appName,
                isLivestream = isLivestream,
                isAdditionalLivestream = isAdditionalLivestream,
                osVersion = it,
                isPreviousNewscast = isPreviousNewscast,
                network = network
            )
        }!!
        // Kept by view id so destroyFragment can remove this same instance; a second create for
        // the id overwrites the entry.
        playerViewFragments[reactNativeViewId] = playerViewFragment
        // The cast throws if there is no current activity or if it is not a FragmentActivity.
        val activity = reactContext.currentActivity as FragmentActivity
        // The view id serves both as the container for replace and as the fragment tag, so the
        // fragment's view goes into the React view found above.
        activity.supportFragmentManager
            .beginTransaction()
            .replace(reactNativeViewId, playerViewFragment, reactNativeViewId.toString())
            .commit()
    }

    private fun destroyFragment(root: FrameLayout, reactNativeViewId: Int) {
        Log.d("Destroy fragment", "This is doing something")
        // The frame callback is stopped before the fragment lookup, so the layout loop ends even
        // when no fragment is recorded for this id.
        frameCallbacks.remove(reactNativeViewId)?.let { Choreographer.getInstance().removeFrameCallback(it) }
        // Destroying an id that has no fragment returns here without touching the fragment
        // manager.
        val playerViewFragment = playerViewFragments.remove(reactNativeViewId) ?: return
        val activity = reactContext.currentActivity as FragmentActivity
        activity.supportFragmentManager
            .beginTransaction()
            .remove(playerViewFragment)
            .commit()
    }

    private val playerViewFragments = HashMap<Int, PlayerViewFragment>()
    private val frameCallbacks = HashMap<Int, Choreographer.FrameCallback>()

    // Re-lays out the parent view on every frame, since React Native does not lay out native fragment children
    private fun setupLayout(view: View) {
        // This callback reposts itself every frame until destroy removes it, or a later create for
        // the same view replaces it.
        val frameCallback = object : Choreographer.FrameCallback {
            // Each frame re-measures and re-lays out the view, fires its global layout listeners
            // and reposts the callback, so the work repeats once per display frame.
            override fun doFrame(frameTimeNanos: Long) {
                manuallyLayoutChildren(view)
                view.viewTreeObserver.dispatchOnGlobalLayout()
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
        // put returns any callback already stored for this id, and removing it from the
        // Choreographer keeps one loop per view.
        frameCallbacks.put(view.id, frameCallback)?.let { Choreographer.getInstance().removeFrameCallback(it) }
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    private fun manuallyLayoutChildren(view: View) {
        // Throws IllegalArgumentException when any of the four style values is missing, which
        // happens inside the frame callback on the main thread.
        val width = requireNotNull(propWidth)
        val height = requireNotNull(propHeight)
        val left = requireNotNull(propLeft)
        val top = requireNotNull(propTop)
        // EXACTLY specs fix the view's size whatever its children request; with width 300 and
        // height 200 the view measures 300 by 200 pixels.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )

        // layout takes right and bottom, so the edges are left plus width and top plus height.
        view.layout(left, top, left + width, top + height)
    }
}
