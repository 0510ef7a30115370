/*
 * Shows a recorded audio clip as a play/pause button, an animated indicator, a seconds label and,
 * in one style, a delete button. bindAudio installs the tap handler. On the first tap it creates a
 * MediaPlayer through preparePlayer, and later taps toggle that player between pause and resume.
 * startPlayback and stopPlayback keep the icon, the animation, the polling job and the onPlaying
 * callback in step, while the player itself is started, paused and released separately. The
 * mediaPlayer and updateDurationJob fields are shared by all of these paths, and detaching the
 * view releases the player and resets the UI.
 */
package com.welvidor.natives.ivp.post.publish

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.welvidor.ivp.core.util.HitAreaHelper
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.getCoroutineScope
import com.welvidor.ivp.core.widget.CustomAlertDialog
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.util.runIfNotFastClick as throttleClick
import com.welvidor.natives.ivp.databinding.ViewPostAudioBinding
import com.welvidor.natives.ivp.sdk.R as SdkR
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PostAudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewPostAudioBinding.inflate(LayoutInflater.from(context), this, true)

    private var mediaPlayer: MediaPlayer? = null
    private var updateDurationJob: Job? = null

    private var playIconRes = R.drawable.post_audio_play_light
    private var pauseIconRes = R.drawable.post_audio_pause_light

    var onPlaying: ((Boolean) -> Unit)? = null
    var onDeleteAudio: (() -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PostAudioView)
        // A missing audio_mode attribute yields 0, the light style, and the array is recycled
        // right after this single read.
        val mode = typedArray.getInt(R.styleable.PostAudioView_audio_mode, 0)
        typedArray.recycle()

        HitAreaHelper.expandHitArea(binding.playButton)
        setStyleByMode(mode)

        binding.deleteAudio.setOnClickListener { view ->
            view.throttleClick {
                showDeleteConfirmDialog()
            }
        }
    }

    fun bindAudio(path: String, duration: Long) {
        Timber.k("path: $path, duration: $duration")
        // There are three cases. A playing player is paused. With no player yet, one is built for
        // path. An existing player that is paused or finished is started again, and after
        // completion start() plays from the beginning.
        binding.playButton.setOnClickListener { view ->
            val player = mediaPlayer
            if (player != null && player.isPlaying) {
                pausePlayback()
            } else if (mediaPlayer == null) {
                preparePlayer(path)
            } else {
                Timber.k("restart/resume")
                mediaPlayer?.start()
                startPlayback()
            }
        }

        // The passed duration is shown only while no player exists, because after that playback
        // drives the label. For example, 15300 shows 15s.
        if (mediaPlayer == null) {
            setDuration(duration.toInt())
        }
    }

    fun preparePlayer(path: String) {
        mediaPlayer = MediaPlayer().apply {
            try {
                reset()
                setDataSource(path)
                // Playback and the playing UI state begin from this listener, not directly after
                // prepare().
                setOnPreparedListener { mediaPlayer ->
                    Timber.k("onPrepared")
                    mediaPlayer.start()
                    startPlayback()
                }
                setOnCompletionListener { mediaPlayer ->
                    Timber.k("onCompletion:")
                    stopPlayback()
                    // After completion the label returns to the clip's full length, so 15300 ms
                    // shows 15s.
                    setDuration(mediaPlayer.duration)
                }
                setOnInfoListener { mediaPlayer, what, extra ->
                    Timber.k("$what, extra: $extra")
                    false
                }
                setOnErrorListener { mp, what, extra ->
                    Timber.d("what: $what, extra: $extra")
                    stopPlayback()
                    // Returning false makes MediaPlayer call the completion listener as well,
                    // which resets the label too.
                    false
                }
                prepare()
            } catch (e: Exception) {
                Timber.d(e.message)
                stopPlayback()
                // The broken player is dropped, so the next tap prepares a new one.
                release()
                // This return leaves preparePlayer from inside apply, so the assignment to
                // mediaPlayer never happens and the field keeps its previous value.
                return
            }
        }
    }

    private fun setStyleByMode(mode: Int) {
        // Any mode other than 0 or 1 keeps the layout's own backgrounds and the light icon
        // defaults from the field initialisers.
        when (mode) {
            // light style
            0 -> {
                binding.audioContainer.setBackgroundColor(Color.parseColor("#F73DA2"))
                playIconRes = R.drawable.post_audio_play_light
                pauseIconRes = R.drawable.post_audio_pause_light
                binding.playButton.background = ContextCompat.getDrawable(context, playIconRes)
                // startAnimation and stopAnimation cast this background to AnimationDrawable, so
                // it has to be an animation drawable.
                binding.playAnim.background =
                    ContextCompat.getDrawable(context, R.drawable.post_audio_anim_white)
                binding.audioDuration.setTextColor(Color.WHITE)
                binding.deleteAudio.visibility = View.GONE
            }
            // dark style
            1 -> {
                binding.audioContainer.setBackgroundColor(Color.parseColor("#F3F3F3"))
                playIconRes = R.drawable.post_audio_play_dark
                pauseIconRes = R.drawable.post_audio_pause_dark
                binding.playButton.background = ContextCompat.getDrawable(context, playIconRes)
                binding.playAnim.background =
                    ContextCompat.getDrawable(context, R.drawable.post_audio_anim_gray)
                binding.audioDuration.setTextColor(Color.parseColor("#0d1123"))
                binding.deleteAudio.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    fun startAnimation() {
        binding.playAnim.background.let { anim ->
            (anim as AnimationDrawable).start()
        }
    }

    fun stopAnimation() {
        binding.playAnim.background.let { anim ->
            (anim as AnimationDrawable).stop()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Timber.k("onDetachedFromWindow")
        releasePlayer()
        // releasePlayer runs first. stopPlayback then resets the icon and animation, cancels
        // polling and reports onPlaying(false).
        stopPlayback()
    }

    fun startUpdatingDuration() {
        updateDurationJob = getCoroutineScope().launch {
            // The loop ends on its own once the player stops playing or the field is cleared, and
            // cancelUpdateJob can stop it during the delay.
            while (mediaPlayer?.isPlaying == true) {
                delay(100)
                mediaPlayer?.currentPosition?.let {
                    // Positions up to 1000 ms are skipped, so during the first second the previous
                    // label stays. For example, 2450 ms shows 2s.
                    if (it > 1000) {
                        setDuration(it)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setDuration(duration: Int) {
        // Integer division truncates, so 999 ms gives 0s.
        binding.audioDuration.text = "${duration / 1000}s"
    }

    private fun releasePlayer() {
        // stop() is called only while playing, and release() alone handles the paused or finished
        // states.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        // With the player released and cleared, the next tap builds a new player through preparePlayer.
        mediaPlayer = null
    }

    fun stopPlayback() {
        binding.playButton.background = ContextCompat.getDrawable(context, playIconRes)
        stopAnimation()
        // The player is not touched here, so callers pause or release it separately.
        cancelUpdateJob()
        onPlaying?.invoke(false)
    }

    fun pausePlayback() {
        // The player is paused first, and then the UI is reset to the stopped state.
        pausePlayer()
        stopPlayback()
    }

    fun startPlayback() {
        binding.playButton.background = ContextCompat.getDrawable(context, pauseIconRes)
        startAnimation()
        startUpdatingDuration()
        onPlaying?.invoke(true)
    }

    fun pausePlayer() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
            }
        }
    }

    private fun showDeleteConfirmDialog() {
        CustomAlertDialog.Builder(context)
            .setTitle("温馨提示")
            .setMessage("对此段音频不满意，确定删除已成功添加的音频吗？")
            .setGravity(Gravity.START)
            .setNegativeButton(SdkR.string.imi_common_button_cancel, null)
            .setPositiveButton(SdkR.string.imi_common_button_ok) { dialog, _ ->
                onDeleteAudio?.invoke()
            }
            .create().show()
    }

    fun cancelUpdateJob() {
        updateDurationJob?.cancel()
        updateDurationJob = null
    }
}
