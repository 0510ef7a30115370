/*
 * Handles two-argument events on the publish screen, chosen by viewId. Case 0 updates the voice
 * and keyboard button states, and any other viewId uploads a recorded audio file. For the upload,
 * a credential cached on the activity is used directly. Without one, a credential is fetched
 * first: success continues through AudioUploadCallback, which caches the credential and
 * initializes the manager, and failure goes to PublishPostAction case 1.
 */
package app.codegen.post

import android.widget.ImageButton
import app.ui2.toggleSelected
import app.voice.VoiceRecordCallback
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.natives.ivp.post.publish.PublishPostActivity
import upload.BucketHolder
import com.welvidor.ivp.core.api.model.PublishMediaType

class PublishPostUploadAction(
    val activity: PublishPostActivity,
    val viewId: Int,
) : Function2<Any?, Any?, Any> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        when (viewId) {
            0 -> {
                // These casts enforce the expected argument types; with the wrong types they throw
                // before any UI change.
                p1 as Int
                p2 as Boolean
                val binding = activity.binding
                (binding.addVoice as ImageButton).setBackgroundTintList(null)
                (activity.binding.toggleKeyboard as ImageButton).toggleSelected()
            }

            else -> {
                val path = p1 as String
                val remainingDuration = p2 as Long
                // The loading indicator stays up until the upload callback or the error action
                // hides it.
                activity.showLoading("上传音频中...", translucent = true)
                val cachedCredential: Credential? = activity.credential
                // The first upload fetches a credential; AudioUploadCallback then stores it, so
                // later uploads take the else branch.
                if (cachedCredential == null) {
                    activity.uploadViewModel.fetchCosCredential(
                        onSuccess = { AudioUploadCallback(remainingDuration, activity, path)(it) },
                        onError = { PublishPostAction(activity, 1)() },
                    )
                } else {
                    // This branch relies on cosManager having been initialized when the credential
                    // was cached; if it is missing, the !! throws.
                    val bucketName = cachedCredential.bucketName!!
                    activity.cosManager!!.upload(
                        path,
                        BucketHolder(bucketName),
                        PublishMediaType.AUDIO,
                        VoiceRecordCallback(remainingDuration, activity, path)
                    )
                }
            }
        }
        return Unit
    }
}
