/*
 * Handles the list returned by the media picker and starts one upload per picked item. Videos and
 * GIFs are registered and uploaded straight from their real path, while any other item is
 * compressed first inside a coroutine launched on scope. The shared counters, processing flag and
 * selected-media list are handed through to every upload, so all items report into the same state.
 */
package app.media

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.config.UploadConfig
import app.gallery.GalleryViewModel
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.media3.common.MimeTypes
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import upload.CosUploader

class MediaSelectionHandler(
    val scope: CoroutineScope,
    val successCount: MutableIntState,
    val isProcessing: MutableState<Boolean>,
    val selectedMedia: SnapshotStateList<MediaUiModel>,
    val config: UploadConfig,
    val errorMessage: MutableState<String>,
    val uploader: CosUploader,
    val uiState: GalleryViewModel,
    val err: MutableIntState,
    val items: List<Any?>,
    val context: Context,
    val totalCount: MutableState<String>,
) : (ArrayList<LocalMedia>) -> Unit {
    override fun invoke(results: ArrayList<LocalMedia>) {
        // Starts at the number of picked items, not zero; an empty list sets it to 0 and leaves
        // isProcessing unchanged.
        successCount.intValue = results.size
        // Positions handed on are 1-based
        for ((i, localMedia) in results.withIndex()) {
            // Set on every pass, so any non-empty selection marks processing as running before its
            // uploads are started.
            isProcessing.value = true
            if (MimeTypes.isVideo(localMedia.mimeType)) {
                // Videos skip compression; the placeholder and the upload both get true as their
                // video flag and the same position, for example 3 for the third item.
                addUploadingMedia(
                    selectedMedia,
                    i + 1,
                    localMedia.realPath,
                    true,
                )
                MediaComposables.uploadMedia(
                    config,
                    errorMessage,
                    uploader,
                    selectedMedia,
                    scope,
                    uiState,
                    err,
                    successCount,
                    isProcessing,
                    items,
                    i + 1,
                    localMedia.realPath,
                    true,
                )
            } else if (localMedia.mimeType == "image/gif") {
                // GIFs are sent unchanged rather than compressed, with the video flag false.
                addUploadingMedia(
                    selectedMedia,
                    i + 1,
                    localMedia.realPath,
                    false,
                )
                MediaComposables.uploadMedia(
                    config,
                    errorMessage,
                    uploader,
                    selectedMedia,
                    scope,
                    uiState,
                    err,
                    successCount,
                    isProcessing,
                    items,
                    i + 1,
                    localMedia.realPath,
                    false,
                )
            } else {
                // Images get their placeholder only after compression inside the coroutine, so it
                // can be added after the placeholders of later videos or GIFs; totalCount is
                // passed as the state that shows the large-file tip.
                scope.launch {
                    MediaCopyCoroutine(
                        media = localMedia,
                        context = context,
                        i = i + 1,
                        error = totalCount,
                        selectedMedia = selectedMedia,
                        config = config,
                        errorMessage = errorMessage,
                        uploader = uploader,
                        scope = scope,
                        uiState = uiState,
                        err = err,
                        successCount = successCount,
                        isProcessing = isProcessing,
                        items = items,
                    )()
                }
            }
        }
    }
}
