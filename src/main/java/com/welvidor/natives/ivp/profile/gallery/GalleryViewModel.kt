/*
 * Loads a user's media gallery page by page for display, and lets the owner upload or delete
 * items. The viewed user's id comes from saved state and is compared with the stored user to
 * choose owner or visitor list requests. getGalleryList fetches the current page, maps network
 * items to MediaUiModel and publishes them with a last-page flag. loadNextPage advances the shared
 * page counter before fetching. Upload and delete report back through callbacks rather than
 * LiveData.
 */
package com.welvidor.natives.ivp.profile.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkProfileGallery
import com.welvidor.ivp.core.api.model.NetworkUploadMediaResult
import com.welvidor.ivp.core.api.model.PublishMediaType
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.media.MediaUploadStatus
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class GalleryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val emptyDataUseCase: EmptyDataUseCase,
) : ViewModel() {

    /**
     * Throws when saved state has no "userId", so the ViewModel cannot be created without it.
     */
    private val emceeId: Any = requireNotNull(savedStateHandle.get<Any>("userId"))
    /**
     * Read once at construction, and isSelf is computed from it then; reassigning user later does
     * not update isSelf.
     */
    var user: User = UserDao.getUser()

    // True when the gallery being shown belongs to the logged-in user
    val isSelf = emceeId == user.uid

    private val mutableMediaList = MutableLiveData<List<MediaUiModel>>()
    val mediaList: LiveData<List<MediaUiModel>> = mutableMediaList

    private val mutableIsLastPage = MutableLiveData<Boolean>()
    val isLastPage: LiveData<Boolean> = mutableIsLastPage

    /**
     * One-based and shared by getGalleryList and loadNextPage.
     */
    private var page = 1

    fun deleteMedia(id: Int, onDeleted: () -> Unit) {
        viewModelScope.launch {
            // onDeleted runs only from the success branch, and the list is not refetched here.
            requestDeleteMedia(id).ifSuccessElse {
                onDeleted.invoke()
            }
        }
    }

    fun getGalleryList() {
        viewModelScope.launch {
            requestGalleryList(page).ifSuccessElse {
                // Each fetch sets mediaList to the current page's items only; earlier pages are
                // not kept in it.
                mutableMediaList.value = buildList {
                    // The add tile leads the list only on the owner's first page.
                    if (isSelf && page == 1) {
                        add(MediaUiModel.AddMedia)
                    }
                    // An authStatus of 0 maps to REVIEWING and any other value to COMPLETE; a type
                    // of 2 maps to VIDEO and anything else to IMAGE.
                    addAll(it.data.list.map { netMedia ->
                        MediaUiModel.Media(
                            id = netMedia.id,
                            accessUrl = netMedia.url,
                            cover = netMedia.minUrl,
                            status = if (netMedia.authStatus == 0) MediaUploadStatus.REVIEWING else MediaUploadStatus.COMPLETE,
                            duration = netMedia.time,
                            type = if (netMedia.type == 2) PublishMediaType.VIDEO else PublishMediaType.IMAGE,
                        )
                    })
                }
                // For example, totalPage 3 gives false on page 2 and true on page 3; a totalPage
                // of 0 gives true on page 1.
                mutableIsLastPage.value = it.data.totalPage <= page
            }
        }
    }

    fun loadNextPage() {
        // The counter stays advanced even if the request fails.
        page += 1
        getGalleryList()
    }

    fun uploadMedia(
        accessUrl: String,
        isVideo: Boolean,
        time: Int = 0,
        onUploadSuccess: () -> Unit,
        onUploadFailed: () -> Unit,
    ) {
        viewModelScope.launch {
            val result = requestUploadMedia(
                url = accessUrl,
                type = if (isVideo) 2 else 1,
                time = time,
            )
            // Success needs both a Success result and a status of 1; any other status or result
            // calls onUploadFailed.
            if (result is HttpResult.Success && result.data.status == 1) {
                onUploadSuccess.invoke()
            } else {
                onUploadFailed.invoke()
            }
        }
    }

    private suspend fun requestDeleteMedia(id: Int): HttpResult<Any> {
        // In this class, cmd 1 uploads, 2 deletes, 3 lists another user's gallery and 4 lists the
        // owner's.
        return emptyDataUseCase(
            protocol = 2482,
            params = hashMapOf(
                "userId" to user.uid,
                "cmd" to 2,
                "id" to id,
            ),
        )
    }

    private suspend fun requestGalleryList(pageNo: Int): HttpResult<NetworkProfileGallery> {
        // Both variants ask for 20 items per page; only the visitor request sends emceeId.
        val params: HashMap<String, Any> = if (isSelf) {
            hashMapOf(
                "userId" to user.uid,
                "cmd" to 4,
                "pageNo" to pageNo,
                "pageSize" to 20,
            )
        } else {
            hashMapOf(
                "userId" to user.uid,
                "emceeId" to emceeId,
                "cmd" to 3,
                "pageNo" to pageNo,
                "pageSize" to 20,
            )
        }
        return dispatchResponse {
            NetManager.mobileService.galleryList(body = NetManager.createStampedRequestBody(params))
        }
    }

    private suspend fun requestUploadMedia(
        url: String,
        type: Int,
        time: Int,
    ): HttpResult<NetworkUploadMediaResult> {
        val params: HashMap<String, Any> = hashMapOf(
            "userId" to user.uid,
            "cmd" to 1,
            "url" to url,
            "type" to type,
            "time" to time,
        )
        return dispatchResponse {
            NetManager.mobileService.uploadMedia(body = NetManager.createStampedRequestBody(params))
        }
    }
}
