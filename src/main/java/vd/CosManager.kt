package vd

import android.content.Context
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.cos.COSManager
import com.welvidor.ivp.core.cos.ServerBucket
import user.PasswordStore

/**
 * The video list's COS uploads, through COSManager under the caller's temporary key, into the bucket
 * that key names, under the user's folder. The caller hands in the user's secret key too; the uploads
 * are signed with the temporary key of [updateCredential] alone.
 */
class CosManager(context: Context, @Suppress("UNUSED_PARAMETER") secretKey: String?) {
    interface UploadCallback : COSManager.OnUploadListener

    private val cos = COSManager(context, PasswordStore.getUserId())
    private var bucket: ServerBucket? = null

    fun updateCredential(credential: Credential) {
        cos.initService(credential)
        bucket = ServerBucket(credential.bucketName.orEmpty())
    }

    /** Before the temporary key has come, there is no bucket to upload to: it fails at once. */
    fun upload(path: String, options: UploadOptions, callback: UploadCallback) {
        val target = bucket
        if (target == null) {
            callback.onError()
            return
        }
        cos.upload(path, target, callback)
    }

    fun release() {
        cos.cancelUpload()
    }
}
