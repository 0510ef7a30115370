/*
 * Handles one-argument UI events on the publish screen, where viewId selects how p1 is cast and
 * used. The cases cover the submit result and the voice and keyboard button states. They also
 * cover a picked media item, which is checked against the current media list, and a string handed
 * to a coroutine task. The remaining two cases open the voice panel or the media picker, each
 * guarded by the current media list. A wrong type in p1 for the chosen viewId throws
 * ClassCastException.
 */
package app.codegen.post

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.lifecycleScope
import com.welvidor.natives.ivp.profile.media.isVideo
import androidx.media3.common.MimeTypes
import app.ui2.LogHolder
import app.ui2.showToastText
import app.ui2.toggleSelected
import app.norsatia.CoroutineTask
import com.luck.picture.lib.entity.LocalMedia
import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer
import com.welvidor.natives.ivp.common.widget.VoiceInputView
import com.welvidor.natives.ivp.post.publish.PublishPostActivity
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditActivity
import kotlinx.coroutines.launch

class PublishPostCallback(
    val activity: PublishPostActivity,
    val viewId: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (viewId) {
            0 -> {
                // Only a true result marks the post as submitted and closes the screen; false
                // leaves the screen open.
                if (p1 as Boolean) {
                    activity.submitted = true
                    activity.finish()
                }
            }

            1 -> {
                // The cast only checks the argument's type; the view itself is not used.
                p1 as View
                val binding = activity.binding
                (binding.addVoice as ImageButton).toggleSelected()
                (activity.binding.toggleKeyboard as ImageButton).setBackgroundTintList(null)
            }

            2 -> {
                // Both buttons lose their tint here, which resets the voice and keyboard toggles
                // to their plain look.
                p1 as Boolean
                val binding2 = activity.binding
                (binding2.addVoice as ImageButton).setBackgroundTintList(null)
                val binding3 = activity.binding
                (binding3.toggleKeyboard as ImageButton).setBackgroundTintList(null)
            }

            3 -> {
                // Only the first picked item is used, so an empty list throws
                // IndexOutOfBoundsException.
                @Suppress("UNCHECKED_CAST")
                val media = (p1 as ArrayList<LocalMedia>)[0]

                val medias = activity.getMediaList()
                val pickedIsVideo = MimeTypes.isVideo(media.mimeType)

                // The xor is true when exactly one side is a video. For example, if an image is
                // already present and a video is picked, true xor false gives true, and the pick
                // is rejected; image plus image gives false, so it is accepted.
                if (medias.isNotEmpty() && (medias[0].isVideo() xor pickedIsVideo)) {
                    showToastText("视频与图片不能同时上传")
                    return Unit
                }

                LogHolder.logger.log()
                // Videos and GIFs go straight into the upload list, with the flag true for video
                // and false for GIF, keyed by activity.counter.
                if (MimeTypes.isVideo(media.mimeType)) {
                    activity.addUploadingMedia(activity.counter, media.realPath, true)
                } else if (media.mimeType == "image/gif") {
                    activity.addUploadingMedia(activity.counter, media.realPath, false)
                } else {
                    // Any other image is opened in the photo editor first, and its result comes
                    // back through pickMediaLauncher instead of being added here.
                    val intent = Intent(activity, PhotoEditActivity::class.java)
                    intent.putExtra("photo_source", media.realPath)
                    intent.putExtra("from_post", true)
                    activity.pickMediaLauncher.launch(intent)
                }
            }

            4 -> {
                // The string in p1 is passed to a CoroutineTask on the activity's lifecycle scope,
                // so the task is cancelled when the activity is destroyed.
                activity.lifecycleScope.launch(block = CoroutineTask(p1 as String, activity, null, 28))
            }

            5 -> {
                p1 as View
                // Voice input is refused while any photo or video is attached, so a post holds
                // only one kind of media.
                if (activity.getMediaList().isNotEmpty()) {
                    showToastText("仅可添加一种类型媒体")
                } else {
                    val binding14 = activity.binding
                    (binding14.voiceInput as VoiceInputView).bindViews()
                    val binding = activity.binding
                    (binding.panelSwitchContainer as PanelSwitchContainer).switchToPanel(binding.voiceInput as VoiceInputView)
                }
            }

            else -> {
                p1 as View
                val medias = activity.getMediaList()
                // A video already present blocks any further pick. Otherwise, once exactly six
                // images are present, the limit toast is shown instead of the picker.
                if (medias.isNotEmpty()) {
                    if (medias[0].isVideo()) {
                        showToastText("视频上传数量最多1个")
                        return Unit
                    }
                    if (medias.size == 6) {
                        showToastText("图片上传数量最多6张")
                        return Unit
                    }
                }
                activity.pickMedia()
            }
        }
        return Unit
    }
}
