/*
 * Shows a compact audio clip made of a play button, an animation, a remaining-time label and, in
 * one style, a delete button. The style is read from the audio_mode attribute at inflation, and
 * bindAudio then installs the play click handler for a file path and shows the given length.
 * Playback state lives in audioPlayer and audioPlayerWeakHandle, which this class only ever
 * clears. resetPlayState returns the button, the animation and the onPlaying callback to idle, and
 * detaching from the window releases the player and then resets.
 */
package com.welvidor.natives.ivp.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.ViewAudioBinding
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import unnamed.ClickRouter
import unnamed.PlayerListener

class AudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    /**
     * Cancelling this in resetPlayState stops its work at the next suspension point, such as the
     * delay in updateProgress.
     */
    var audioPlayerWeakHandle: Job? = null
    var onPlaying: ((Boolean) -> Unit)? = null
    var onDeleteAudio: (() -> Unit)? = null
    val audioViewBinding: ViewAudioBinding =
        ViewAudioBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * setStyleByMode switches these between light and dark sets, and resetPlayState restores
     * playIcon.
     */
    var playIcon = R.drawable.post_audio_play_light
    var pauseIcon = R.drawable.post_audio_pause_light
    val audioListener = PlayerListener(1, this)

    @SuppressLint("SetTextI18n")
    private fun setDuration(duration: Int) {
        // Integer division truncates, so 1999 ms shows as 1s and anything under a second shows as
        // 0s.
        audioViewBinding.audioDuration.text = "${duration / 1000}s"
    }

    /**
     * While a player exists, shows its remaining time in the duration text, every half second;
     * the playback job that runs this is cancelled when playing stops.
     */
    suspend fun updateProgress() {
        while (true) {
            val player = audioPlayer ?: return
            // Remaining time is duration minus position, floored at zero. For example, 30000 and
            // 12500 give 17500, shown as 17s, and an unknown negative duration shows 0s.
            setDuration((player.duration - player.currentPosition).coerceAtLeast(0L).toInt())
            delay(500L)
        }
    }

    private fun setStyleByMode(audioViewMode: Int) {
        when (audioViewMode) {
            // Modes 0 and 2 share the light style with the delete button hidden. Mode 2 also
            // resizes the animation to 72 by 12 dp.
            0, 2 -> {
                audioViewBinding.audioContainer.setBackgroundColor(Color.parseColor("#F73DA2"))
                playIcon = R.drawable.post_audio_play_light
                pauseIcon = R.drawable.post_audio_pause_light
                audioViewBinding.playButton.background = context.getDrawable(playIcon)
                audioViewBinding.playAnim.background =
                    context.getDrawable(R.drawable.post_audio_anim_white)
                // -0x1 is the ARGB value for opaque white.
                audioViewBinding.audioDuration.setTextColor(-0x1)
                audioViewBinding.deleteAudio.visibility = View.GONE
                if (audioViewMode == 2) {
                    // 调整下播放动画的大小
                    DimensionUtil.setViewSize(
                        audioViewBinding.playAnim,
                        DimensionUtil.dpToPx(72),
                        DimensionUtil.dpToPx(12)
                    )
                }
            }
            // Mode 1 uses the dark icons and is the only mode that shows the delete button.
            1 -> {
                audioViewBinding.audioContainer.setBackgroundColor(Color.parseColor("#F3F3F3"))
                playIcon = R.drawable.post_audio_play_dark
                pauseIcon = R.drawable.post_audio_pause_dark
                audioViewBinding.playButton.background = context.getDrawable(playIcon)
                audioViewBinding.playAnim.background =
                    context.getDrawable(R.drawable.post_audio_anim_gray)
                audioViewBinding.audioDuration.setTextColor(Color.parseColor("#0d1123"))
                audioViewBinding.deleteAudio.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogHolder.callbackHub.logInfo("AudioView onDetachedFromWindow")
        // Releasing first clears audioPlayer, then the UI and the onPlaying listener return to
        // idle.
        releasePlayer()
        resetPlayState()
    }

    public fun resetPlayState() {
        // Casts playAnim's background to AnimationDrawable, which setStyleByMode sets for modes 0
        // to 2.
        audioViewBinding.playButton.background = context.getDrawable(playIcon)
        (audioViewBinding.playAnim.background as AnimationDrawable).stop()
        audioPlayerWeakHandle?.cancel(null)
        audioPlayerWeakHandle = null
        onPlaying?.invoke(false)
    }

    public fun cancelPlayback() {
        // Pausing keeps the player and its position, unlike releasePlayer.
        audioPlayer?.pause()
        resetPlayState()
    }

    fun releasePlayer() {
        audioPlayer?.let {
            it.removeListener(audioListener)
            it.release()
        }
        audioPlayer = null
    }

    /**
     * @param duration 音频的长度，毫秒
     */
    public fun bindAudio(duration: Long, path: String) {
        LogHolder.callbackHub.logInfo("AudioView audioBind path=$path")
        // A blank path leaves any earlier click handler and duration text unchanged.
        if (path.isBlank()) {
            LogHolder.callbackHub.logWarning("AudioView audioBind path is empty")
            return
        }
        audioViewBinding.playButton.setOnClickListener(ClickRouter(1, this, path))
        // The given length is shown only while no player exists, so rebinding during playback does
        // not overwrite the live countdown.
        if (audioPlayer == null) {
            setDuration(duration.toInt())
        }
    }

    /**
     * When this is null, updateProgress returns, cancelPlayback and releasePlayer skip the player,
     * and bindAudio shows the given length.
     */
    var audioPlayer: ExoPlayer? = null


    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AudioView)
        val viewMode = array.getInt(R.styleable.AudioView_audio_mode, 0)
        array.recycle()
        val button = audioViewBinding.playButton
        // 要增大播放按钮的点击区域
        val parent: View = button.parent as View
        // Posted so the button has been laid out and getHitRect returns real bounds. The rect
        // grows by 20 px on each side and replaces any delegate the parent already had.
        parent.post {
            val rect = Rect()
            button.getHitRect(rect)
            rect.top -= 20
            rect.left -= 20
            rect.bottom += 20
            rect.right += 20
            parent.touchDelegate = TouchDelegate(rect, button)
        }
        setStyleByMode(viewMode)
        // 删除播放的音频的事件
        IvpCommonUtils.setOnClickAction(audioViewBinding.deleteAudio) {
            // The callback runs before the play button and label are hidden.
            onDeleteAudio?.invoke()
            audioViewBinding.playButton.visibility = View.GONE
            audioViewBinding.audioDuration.visibility = View.GONE
        }
    }
}
