/*
 * Runnable that marks one media item as uploaded. It replaces the shared Ref's media with a copy
 * holding newPath, COMPLETE status, zero progress and a duration, and stores it in the adapter at
 * position. It then refreshes the publish page's failed media and publish button, and records
 * newPath in pendingKeys.
 */
package app.codegen.post

import com.welvidor.natives.ivp.post.publish.PublishPostActivity
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import app.profile.media.UploadStatus
import com.welvidor.ivp.core.util.VideoHelper
import kotlin.jvm.internal.Ref

class MediaUpdateTask(
    val withDuration: Boolean,
    val filePath: String,
    val mediaRef: Ref.ObjectRef<MediaUiModel.Media>,
    val newPath: String,
    val activity: PublishPostActivity,
    val position: Int
) : Runnable {
    override fun run() {
        // Duration is read from filePath only when withDuration is set, and is 0 otherwise.
        val duration = if (withDuration) VideoHelper.getVideoDuration(filePath) else 0
        mediaRef.element = mediaRef.element.copy(
            accessUrl = newPath,
            status = UploadStatus.COMPLETE,
            progress = 0,
            duration = duration
        )
        activity.mediaAdapter.data[position] = mediaRef.element
        activity.mediaAdapter.notifyItemChanged(position)
        PublishPostActivity.removeFailedMedia(activity)
        activity.updatePublishButton()
        activity.pendingKeys.add(newPath)
    }
}
