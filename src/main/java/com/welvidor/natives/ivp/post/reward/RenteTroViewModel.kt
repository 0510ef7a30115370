/*
 * Holds the state for rewarding a post with a gift. Post id and nickname come from the saved
 * state, and requests are tagged with the uid of the user captured at construction. loadGifts
 * sends a form-encoded request with cmd 11 and maps the returned list off the main thread into the
 * gifts LiveData. submitGift sends cmd 12 with the gift, count and post id. It then shows the
 * server message and, depending on the result code, updates giftSent and posts EventBus events.
 */
package com.welvidor.natives.ivp.post.reward

import account.NetworkState

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welvidor.ivp.core.api.model.NetworkRenteTroGift
import com.welvidor.ivp.core.api.model.NetworkRenteTroGiftList
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult

import config.AppConfiguration

import dagger.hilt.android.lifecycle.HiltViewModel

import event.PostRewardedEvent
import event.RefreshUserEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import model.RewardGiftItem

import network.RetrofitHolder
import com.welvidor.natives.ivp.common.http.executeRequest
import network.success

import org.greenrobot.eventbus.EventBus

import util.Logger
import com.welvidor.ivp.core.util.ToastUtil

@HiltViewModel
class RenteTroViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * requireNotNull throws if the "post_id" key is missing, so the ViewModel cannot be created
     * without it. A missing nickname just becomes an empty string.
     */
    private val postId: Int = requireNotNull(savedStateHandle.get<Int>("post_id"))
    val nickname: String = savedStateHandle.get<String>("nickname").orEmpty()
    /**
     * Read once here, so later requests keep this uid even if the current user changes afterwards.
     */
    private val user: User = NetworkState.getUser()

    private val mutableGifts = MutableLiveData<List<RewardGiftItem>>()
    val gifts: LiveData<List<RewardGiftItem>> = mutableGifts
    private val mutableGiftSent = MutableLiveData<Boolean>()
    val giftSent: LiveData<Boolean> = mutableGiftSent

    private suspend fun mapGifts(list: List<NetworkRenteTroGift>): List<RewardGiftItem> {
        // The mapping runs on the Default dispatcher, and the list is handed back to the caller's
        // context. For example, three gifts give selected flags true, false, false, and an empty
        // list gives an empty list.
        return withContext(Dispatchers.Default) {
            // The first gift starts out selected
            list.mapIndexed { index, item ->
                RewardGiftItem(
                    item.giftSn,
                    AppConfiguration.getGiftPngUrl(item.giftSn),
                    item.giftName,
                    item.amount,
                    index == 0
                )
            }
        }
    }

    fun loadGifts() {
        viewModelScope.launch {
            val result = requestGiftList()
            // Any non-success result is dropped without notice, and gifts keeps whatever value it
            // had.
            if (result is HttpResult.Success) {
                val gifts = mapGifts(result.data.list)

                // Setting value directly works here because withContext has returned to
                // viewModelScope's main dispatcher.
                mutableGifts.value = gifts
            }
        }
    }

    private suspend fun requestGiftList(): HttpResult<NetworkRenteTroGiftList> {
        Logger.i("LogInterceptor 打赏礼物列表")
        val parameterMap = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 11,
        )
        return executeRequest {
            RetrofitHolder.api.getRenteTroGiftList(
                body = RetrofitHolder.mapParametersToFormData(parameterMap)
            )
        }
    }

    private suspend fun requestSendGift(giftId: Int, giftNum: Int): HttpResult<SimpleResult> {
        Logger.i("LogInterceptor 打赏动态")
        val parameterMap = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 12,
            "giftSn" to giftId,
            "giftNum" to giftNum,
            "newsId" to postId,
        )
        return executeRequest {
            RetrofitHolder.api.rewardPost(
                body = RetrofitHolder.mapParametersToFormData(parameterMap)
            )
        }
    }

    fun submitGift(giftId: Int, giftNum: Int) {
        viewModelScope.launch {
            requestSendGift(giftId, giftNum).success {
                // The toast is shown before the result code is checked, so it appears for every
                // code.
                ToastUtil.show(it.data.adaptedMessage())
                // Code 1 triggers a user refresh marked as a recharge success, and code 2 marks
                // the gift as sent. Other codes only show the toast.
                when (it.data.result) {
                    1 -> {
                        EventBus.getDefault()
                            .post(RefreshUserEvent(rechargeSuccess = true))
                    }

                    2 -> {
                        // Nothing in the code sets this back to false, so it stays true once a
                        // gift is sent.
                        mutableGiftSent.value = true
                        EventBus.getDefault().post(PostRewardedEvent())
                    }
                }
            }
        }
    }
}
