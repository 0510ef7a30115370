/*
 * Completion callback for one upload. Kind 0 marks the matching gallery item REVIEWING, with path
 * as its accessUrl and progress 0. Any other kind marks the item ERROR and records path in
 * pendingCosKeys. Both kinds then count the upload as done and call removeFailedItems.
 */
package app.gallery

import app.profile.media.UploadStatus
import com.welvidor.natives.ivp.profile.media.MediaUiModel

// 更新項目狀態 UI 的完成/錯誤 callback
class MediaStatusUpdater(
    private val host: GalleryFragment,
    private val path: String,
    private val mediaId: String,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Ids are compared as strings, and non-Media rows are skipped. With no match (-1)
                // the list is left unchanged, but the counter and cleanup still run.
                val idx = host.galleryAdapter.data.indexOfFirst { (it as? MediaUiModel.Media)?.id?.toString() == mediaId }
                if (idx != -1) {
                    val item = host.galleryAdapter.data[idx] as MediaUiModel.Media
                    val reviewing = item.copy(accessUrl = path, status = UploadStatus.REVIEWING, progress = 0)
                    host.galleryAdapter.data[idx] = reviewing
                    host.galleryAdapter.notifyItemChanged(idx)
                }
                host.uploadDone += 1
                host.removeFailedItems()
            }

            else -> {
                val idx = host.galleryAdapter.data.indexOfFirst { (it as? MediaUiModel.Media)?.id?.toString() == mediaId }
                if (idx != -1) {
                    val item = host.galleryAdapter.data[idx] as MediaUiModel.Media
                    host.galleryAdapter.data[idx] = item.copy(status = UploadStatus.ERROR)
                    host.galleryAdapter.notifyItemChanged(idx)
                }
                host.uploadDone += 1
                host.removeFailedItems()
                host.pendingCosKeys.add(path)
            }
        }
    }
}
