/*
 * Compresses one picked image and uploads the result. While compression runs, a large-file tip for
 * the original file is shown through the error state and cleared once the compressed file exists.
 * A placeholder is then added at the given position before the upload starts, both marked as not
 * video.
 */
package app.media

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.config.UploadConfig
import app.gallery.GalleryViewModel
import app.ui2.CommonUtils
import com.luck.picture.lib.entity.LocalMedia
import compress.ImageCompressor
import kotlinx.coroutines.CoroutineScope
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import upload.CosUploader
import java.io.File

class MediaCopyCoroutine(
    val media: LocalMedia,
    val context: Context,
    val i: Int,
    val error: MutableState<String>,
    val selectedMedia: SnapshotStateList<MediaUiModel>,
    val config: UploadConfig,
    val errorMessage: MutableState<String>,
    val uploader: CosUploader,
    val scope: CoroutineScope,
    val uiState: GalleryViewModel,
    val err: MutableIntState,
    val successCount: MutableIntState,
    val isProcessing: MutableState<Boolean>,
    val items: List<Any?>,
) {
    /**
     * Must run in a coroutine; i is the 1-based position given by the caller and is passed
     * unchanged to both the placeholder and the upload.
     */
    suspend operator fun invoke() {
        val originFile = File(media.realPath)
        val temp = CommonUtils.largeFileTip(originFile)
        val d = spacing
        error.value = temp
        val file = ImageCompressor.compress(context, originFile) { }
        val s = spacing
        error.value = ""
        addUploadingMedia(
            selectedMedia,
            i,
            file.path,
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
            i,
            file.path,
            false,
        )
    }
}
