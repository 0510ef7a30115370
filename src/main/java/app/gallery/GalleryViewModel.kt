/*
 * Loads a user's gallery page by page and registers uploaded files with the server. Each
 * loadNextPage call sends the current page number, publishes that page alone through media for the
 * fragment to append, rebuilds mediaList as the full accumulated grid, and advances page only on
 * success. uploadMedia reports back through its success and fail callbacks, and addMedia chains it
 * to a reload from page 1.
 */
package app.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import app.coroutine.util.ResultLoader
import app.network.apiService
import com.welvidor.natives.ivp.common.http.NetManager
import app.network.error.ifSuccessElseReport
import app.network.error.requestResult
import com.welvidor.ivp.core.api.model.NetworkUploadMediaResult
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GalleryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: ResultLoader,
) : ViewModel() {

    /**
     * The viewed user's id must be in the saved state, and requireNotNull throws when it is
     * absent; comparing it with the signed-in user's uid decides isSelf.
     */
    private val userId: Any = requireNotNull(savedStateHandle.get<Any>("userId"))
    val user: User = CommonUtils.getUser()
    val isSelf = userId == user.uid

    private val media_ = MutableLiveData<List<MediaUiModel>>()
    val media: LiveData<List<MediaUiModel>> = media_

    private val noMoreData_ = MutableLiveData<Boolean>()
    val noMoreData: LiveData<Boolean> = noMoreData_

    /** Every page loaded so far, one's own gallery with the add tile last: what the profile's media grid shows. */
    val mediaList = MutableStateFlow<List<MediaUiModel>>(emptyList())

    var page = 1

    fun loadNextPage() {
        viewModelScope.launch {
            // One's own gallery is requested with cmd 4; another user's gallery uses cmd 3 with
            // that user as emceeId.
            val map = if (isSelf) {
                hashMapOf<String, Any>(
                    "userId" to user.uid,
                    "cmd" to 4,
                    "pageNo" to page,
                    "pageSize" to 20,
                )
            } else {
                hashMapOf<String, Any>(
                    "userId" to user.uid,
                    "emceeId" to userId,
                    "cmd" to 3,
                    "pageNo" to page,
                    "pageSize" to 20,
                )
            }
            val result: HttpResult<List<MediaUiModel>> =
                requestResult { apiService.getGalleryList(map) }
            result.ifSuccessElseReport { success ->
                val list = success.data
                // Page 1 starts the grid's list again; later pages are appended.
                val shown = if (page == 1) emptyList() else mediaList.value.filterIsInstance<MediaUiModel.Media>()
                mediaList.value = shown + list + listOfNotNull(MediaUiModel.AddMedia.takeIf { isSelf })
                page++
                media_.value = list
                // A page shorter than the page size of 20 marks the end; a full last page needs
                // one more, empty request to reach it.
                noMoreData_.value = list.size < 20
            }
        }
    }

    fun uploadMedia(
        time: Int,
        url: String,
        success: () -> Unit,
        fail: () -> Unit,
        video: Boolean,
    ) {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>(
                "userId" to user.uid,
                "cmd" to 1,
                "url" to url,
                "type" to (if (video) 2 else 1),
                "time" to time
            )
            val result: HttpResult<NetworkUploadMediaResult> =
                requestResult { NetManager.getMobileService().uploadMedia(body = NetManager.createStampedRequestBody(map)) }
            // Success needs both a successful HTTP result and status 1 in its data; anything else
            // calls fail.
            if (result is HttpResult.Success && result.data.status == 1) {
                success()
            } else {
                fail()
            }
        }
    }

    /** Registers an uploaded file and reloads the gallery from its first page, so the grid shows it. */
    fun addMedia(url: String, isVideo: Boolean) = uploadMedia(0, url, {
        page = 1
        loadNextPage()
    }, {}, isVideo)
}
