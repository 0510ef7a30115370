/*
 * Finishes an audio upload once a storage credential arrives. It caches the credential on the
 * activity, so later uploads can skip the fetch, and initializes the activity's cos manager with
 * it. It then uploads the file at path as audio into the credential's bucket, with a
 * VoiceRecordCallback that carries remainingDuration.
 */
package app.codegen.post

import app.voice.VoiceRecordCallback
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.natives.ivp.post.publish.PublishPostActivity
import upload.BucketHolder
import com.welvidor.ivp.core.api.model.PublishMediaType

class AudioUploadCallback(
    val remainingDuration: Long,
    val activity: PublishPostActivity,
    val path: String,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        val credential = p1 as Credential
        activity.credential = credential
        // init must run before the upload below, because that upload reads cosManager with !!.
        activity.getCosManager().init(credential)
        val bucketName = credential.bucketName!!
        activity.cosManager!!.upload(
            path,
            BucketHolder(bucketName),
            PublishMediaType.AUDIO,
            VoiceRecordCallback(remainingDuration, activity, path)
        )
        return Unit
    }
}
