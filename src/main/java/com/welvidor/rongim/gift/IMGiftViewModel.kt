/*
 * Loads the gifts offered to one target user and sends the chosen gift through the IM service. The
 * list is fetched through the use case, kept to a single category, converted using the current
 * currency, and then possibly cut down to one gift. Each send outcome is published on LiveData
 * that the screen observes: chat message text, a UI string, or the accepted gift id. Balance state
 * comes from SocialGiftViewModel.
 */
package com.welvidor.rongim.gift

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.pay.isConch
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.QueryBalanceUseCase
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.gift.GiftListUseCase
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.natives.ivp.gift.SocialGiftViewModel
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class IMGiftViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val giftListUseCase: GiftListUseCase,
    queryBalanceUseCase: QueryBalanceUseCase,
    @DefaultPrefs sp: SharedPreferences,
) : SocialGiftViewModel(sp, queryBalanceUseCase) {

    /**
     * Construction throws IllegalArgumentException when the saved state has no "target_user", so
     * callers must always supply it.
     */
    val targetUser: IMUser = requireNotNull(savedStateHandle.get<IMUser>("target_user"))
    /**
     * A missing roomId becomes the empty string, which hasRoomId then reports as false.
     */
    val roomId: String = savedStateHandle.get<String>("roomId").orEmpty()

    private val messageData = MutableLiveData<String>()
    val message: LiveData<String> = messageData

    private val uiTextData = MutableLiveData<UiText>()
    val uiText: LiveData<UiText> = uiTextData

    /**
     * Set to Event(true) only by the callback that requestGiftList passes to queryGiftList.
     */
    private val rewardEventData = MutableLiveData<Event<Boolean>>()
    val rewardEvent: LiveData<Event<Boolean>> = rewardEventData

    /** The id of each gift that the server accepted; the conversation reloads its history on it. */
    private val sentGiftsData = MutableLiveData<Int>()
    val sentGifts: LiveData<Int> = sentGiftsData

    /**
     * Steps run in order: fetch the list, keep only categoryId 11, convert each entry with the
     * currency's isConch flag, then let filterGiftModelList possibly reduce the result to one
     * gift.
     */
    override suspend fun requestGiftList(): ArrayList<SocialGiftItem> {
        return giftListUseCase.queryGiftList {
            rewardEventData.value = Event(true)
        }.filter {
            it.categoryId == 11
        }.map {
            it.giftToItem(currency.value.isConch())
        }.filterGiftModelList()
    }

    override fun requestSendGift(gift: SocialGiftItem) {
        val giftId = gift.giftId
        val giftName = gift.name
        // The check uses the sender's own VIP level, not the target's. Below 2, the send stops
        // here with a toast and makes no network call.
        if (UserDao.getUser().vip < 2) {
            ToastUtil.showShortIfNotEmpty("VIP2及以上才能送出大型礼物哦")
            return
        }

        viewModelScope.launch {
            dispatchResponse {
                NetManager.imService.sendGift(targetUser.id.toInt(), giftId.toString())
            }.onSuccessElse {
                // Result codes other than 0, 1 and 3 give the user no feedback.
                when (it.data.result) {
                    0 -> {
                        // The balance is updated from the server's returned currency before the
                        // text is refreshed. Only after that are the chat message and the gift id
                        // published.
                        updateBalance(it.data.currency)
                        refreshBalanceText()
                        messageData.value = IMGiftHelper.buildGiftMessage(giftId, giftName, it.data.usn)
                        sentGiftsData.value = giftId
                    }

                    1 -> requestCurrencyEvent()
                    3 -> {
                        uiTextData.value = UiText.StringResource(R.string.im_chat_can_not_reach_shield_by_other_gift)
                    }
                }
            }
        }
    }

    fun List<SocialGiftItem>.filterGiftModelList(): ArrayList<SocialGiftItem> {
        // For example, prices 5, 20 and 10 with an eligible target give only the 20 item. An empty
        // or single-item list is just copied.
        return if (size > 1 && IMGiftHelper.isEligibleForFreeGift(targetUser.vip)) {
            // 目标用户满足条件时，只显示最贵的一个礼物
            arrayListOf(sortedByDescending { it.price }[0])
        } else {
            ArrayList(this)
        }
    }

    fun hasRoomId(): Boolean {
        return roomId.isNotEmpty()
    }
}
