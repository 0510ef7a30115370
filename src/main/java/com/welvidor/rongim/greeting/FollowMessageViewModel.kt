/*
 * Loads a greeting text from the server when created and exposes it through greeting. It sends
 * greetings to one or many followers, and on success marks their stored follow messages as
 * greeted. When the view model is cleared, it marks the current user's unread follow messages as
 * read. The user id captured at construction keys every request and most database queries.
 */
package com.welvidor.rongim.greeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.GreetingContent
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.ivp.core.data.dao.FollowMsgDao
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchError
import com.welvidor.natives.ivp.common.http.dispatchRequest
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class FollowMessageViewModel @Inject constructor(
    private val followMsgDao: FollowMsgDao,
    private val appScope: CoroutineScope,
    private val emptyDataUseCase: EmptyDataUseCase,
) : ViewModel() {

    /**
     * Read once; requests and the greet-status updates keep using this value even if the logged-in
     * user changes later.
     */
    private val userId = UserDao.getUidOrNegative()

    private val mutableGreeting = MutableLiveData<String>()
    val greeting: LiveData<String> = mutableGreeting

    init {
        // The fetch starts as soon as the view model is created, so observers may get the text
        // before any UI call.
        getGreetingContent()
    }

    private fun getGreetingContent() {
        viewModelScope.launch {
            requestGreetingContent().ifSuccess {
                // viewModelScope runs on the main dispatcher, so assigning value directly is
                // allowed here.
                mutableGreeting.value = it.data.content
            }
        }
    }

    private suspend fun requestGreetingContent(): HttpResult<GreetingContent> = dispatchRequest {
        NetManager.mobileService.greetingContent(
            body = NetManager.createStampedRequestBody(
                params = hashMapOf(
                    "userId" to userId,
                    "cmd" to 2,
                ),
            ),
        )
    }

    /**
     * The ids are sent as one comma-separated string, for example [5, 9] becomes "5,9", so single
     * and group sends share this request.
     */
    private suspend fun requestGreeting(userIds: IntArray): HttpResult<Any> = emptyDataUseCase.doRequest(
        protocol = 2470,
        params = hashMapOf(
            "userId" to userId,
            "cmd" to 3,
            "userIds" to userIds.joinToString(","),
        ),
    )

    fun sendGreeting(message: FollowMsg) {
        viewModelScope.launch {
            // A single send reuses the group request with a one-element array.
            when (val result = requestGreeting(intArrayOf(message.userId))) {
                is HttpResult.Success -> {
                    ToastUtil.showShortIfNotEmpty("发送成功")
                    updateGreetStatus(message)
                }
                else -> {
                    // Any non-success result goes to dispatchError.
                    dispatchError(result)
                }
            }
        }
    }

    fun sendGroupGreeting(messages: List<FollowMsg>) {
        viewModelScope.launch {
            val userIds = messages.map { it.userId }.toIntArray()
            when (val result = requestGreeting(userIds)) {
                is HttpResult.Success -> {
                    ToastUtil.showShortIfNotEmpty("发送成功")
                    updateGreetsStatus(messages)
                }
                else -> {
                    dispatchError(result)
                }
            }
        }
    }

    /**
     * Re-reads every stored message from that sender for the current user and writes them back,
     * rather than updating only the passed object.
     */
    private suspend fun updateGreetStatus(message: FollowMsg): Unit = withContext(Dispatchers.IO) {
        followMsgDao.getAllByUserId(userId, message.userId).onEach {
            it.hasGreet = true
        }.also {
            followMsgDao.insertAll(it)
        }
    }

    private suspend fun updateGreetsStatus(messages: List<FollowMsg>): Unit = withContext(Dispatchers.IO) {
        val messageIds = messages.map { it.userId }
        // The `in` check on a List scans it each time, so the cost grows with messages times
        // stored rows.
        followMsgDao.getAll(userId).filter {
            it.userId in messageIds
        }.onEach {
            it.hasGreet = true
        }.also {
            followMsgDao.insertAll(it)
        }
    }

    private fun clearFollowMsgUnreadCount() {
        // Uses appScope because viewModelScope is cancelled in onCleared, and a job launched there
        // would not run.
        appScope.launch(Dispatchers.IO) {
            followMsgDao.getAll(UserDao.getUidOrNegative())
                .filter {
                    !it.hasRead
                }
                .onEach { it.hasRead = true }
                .also { followMsgDao.insertAll(it) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        clearFollowMsgUnreadCount()
    }

}
