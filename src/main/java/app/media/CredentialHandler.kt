/*
 * Receives an upload credential, hands it to the uploader and starts uploading the selected media
 * with it. The credential is stored in shared state first, then the uploader is initialised, and
 * only then does the upload begin, so the uploader is set up before any file is sent.
 */
package app.media

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.gallery.GalleryViewModel
import com.welvidor.ivp.core.api.model.Credential
import kotlinx.coroutines.CoroutineScope
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import upload.CosUploader

class CredentialHandler(
    val tracker: CosUploader,
    val successCount: Int,
    val bucketName: String,
    val isVip: Boolean,
    val credentialState: MutableState<Credential?>,
    val selectedMedia: SnapshotStateList<MediaUiModel>,
    val scope: CoroutineScope,
    val uiState: GalleryViewModel,
    val err: MutableIntState,
    val totalCount: MutableIntState,
    val isProcessing: MutableState<Boolean>,
    val items: List<Any?>,
) : (Credential) -> Unit {
    override fun invoke(credential: Credential) {
        credentialState.value = credential
        tracker.init(credential)
        // Throws if the credential has no bucket name; by then the credential is already stored
        // and the uploader initialised, but no upload starts.
        val credentialBucketName = credential.bucketName!!
        MediaComposables.startUpload(
            selectedMedia = selectedMedia,
            tracker = tracker,
            scope = scope,
            uiState = uiState,
            err = err,
            totalCount = totalCount,
            isProcessing = isProcessing,
            items = items,
            successCount = successCount,
            bucketName = bucketName,
            credentialBucketName = credentialBucketName,
            isVip = isVip,
        )
    }
}
