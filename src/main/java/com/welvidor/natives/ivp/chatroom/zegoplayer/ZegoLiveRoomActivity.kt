/*
 * Plays a live room's CDN stream through the Zego Express engine inside the shared room layout.
 * onCreate creates the engine when none exists, and initEngine then asks the token view model for
 * a token and logs into one fixed Zego room with it. Stream URLs and the pause, resume and
 * live-end callbacks from the base activity all go through startPlaying and stopPlaying. Those two
 * share the streamId field, and startPlaying stops the previous stream before it starts a new one.
 * On destroy the room is left and the engine destroyed unless the host is being switched, and a
 * ZegoDestroyedEvent recreates the engine when this activity holds none.
 */
package com.welvidor.natives.ivp.chatroom.zegoplayer

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import dagger.hilt.android.AndroidEntryPoint
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCDNConfig
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import org.greenrobot.eventbus.Subscribe
import app.ui2.LogHolder
import chatroom.zegoevent.RoomLoginCallback
import chatroom.zegoevent.RoomLogoutCallback
import chatroom.zegoevent.ZegoDestroyedEvent
import chatroom.zegoevent.ZegoEventHandler
import chatroom.zegoevent.ZegoTokenViewModel

@AndroidEntryPoint
@Route(path = "/sdk/activity/room_zego")
class ZegoLiveRoomActivity : RoomLayoutInitActivity() {
    override fun getVideoView(): View {
        return binding.zegoMainTexture
    }

    /**
     * startPlaying returns without playing while this is false, even when a stream URL is already
     * known.
     */
    var isPlayerReady = false
    /**
     * Id of the stream now playing. startPlaying sets it and stopPlaying clears it, and
     * stopPlaying needs it to know which stream to stop.
     */
    var streamId: String? = null
    var streamUrl: String? = null
    var isRoomLoggedIn = false
    var engine: ZegoExpressEngine? = null

    val viewModel: ZegoTokenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogHolder.logger.logInfo()

        LogHolder.logger.logInfo("engine: ${ZegoExpressEngine.getEngine()}")
        // The engine is global to the SDK. When one already exists it is not recreated here, and
        // the engine field stays null.
        if (ZegoExpressEngine.getEngine() == null) {
            initEngine()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogHolder.logger.logInfo("isChangeHost: ${isChangeHost}")
        // The stream is stopped in every case, even when the engine is kept for the next host.
        stopPlaying()
        // 切换主播时不要销毁 engine
        if (!isChangeHost) {
            engine?.logoutRoom(ROOM_ID)
            ZegoExpressEngine.destroyEngine {
                // ignore callback
            }
        }
    }

    /**
     * Leaves the shared Zego room and passes the new and previous room details to
     * RoomLogoutCallback.
     */
    override fun onSwitchLiveRoom(roomId: String?, lastRoomId: String?, lastHostAvatar: String?) {
        engine?.logoutRoom(
            ROOM_ID,
            RoomLogoutCallback(roomId, lastRoomId, lastHostAvatar)
        )
    }

    @Subscribe
    fun onZegoDestroyed(event: ZegoDestroyedEvent) {
        if (engine == null) {
            initEngine()
        }
    }

    override fun onGetStreamUrl(streamUrl: String) {
        LogHolder.logger.logInfo("get streamUrl: $streamUrl")
        this.streamUrl = streamUrl
        startPlaying()
    }

    override fun onPausePlayer() {
        LogHolder.logger.logInfo()
        stopPlaying()
    }

    override fun onResumePlayer() {
        LogHolder.logger.logInfo()
        startPlaying()
    }

    override fun onPauseAudio() {
        engine?.muteAllPlayAudioStreams(true)
    }

    override fun onResumeAudio() {
        engine?.muteAllPlayAudioStreams(false)
    }

    override fun onLiveEnd() {
        stopPlaying()
    }

    fun loginRoom(token: String) {
        // The Zego user id is the app uid plus the platform suffix, so uid 42 gives 42@android.
        val user = ZegoUser("$uid$ANDROID_PLATFORM")
        val config = ZegoRoomConfig().apply {
            this.token = token
        }
        LogHolder.logger.logInfo("engine: $engine")
        // Every room uses the same ROOM_ID, so this login and both logouts always target one Zego
        // room.
        engine?.loginRoom(ROOM_ID, user, config, RoomLoginCallback(this))
    }

    fun initEngine() {
        val profile = ZegoEngineProfile().apply {
            appID = 0L // Zego app ID
            scenario = ZegoScenario.BROADCAST
            application = this@ZegoLiveRoomActivity.application
        }

        val config = ZegoEngineConfig().apply {
            advancedConfig["set_ip_stack_mode"] = "2"
        }
        // The config is applied before createEngine so that the new engine is built with it.
        ZegoExpressEngine.setEngineConfig(config)

        engine = ZegoExpressEngine.createEngine(profile, ZegoEventHandler(this))
        LogHolder.logger.logInfo("engine: ${ZegoExpressEngine.getEngine()}")

        // Login waits for the token: loginRoom runs only from this callback, after the engine
        // above exists.
        viewModel.requestZegoToken(
            { uid },
            { token: String -> loginRoom(token) }
        )
    }

    fun startPlaying() {
        val sourceUrl = streamUrl
        // Both guards return quietly, so a call made before the URL arrives or before the player
        // is ready is dropped, and a later call tries again.
        if (sourceUrl.isNullOrEmpty()) {
            LogHolder.logger.logWarn()
            return
        }
        if (!isPlayerReady) {
            LogHolder.logger.logWarn()
            return
        }
        // Id rule: a roomId of 123-x gives mainId 123. A URL ending /123-hostA or /hostA-123
        // yields 123-hostA@android. A last segment with no dash, or with more than one dash,
        // yields 123@android. Any exception yields an empty id, which stops playback from
        // starting.
        val streamId = try {
            // roomMainId-streamName@android
            val mainId = mRoomViewModel.roomId.split("-")[0]
            sourceUrl.split("/").last().split("-").let {
                if (it.size == 2) {
                    val streamName = if (it[0] == mainId) {
                        it[1]
                    } else {
                        it[0]
                    }
                    "$mainId-$streamName$ANDROID_PLATFORM"
                } else {
                    "$mainId$ANDROID_PLATFORM"
                }
            }
        } catch (e: Exception) {
            ""
        }
        if (streamId.isEmpty()) {
            LogHolder.logger.logWarn()
            return
        }

        // Stops any earlier stream first, because its id is about to be overwritten and could no
        // longer be stopped.
        stopPlaying()
        this.streamId = streamId
        val cdnConfig = ZegoCDNConfig().apply {
            url = sourceUrl
        }
        val config = ZegoPlayerConfig().apply {
            this.cdnConfig = cdnConfig
            // The stream is pulled only from the given CDN URL.
            resourceMode = ZegoStreamResourceMode.ONLY_CDN
        }

        engine?.startPlayingStream(streamId, ZegoCanvas(binding.zegoMainTexture).apply { viewMode = ZegoViewMode.ASPECT_FILL }, config)
        LogHolder.logger.logInfo()
    }

    fun stopPlaying() {
        // Does nothing when no stream is playing, so repeated calls are harmless.
        streamId?.let {
            LogHolder.logger.logInfo()
            engine?.stopPlayingStream(it)
            streamId = null
        }
    }

    companion object {
        private const val ROOM_ID = "ivp_zego_room"
        private const val ANDROID_PLATFORM = "@android"
    }
}
