/*
 * Backs a screen that lists, adds and deletes the signed-in user's profile photos. loadPhotoList
 * fetches the list into photos, which mediaList turns into UI items. deletePhoto and
 * uploadCosImage send their own requests and report back through callbacks, leaving any reload to
 * the caller. Every request body carries the uid read once at construction, plus a cmd value that
 * differs per operation. All work runs in viewModelScope, so pending requests are cancelled when
 * the ViewModel is cleared.
 */
package com.welvidor.natives.ivp.profile.photo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkPhotoList
import com.welvidor.ivp.core.api.model.NetworkProfilePhoto
import com.welvidor.ivp.core.api.model.PublishMediaType
import com.welvidor.ivp.core.api.model.SimpleStatus
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.executeRequest
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.dispatchFailure as toastIfError
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.media.MediaUploadStatus
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PhotoManagementViewModel @Inject constructor(
    val emptyDataUseCase: EmptyDataUseCase,
) : ViewModel() {

    /**
     * Read once when the ViewModel is created, so a later change of user is not picked up by any
     * request below.
     */
    private val user: User = UserDao.getUser()

    val uid = user.uid
    val photos = MutableLiveData<List<NetworkProfilePhoto>>()

    /**
     * Re-runs on each new photos value; e.g. three photos give three Media items plus AddMedia,
     * while four or more give Media items only.
     */
    var mediaList: LiveData<List<MediaUiModel>> = photos.map { photoList ->
        val models = photoList.map { it.toMediaUiModel() }.toMutableList<MediaUiModel>()
        // Show the add entry while fewer than four items are present
        if (models.size < 4) {
            models.add(MediaUiModel.AddMedia)
        }
        models
    }
        private set

    private suspend fun requestPhotoList(): HttpResult<NetworkPhotoList> {
        val body = hashMapOf(
            "userId" to user.uid,
            "cmd" to 4,
        )
        return executeRequest {
            with(NetManager) {
                mobileService.photoList(requestBody = body.toStampedRequestBody())
            }
        }
    }

    private suspend fun requestDeletePhoto(id: Int): HttpResult<out Any> {
        val body = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 2,
            "id" to id,
        )
        // The result is typed HttpResult<out Any>, so callers can only check for success, not read
        // data.
        return emptyDataUseCase.doRequest(2480, body)
    }

    private suspend fun requestAddPhoto(imgUrl: String): HttpResult<SimpleStatus> {
        val body = hashMapOf(
            "userId" to user.uid,
            "cmd" to 1,
            "imgUrl" to imgUrl
        )
        return executeRequest {
            with(NetManager) {
                mobileService.addPhoto(requestBody = body.toStampedRequestBody())
            }
        }
    }

    fun loadPhotoList() {
        viewModelScope.launch {
            requestPhotoList().ifSuccess {
                // Only a success replaces photos, so a failed load keeps the previous list and
                // mediaList unchanged.
                photos.value = it.data.list
            }
        }
    }

    fun deletePhoto(photoId: Int, onDeleteSuccess: () -> Unit) {
        viewModelScope.launch {
            // photos is not changed here, so the deleted item stays in mediaList until the caller
            // reloads, e.g. through loadPhotoList.
            requestDeletePhoto(photoId).ifSuccess {
                onDeleteSuccess()
            }
        }
    }

    private fun NetworkProfilePhoto.toMediaUiModel() = MediaUiModel.Media(
        id = id,
        accessUrl = url,
        status = if (authStatus == 0) {
            MediaUploadStatus.REVIEWING
        } else {
            MediaUploadStatus.COMPLETE
        },
        deletable = true,
        type = PublishMediaType.IMAGE,
    )

    fun uploadCosImage(
        accessUrl: String,
        onUploadSuccess: () -> Unit,
        onUploadFailed: () -> Unit,
    ) {
        viewModelScope.launch {
            // A Success result can still be a rejection, because the status inside the body
            // decides which callback fires.
            when (val result = requestAddPhoto(imgUrl = accessUrl)) {
                is HttpResult.Success -> {
                    val message = result.data.adaptedMessage()
                    ToastUtil.showShortIfNotEmpty(message)
                    // Only status 1 counts as accepted; e.g. status 0 shows the message, then
                    // calls onUploadFailed.
                    if (result.data.status == 1) {
                        onUploadSuccess()
                    } else {
                        onUploadFailed()
                    }
                }
                else -> {
                    // Request failures are shown through toastIfError before the failure callback
                    // runs.
                    result.toastIfError()
                    onUploadFailed()
                }
            }
        }
    }
}
