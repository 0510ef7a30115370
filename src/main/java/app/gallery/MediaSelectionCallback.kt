/*
 * Callback for GalleryFragment results. Kind 0 appends a loaded page of MediaUiModel items to the
 * adapter, and kind 1 stops load-more when given true. Any other kind starts upload handling for
 * the picked LocalMedia items.
 */
package app.gallery

import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.entity.LocalMedia
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import ib.a_2
import kotlinx.coroutines.launch

// 依 kind 加入相簿資料、觸發刷新，或處理選取完成的媒體
class MediaSelectionCallback(
    private val host: GalleryFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * 選取完成時逐一處理媒體：影片直接加入上傳，GIF 不壓縮直接加入，其他圖片在協程中處理。
     */
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                host.galleryAdapter.add(result as List<MediaUiModel>)
            }

            1 -> {
                if (result as Boolean) {
                    host.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }

            else -> {
                val medias = result as ArrayList<LocalMedia>
                // uploadTotal is set to the list size before any item starts, and indices are
                // 1-based, so three picked items get 1, 2 and 3.
                host.uploadTotal = medias.size
                medias.forEachIndexed { i, media ->
                    host.pendingRetry = true
                    val index = i + 1
                    if (!a_2.J(media.mimeType)) {
                        if (media.mimeType == "image/gif") {
                            host.addUploadingItem(index, media.realPath, false)
                        } else {
                            // This item is added from a coroutine on the fragment's
                            // lifecycleScope, so it may arrive after later items that are added
                            // synchronously.
                            host.lifecycleScope.launch { host.compressAndUpload(media, index) }
                        }
                    } else {
                        host.addUploadingItem(index, media.realPath, true)
                    }
                }
            }
        }
    }
}
