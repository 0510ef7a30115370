/*
 * Routes taps from the message list into ConversationFragment: receipt and gift taps go to its
 * view model, video, voice and avatar taps go to the fragment's own methods, and image taps open
 * ImageDisplayActivity. The only fragment state this class reads and writes is playingIndex.
 */
package com.welvidor.rongim.conversation

import android.content.Intent
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.activity.ImageDisplayActivity

class ConversationMessageListener internal constructor(private val fragment: ConversationFragment) :
    MessageAdapter.OnMessageListener {

    override fun onMessageIdClick(id: Long) {
        fragment.conversationViewModel.rongReceiptMessage(id)
    }

    override fun onVideoPlay(url: String) {
        fragment.openVideoPlayer(url)
    }

    override fun onVoiceClick(url: String, icon: ImageView, position: Int) {
        Timber.k("url: $url, pos: $position")
        // Tapping the position already stored in playingIndex stops playback, calls resumeAudio,
        // and then resets playingIndex to -1.
        if (position == fragment.playingIndex) {
            fragment.stopAudio()
            fragment.resumeAudio()
            fragment.playingIndex = -1
        } else {
            // Any other position first calls setVoicePlaying with false for the stored
            // playingIndex, which may be -1, and then calls playAudio for the tapped item.
            fragment.setVoicePlaying(fragment.playingIndex, false)
            fragment.playAudio(position, url)
        }
    }

    override fun onGiftClick(giftId: Int, usn: String) {
        fragment.conversationViewModel.requestReceiveGift(giftId, usn)
    }

    override fun onAvatarClick(position: Int) {
        fragment.playGiftAnimation(position)
    }

    override fun onImageClick(
        url: String,
        width: Int,
        height: Int,
        ivPeerImage: ImageView,
        downloadable: Boolean
    ) {
        fragment.activity?.let {
            // The viewer opens only when the host is a ConversationActivity, so a detached
            // fragment (activity is null) or any other host ignores the tap.
            if (it is ConversationActivity) {
                val intent = Intent(it, ImageDisplayActivity::class.java)
                intent.putExtra("photo", url)
                intent.putExtra("width", width)
                intent.putExtra("height", height)
                intent.putExtra("downloadable", downloadable)
                // shared element transition from the tapped image
                val options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(it, ivPeerImage, "transition_name")
                ContextCompat.startActivity(it, intent, options.toBundle())
            }
        }
    }
}
