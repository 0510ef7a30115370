package record

import android.view.View
import com.welvidor.natives.ivp.post.publish.PublishPostActivity

/**
 * Run on the UI thread once a recorded voice clip is uploaded: the post's audio bar shows the clip
 * (its local file and length in milliseconds) and the publish button is updated. Its caller
 * passes kind 2.
 */
class RecordRunnable(
    private val activity: PublishPostActivity,
    private val fileName: String?,
    private val durationMs: Long,
    private val kind: Int,
) : Runnable {
    override fun run() {
        activity.binding.audioView.apply {
            bindAudio(durationMs, fileName.orEmpty())
            visibility = View.VISIBLE
        }
        activity.updatePublishButton()
    }
}
