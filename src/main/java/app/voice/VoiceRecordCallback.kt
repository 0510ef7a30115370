/*
 * Handles the result of uploading a recorded voice clip for a post being published. On completion
 * it sets the activity's publishMedia to an audio entry, posts a RecordRunnable to the UI thread,
 * marks the voice input as holding a recording and adds the key to pendingKeys. On error it posts
 * an ActionRunnable to the UI thread. Both callbacks use activity, which only the three-argument
 * constructor sets.
 */
package app.voice

import android.app.Activity
import app.ui2.LogHolder
import com.welvidor.ivp.core.api.model.PublishMedia
import com.welvidor.ivp.core.api.model.PublishMediaType
import com.welvidor.natives.ivp.common.widget.VoiceInputView
import com.welvidor.natives.ivp.post.publish.PublishPostActivity
import record.RecordRunnable
import app.task.ActionRunnable
import com.welvidor.ivp.core.cos.COSManager.OnUploadListener as UploadCallback

class VoiceRecordCallback : UploadCallback {
    private var durationMs: Long = 0
    private var activity: Activity? = null
    private var fileName: String? = null

    constructor(fileName: String) {
        this.fileName = fileName
    }

    constructor(durationMs: Long, activity: PublishPostActivity, fileName: String) {
        this.durationMs = durationMs
        this.activity = activity
        this.fileName = fileName
    }

    constructor()

    override fun onComplete(key: String) {
        LogHolder.logger.log()
        (activity as PublishPostActivity).apply {
            publishMedia = PublishMedia(
                key,
                (durationMs / 1000).toInt(),
                PublishMediaType.AUDIO.type,
            )
            // Runs on the UI thread because the upload callback may arrive on another thread.
            runOnUiThread(RecordRunnable(this, fileName, durationMs, 2))
            (binding.voiceInput as VoiceInputView).hasRecord = true
            pendingKeys.add(key)
        }
    }

    override fun onProgress(progress: Int) {
    }

    override fun onError() {
        LogHolder.logger.log()
        (activity as PublishPostActivity).runOnUiThread(ActionRunnable(11, activity!!))
    }
}
