/*
 * A ConstraintLayout panel for recording one voice clip with a press-and-hold button, a seconds
 * counter, a progress bar, and delete and send buttons. tryShowPanel checks the record permission
 * and then calls bindViews, which inflates the layout once, creates the AudioRecorderHelper with
 * its temporary file path, and connects the button listeners back to this view. stopRecording
 * finalizes the MediaRecorder, measures the clip, and either keeps it or discards clips shorter
 * than one second. As a lifecycle observer, onDestroy deletes the file, cancels the timer,
 * releases the recorder and drops the binding.
 */
package com.welvidor.natives.ivp.common.widget

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.os.Environment
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.audio.AudioRecorderHelper
import com.welvidor.ivp.core.R.styleable
import com.welvidor.natives.ivp.sdk.R
import app.ui.RecordState
import app.ui.ViewTouchListener
import app.ui.VoiceInputClickListener
import app.callback.CallbackHub
import app.ui2.ToastUtils
import util.orZero
import com.welvidor.natives.ivp.sdk.databinding.ViewVoiceInputBinding
import java.io.File

class VoiceInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), DefaultLifecycleObserver {

    /**
     * This is null until bindViews runs and again after onDestroy.
     */
    private var _binding: ViewVoiceInputBinding? = null

    /**
     * Throws while _binding is null. reset, stopRecording and updateProgress all go through it, so
     * bindViews must run first and none of them may run after onDestroy.
     */
    val binding: ViewVoiceInputBinding get() = _binding!!

    var onSendVoice: ((String, Long) -> Unit)? = null
    var onRequestAudioPermission: (() -> Unit)? = null
    var onRecording: (() -> Unit)? = null
    var onStopRecording: (() -> Unit)? = null

    /**
     * Guards bindViews so the layout is inflated and added only once.
     */
    private var initialized = false

    @JvmField
    var recorder: AudioRecorderHelper? = null

    var state: RecordState = RecordState.IDLE
        set(value) {
            field = value
        }

    private var recording = false
    var hasRecord = false

    /** Set once the user confirms that a new clip may overwrite the recorded one. */
    var overwriteConfirmed = false

    /** The overwrite dialog's confirm button sets this: the same flag as [overwriteConfirmed]. */
    var dialogClicked: Boolean
        get() = overwriteConfirmed
        set(value) { overwriteConfirmed = value }

    /**
     * Both of these are cleared by stopRecording and onDestroy.
     */
    var elapsedMillis = 0L
    var countDownTimer: CountDownTimer? = null

    init {
        // The TypedArray must be recycled, which happens two steps below.
        val typedArray = resources.obtainAttributes(attrs, styleable.VoiceInputView)

        val from = typedArray.getResourceId(styleable.VoiceInputView_voice_trigger, -1)

        typedArray.recycle()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

    }

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    /**
     * deleteTempFile reads recorder.filePath, so it runs before the recorder is torn down.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        deleteTempFile()
        countDownTimer?.cancel()
        countDownTimer = null
        // The recorder is released without stop(), so an unfinished clip is not finalized here.
        recorder?.mediaRecorder?.release()
        recorder?.mediaRecorder = null
        recorder?.isRecording = false
        // After this, any use of binding throws.
        _binding = null
    }

    fun bindViews() {
        if (initialized) return
        // The layout is inflated with attachToRoot false, then attached explicitly with addView.
        val view = LayoutInflater.from(context).inflate(R.layout.view_voice_input, this, false)
        addView(view)
        _binding = ViewVoiceInputBinding.bind(view).apply {
            // The maximum is 60 because updateProgress sets whole seconds. For example, 45,300 ms
            // shows 45 of 60.
            recordProgress.max = 60
            val ctx = this@VoiceInputView.context
            recorder = AudioRecorderHelper().apply {
                // While this is null, stopRecording skips finalizing and keeps the previous
                // duration.
                mediaRecorder = null
                // The temporary voice file lives in the external cache when storage is mounted
                val cacheDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    ctx.applicationContext.externalCacheDir
                } else {
                    ctx.applicationContext.cacheDir
                }
                // When neither cache directory is available, filePath is not assigned here.
                if (cacheDir != null) {
                    // The file name is fixed, so each recording reuses the same file.
                    filePath = "${cacheDir.absolutePath}${File.separator}temp_voice_post.mp3"
                }
                CallbackHub.logInfo()
            }

            stateButton.setOnTouchListener(ViewTouchListener(0, this@VoiceInputView))

            // Both buttons use the same listener type, told apart by the second argument.
            deleteVoice.setOnClickListener(VoiceInputClickListener(this@VoiceInputView, 0))
            sendVoice.setOnClickListener(VoiceInputClickListener(this@VoiceInputView, 1))

            // This is set only after everything is connected, so a failure above lets a later call
            // try again.
            initialized = true
        }

    }

    /** Shows the recorder once RECORD_AUDIO is granted; else asks for it through [onRequestAudioPermission]. */
    fun tryShowPanel() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            bindViews()
            visibility = View.VISIBLE
        } else {
            onRequestAudioPermission?.invoke()
        }
    }

    fun hideVoiceInput() {
        visibility = View.GONE
    }

    /**
     * The result of delete() is ignored, so a missing file is harmless.
     */
    fun deleteTempFile() {
        val filePath = recorder?.filePath
        if (filePath != null) {
            val file = File(filePath)
            file.delete()
            CallbackHub.logInfo()
        }
    }

    /**
     * Returns the panel to idle: zero progress, the prompt text, and the delete and send buttons
     * hidden.
     */
    fun reset() {
        state = RecordState.IDLE
        updateProgress(0)
        binding.stateText.text = "长按开始录音"
        binding.deleteVoice.visibility = View.GONE
        binding.sendVoice.visibility = View.GONE
    }

    fun stopRecording() {
        state = RecordState.STOP
        binding.stateText.text = "录音结束"
        binding.deleteVoice.visibility = View.VISIBLE
        binding.sendVoice.visibility = View.VISIBLE
        binding.wave.visibility = View.GONE

        val recorder = this.recorder
        val mediaRecorder = recorder?.mediaRecorder
        // Finalizing needs the helper, a file path and a live MediaRecorder. Otherwise duration
        // keeps its last value.
        if (recorder != null && recorder.filePath != null && mediaRecorder != null) {
            // Duration is wall-clock time since startTime. For example, a start of 10,000 and a
            // stop at 12,500 gives 2,500 ms.
            val duration = System.currentTimeMillis() - recorder.startTime
            recorder.duration = duration
            try {
                // stop() finalizes the file before the recorder is released.
                mediaRecorder.stop()
                mediaRecorder.release()
                recorder.mediaRecorder = null
                recorder.isRecording = false
            } catch (e: Exception) {
                Log.e("RecorderUtil", "release() failed")
                recorder.duration = 0L
                runCatching { mediaRecorder.release() }
                recorder.mediaRecorder = null
                recorder.isRecording = false
            }
        }

        // A clip under 1000 ms is dropped. For example, 800 ms shows a toast, resets the panel and
        // deletes the file, while 2,500 ms keeps it.
        if (recorder?.duration.orZero() < 1000L) {
            ToastUtils.showToastText("录音过短，请重试")
            reset()
            deleteTempFile()
        } else {
            recording = false
            CallbackHub.logInfo()
        }

        // The timer is cleared on both branches.
        elapsedMillis = 0
        countDownTimer?.cancel()
        countDownTimer = null

        // The callback runs only after the UI and recorder state are settled.
        onStopRecording?.invoke()
    }

    /**
     * Integer division truncates, so 59,999 ms shows as 59s.
     */
    fun updateProgress(millis: Long) {
        val sec = (millis / 1000).toInt()
        binding.recordDuration.text = "${sec}s"
        binding.recordProgress.progress = sec
    }

}
