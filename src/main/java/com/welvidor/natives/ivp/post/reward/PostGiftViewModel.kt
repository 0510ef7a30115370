/*
 * A Hilt view model that loads the gift list for rewarding one post and sends a single gift as a
 * reward, reporting what happened through a LiveData of events. The post id comes from saved state
 * and the user from UserDao, both fetched at construction. Each request builds a map holding the
 * user's uid and a command number, turns it into a stamped request body and runs the service call
 * through dispatchResponse. requestGiftList and requestSendGift override SocialGiftViewModel,
 * which also provides currentCurrency and the balance helpers used after a reward.
 */
package com.welvidor.natives.ivp.post.reward

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.api.model.NetworkRenteTroResult
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.pay.isConch
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.QueryBalanceUseCase
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.natives.ivp.gift.SocialGiftViewModel
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.gift.RenteTroResult
import com.welvidor.rongim.gift.networkRewardToItem
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PostGiftViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    queryBalanceUseCase: QueryBalanceUseCase,
    @DefaultPrefs sp: SharedPreferences,
) : SocialGiftViewModel(sp, queryBalanceUseCase) {

    /**
     * requireNotNull throws while the view model is built if the "post_id" key is missing, so the
     * opening screen must supply it.
     */
    private val postId: Int = requireNotNull(savedStateHandle["post_id"])

    /**
     * The uid sent with both requests comes from this user, fetched once when the view model is
     * created.
     */
    private val user: User = UserDao.getUser()

    /**
     * Written only from requestSendGift's coroutine, which viewModelScope runs on the main thread,
     * so setting value directly is allowed.
     */
    private val _result = MutableLiveData<Event<RenteTroResult>>()
    val result: LiveData<Event<RenteTroResult>> = _result

    override suspend fun requestGiftList(): ArrayList<SocialGiftItem> {
        Timber.d("LogInterceptor 打赏礼物列表")
        val data = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 11,
        )
        // Any non-Success result gives an empty list, so a failed load shows no gifts instead of
        // raising an error.
        return when (val result = dispatchResponse { with(NetManager) { mobileService.renteTroGiftList(body = data.createStampedRequestBody()) } }) {
            is HttpResult.Success -> {
                val networkGiftList = result.data.list
                // The currency check runs once, and the same flag goes to every mapped item.
                val isEternal = currentCurrency.isConch()
                networkGiftList
                    // only gifts flagged for display
                    .filter { it.display == 1 }
                    .map { it.networkRewardToItem(isEternal) }
                    .let { ArrayList(it) }
            }
            else -> {
                arrayListOf()
            }
        }
    }

    /**
     * Sends one unit of the gift. On Success the server message is toasted. Result code 1 updates
     * and refreshes the balance and emits Success with the gift. Code 2 requests currency and
     * emits Insufficient. Any other code, and any failed response, emits nothing.
     */
    override fun requestSendGift(gift: SocialGiftItem) {
        val giftSn = gift.giftId
        viewModelScope.launch {
            when (val rewardResponse = requestReward(giftSn, 1)) {
                is HttpResult.Success -> {
                    ToastUtil.showShortIfNotEmpty(rewardResponse.data.message)
                    when (rewardResponse.data.result) {
                        1 -> {
                            // updateBalance runs before refreshBalanceText so the refreshed text
                            // can show the amount the server returned.
                            updateBalance(rewardResponse.data.amount)
                            refreshBalanceText()
                            _result.value = Event(RenteTroResult.Success(gift))
                        }
                        2 -> {
                            requestCurrencyEvent()
                            _result.value = Event(RenteTroResult.Insufficient)
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Command 12 rewards this post, sent as newsId, with the gift serial and count, and the caller
     * handles the returned HttpResult.
     */
    private suspend fun requestReward(
        giftSn: Int,
        giftNum: Int,
    ): HttpResult<NetworkRenteTroResult> {
        Timber.d("LogInterceptor 打赏动态")
        val data = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 12,
            "giftSn" to giftSn,
            "giftNum" to giftNum,
            "newsId" to postId,
        )
        return dispatchResponse { with(NetManager) { mobileService.rewardPost(body = data.createStampedRequestBody()) } }
    }
}
