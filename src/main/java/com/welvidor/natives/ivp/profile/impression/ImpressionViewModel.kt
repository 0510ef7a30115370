/*
 * Backs a screen of impression tags for the user whose id, nickname and addable flag arrive
 * through saved state. The screen can list that user's tags, add one or delete one. Each action
 * launches a coroutine in viewModelScope and sends a map holding a cmd code: 1 to add, 2 to
 * delete, 3 to list. Results come back through LiveData, and add and delete outcomes are wrapped
 * in Event. The editable and non-editable getters are built from the last loaded list, so they
 * stay empty until loadImpressionList has succeeded.
 */
package com.welvidor.natives.ivp.profile.impression

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.api.model.NetworkAddImpressionResult
import com.welvidor.ivp.core.api.model.NetworkImpressionList
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchFailure
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

// 印象标签列表、删除、添加
@HiltViewModel
class ImpressionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val emptyDataUseCase: EmptyDataUseCase,
) : ViewModel() {
    /**
     * Kept as Any and sent to the server unchanged; requireNotNull throws while the ViewModel is
     * being built if "userId" is missing.
     */
    private val otherUserId: Any = requireNotNull(savedStateHandle["userId"])
    val nickname = savedStateHandle.getLiveData<String>("nickname")
    val shortNickname = nickname.map(::shortenNickname)
    val user: User = UserDao.getUser()
    /**
     * True only when the saved id is an Int equal to user.uid; a Long or String holding the same
     * number gives false.
     */
    val isSelf = (otherUserId is Int && user.uid == otherUserId)
    /**
     * Adding is offered only when the caller asked for it and the page is not the user's own; a
     * missing key counts as false.
     */
    val addable = (savedStateHandle.get<Boolean>("addable") ?: false) && !isSelf
    private var mutableImpressions = MutableLiveData<List<Impression>>()
    val impressions: LiveData<List<Impression>> = mutableImpressions
    private var mutableChooseImpressions = MutableLiveData<List<ChooseImpression>>()
    val chooseImpressions: LiveData<List<ChooseImpression>> = mutableChooseImpressions
    private var mutableAddSuccess = MutableLiveData<Event<Boolean>>()
    val addSuccess: LiveData<Event<Boolean>> = mutableAddSuccess
    private var mutableDeleteResult = MutableLiveData<Event<Impression?>>()
    val deleteResult: LiveData<Event<Impression?>> = mutableDeleteResult

    init {
        Timber.d("")
    }

    // Reads the current nickname rather than the mapped value
    private fun shortenNickname(value: String): String {
        // The mapped value is ignored, and the current nickname is read instead. For example,
        // "abcdefgh" (8 characters) becomes "abcd...", a 6-character name is kept whole, and a
        // null nickname gives "".
        return nickname.value?.let { nickname ->
            if (nickname.length > 6) {
                nickname.substring(0, 4) + "..."
            } else {
                nickname
            }
        } ?: ""
    }

    fun addImpression(impression: String) {
        // Send request to server
        viewModelScope.launch {
            val result = requestAddImpression(impression)
            if (result is HttpResult.Success) {
                val data = result.data
                // Only status 1 posts Event(true), and nothing is posted otherwise. The server
                // message is shown whatever the status.
                if (data.status == 1) {
                    mutableAddSuccess.value = Event(true)
                }
                ToastUtil.showShortIfNotEmpty(data.msg)
            } else {
                result.dispatchFailure()
            }
        }
    }

    fun deleteImpression(impression: Impression) {
        viewModelScope.launch {
            val result = requestDeleteImpression(impression.content)
            if (result is HttpResult.Success) {
                // On success the deleted impression is posted, so the observer knows which tag to
                // remove.
                mutableDeleteResult.value = Event(impression)
            } else {
                result.dispatchFailure()
                // On failure null is posted, so observers can tell the two outcomes apart.
                mutableDeleteResult.value = Event(null)
            }
        }
    }

    /**
     * Each item is rebuilt from its content alone, whereas nonEditableImpressions uses copy and
     * keeps every other property.
     */
    val editableImpressions: List<Impression>
        get() = mutableImpressions.value.orEmpty()
            .map { Impression(content = it.content, deletable = true) }

    val nonEditableImpressions: List<Impression>
        get() = mutableImpressions.value.orEmpty()
            .map { it.copy(deletable = false) }

    fun loadImpressionList() {
        viewModelScope.launch {
            requestImpressionList().ifSuccessElse({ data ->
                val otherUserImpression = data.data.list
                val presetImpressions = data.data.presetList
                // Duplicate contents collapse to their first occurrence.
                mutableImpressions.value = otherUserImpression
                    .map { it.toImpression() }
                    .distinctBy { it.content }
                // This list is not deduplicated. Ids are 1-based, with the user's tags first and
                // then the presets, and the custom entry always gets id 0. For example, two user
                // tags and one preset give ids 1, 2, 3, then 0.
                val chooseImpressions = (otherUserImpression.map { it.impressionDesc } + presetImpressions)
                    .mapIndexed { index, s ->
                        ChooseImpression(
                            id = index + 1,
                            content = s,
                        )
                    } + ChooseImpression(
                    id = 0,
                    content = "+自定义"
                )
                mutableChooseImpressions.value = chooseImpressions
            })
        }
    }

    private suspend fun requestAddImpression(impression: String): HttpResult<NetworkAddImpressionResult> {
        val map = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 1,
            "otherUserId" to otherUserId,
            "impressionDesc" to impression
        )
        return dispatchResponse {
            with(NetManager) {
                mobileService.addImpression(body = map.toStampedRequestBody())
            }
        }
    }

    private suspend fun requestDeleteImpression(impression: String): HttpResult<*> {
        // Unlike the add and list requests, this body carries no otherUserId.
        val map = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 2,
            "impressionDesc" to impression
        )
        return emptyDataUseCase(2481, map)
    }

    private suspend fun requestImpressionList(): HttpResult<NetworkImpressionList> {
        val map = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 3,
            "otherUserId" to otherUserId
        )
        return dispatchResponse {
            with(NetManager) {
                mobileService.impressionList(body = map.toStampedRequestBody())
            }
        }
    }
}
