/*
 * Backs the post-publishing screen. It exposes the media passed in through saved state and reads
 * visibility choices from a shared repository. It builds a publish request from text, media and
 * friend ids, then reports success through LiveData and an app-wide event. The repository is reset
 * when the view model is created, so the visibility getters reflect only choices made during this
 * screen's lifetime.
 */
package com.welvidor.natives.ivp.post.publish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.welvidor.ivp.core.api.model.PublishMedia
import com.welvidor.ivp.core.api.model.PublishMediaType
import com.welvidor.ivp.core.api.model.SimpleStatus
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.media.isVideo
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.gift.RefreshPostListEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import app.codegen.post.SelectionMode as PostVisibility

@HiltViewModel
class PublishPostViewModel @Inject constructor(
    private val visibilityRepository: PostVisibilityRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Null when the screen was opened without the "local_media" key.
     */
    private val localMedia: LocalMedia? = savedStateHandle["local_media"]
    val user: User = UserDao.getUser()

    private val _localMedia = MutableLiveData(localMedia)
    val localMediaLiveData: LiveData<LocalMedia?> = _localMedia

    private val _success = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = _success

    init {
        // Clears visibility state left by an earlier screen; the getters below read the repository
        // live on each access rather than caching.
        visibilityRepository.reset()
    }

    val postVisibility: PostVisibility
        get() = visibilityRepository.savedVisibility

    /**
     * Returns the repository's excluded-friends summary, while visibilityName returns the
     * specified-friends summary.
     */
    val visibilityLabel: String
        get() = visibilityRepository.getExcludedSummary()

    val visibilityName: String
        get() = visibilityRepository.getSpecifiedSummary()

    private suspend fun requestPublishPost(
        content: String = "",
        mediaList: List<PublishMedia>,
        userIds: List<Int>? = null,
        visibility: PostVisibility,
    ): HttpResult<SimpleStatus> {
        Timber.i("LogInterceptor 发布动态")
        val map = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 2,
            "content" to content,
            "vaList" to mediaList,
            "visible" to visibility.code,
        ).apply {
            // userIdList is left out entirely when publishPost passes null (any visibility other
            // than SPECIFIED or EXCLUDE); an empty checked list still sends an empty array.
            if (userIds != null) {
                this["userIdList"] = userIds.toMutableList()
            }
        }

        return dispatchResponse {
            NetManager.getMobileService().publishPost(
                body = NetManager.createStampedRequestBody(map),
            )
        }
    }

    fun publishPost(
        textContent: String = "",
        imageVideoList: List<MediaUiModel.Media>,
        publishMedia: PublishMedia? = null
    ) {
        viewModelScope.launch {
            // Visibility is read once so the friend-id lookup and the request body use the same
            // value.
            val visibility = postVisibility
            // Only specified/excluded visibility carries the chosen friends' ids
            val userIds = when (visibility) {
                PostVisibility.SPECIFIED -> visibilityRepository.specifiedFriends
                    .filter { it.checked }.map { it.userId }

                PostVisibility.EXCLUDE -> visibilityRepository.excludedFriends
                    .filter { it.checked }.map { it.userId }

                else -> null
            }
            // Gallery items keep their order and the optional extra publishMedia is appended last,
            // so two images plus one extra give a three-item vaList.
            val media = imageVideoList.map { it.toPublishMedia() }.toMutableList()
            publishMedia?.let {
                media.add(it)
            }
            val result = requestPublishPost(
                textContent,
                media,
                userIds,
                visibility,
            )
            // Inside the success branch, any non-empty server message is toasted; only status 0
            // sets success and posts RefreshPostListEvent so post lists can reload.
            result.ifSuccessElse { res ->
                ToastUtil.showShortIfNotEmpty(res.data.adaptedMessage())
                if (res.data.status == 0) {
                    _success.value = true
                    EventBus.getDefault().post(RefreshPostListEvent(publishPostSuccess = true))
                }
            }
        }
    }

    fun reloadVisibility() {
        // Rolls the repository back; the visibility getters reflect the reverted state on their
        // next read.
        visibilityRepository.revertVisibility()
    }

    /**
     * Anything for which isVideo is false is sent as an image type, and duration is passed through
     * unchanged as time.
     */
    private fun MediaUiModel.Media.toPublishMedia() = PublishMedia(
        url = accessUrl,
        time = duration,
        type = if (isVideo()) {
            PublishMediaType.VIDEO
        } else {
            PublishMediaType.IMAGE
        }.type,
    )
}
