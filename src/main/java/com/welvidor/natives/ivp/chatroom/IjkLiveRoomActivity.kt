/*
 * Plays a live room's stream in the layout's IjkVideoView and hooks that player into the room
 * callbacks of RoomLayoutInitActivity. The view is taken from the binding only when the first
 * stream URL arrives. Until then videoView is null, so every pause, resume, mute and unmute call
 * does nothing and getVideoView returns null. Player errors and the first rendered frame are
 * forwarded to the base class. The activity's own pause, resume and destroy steps reach the view
 * only after the base class has run them.
 */
package com.welvidor.natives.ivp.chatroom

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.chatroom.ui.IjkVideoView
import com.welvidor.natives.ivp.common.util.NavUtil

@Route(path = "/sdk/activity/room_ijk")
class IjkLiveRoomActivity : RoomLayoutInitActivity() {

    private var videoView: IjkVideoView? = null

    private fun initVideoView() {
        if (videoView == null) {
            videoView = binding.ijkVideoView.apply {
                setListener(object : IjkVideoView.onIjkVideoViewListener {
                    override fun onError() {
                        Timber.d("播放出错")
                        onPlayError(null)
                    }

                    override fun onGetFirstFrame() {
                        Timber.a("onGetFirstFrame")
                        // The activity label makes this call the activity's method; an unqualified
                        // call would call this listener method itself and recurse.
                        this@IjkLiveRoomActivity.onGetFirstFrame()
                    }
                })
            }
        }
    }

    override fun onResumePlayer() {
        videoView?.resume()
    }

    override fun onResumeAudio() {
        videoView?.unmute()
    }

    override fun onPausePlayer() {
        videoView?.pause()
    }

    override fun onPauseAudio() {
        videoView?.mute()
    }

    override fun getVideoView(): View? {
        return videoView
    }

    override fun onSwitchLiveRoom(roomId: String?, lastRoomId: String?, lastHostAvatar: String?) {
        NavUtil.enterRoom(roomId, lastRoomId = lastRoomId, lastHostAvatar = lastHostAvatar)
    }

    override fun onGetStreamUrl(streamUrl: String) {
        Timber.k("onGetStreamUrl: $streamUrl")
        initVideoView()
        videoView?.videoUrl = streamUrl
        videoView?.resume()
    }

    override fun onLiveEnd() {
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView?.release()
    }

    override fun onPause() {
        super.onPause()
        videoView?.receiveVideo(0)
    }

    override fun onResume() {
        super.onResume()
        videoView?.receiveVideo(1)
    }
}
