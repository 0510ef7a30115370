package app.audio

import android.media.MediaRecorder

/**
 * The state of one voice recording: the MediaRecorder while it records, the file it writes to,
 * when it started and how long it ran (milliseconds).
 */
class AudioRecorderHelper {
    @JvmField var mediaRecorder: MediaRecorder? = null
    @JvmField var filePath: String? = null
    @JvmField var startTime: Long = 0
    @JvmField var duration: Long = 0
    @JvmField var isRecording: Boolean = false
}
