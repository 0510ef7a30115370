/*
 * Supplies and sends gifts for a chat with one target user, building on WalletViewModel's currency
 * and balance handling. createPayload loads the gift list, keeps one category, and maps it to
 * SocialGiftItem in the current currency; it cuts the list to one gift when the target passes the
 * VIP check. deliverGift checks the sender's VIP level and posts the send request. It then acts on
 * the reply's result code: it updates the balance and publishes sentGift, sends a message,
 * attempts a purchase, or shows a toast.
 */
package app.gift

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import app.config.BalanceRepository
import app.config.CurrencySyncer
import app.network.error.handleResult
import app.network.error.requestRaw
import app.ui2.ToastUtils
import app.gift2.GiftListLoader
import app.gift2.WalletViewModel
import app.lazy2.OneShot
import app.bindings.toSocialGiftItem
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.IMSendGiftResponse
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.rongim.gift.IMGiftHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GiftViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository2: GiftListLoader,
    currencySyncer: CurrencySyncer,
    sharedPreferences: SharedPreferences,
    private val balanceRepository: BalanceRepository
) : WalletViewModel(sharedPreferences, currencySyncer, balanceRepository) {

    /**
     * Construction fails with IllegalArgumentException when the saved state has no target_user.
     */
    private val targetUser: IMUser = requireNotNull(savedStateHandle["target_user"])
    /**
     * This is empty when no roomId was passed. GiftPanelFragment treats a non-empty value as being
     * in a room and uses the dark theme.
     */
    val roomId: String = savedStateHandle["roomId"] ?: ""

    private val mutableSentGift = MutableLiveData<String>()
    val sentGift: MutableLiveData<String> = mutableSentGift

    /**
     * The getter reads the inherited _toast on every access, so writes land in the base class's
     * LiveData.
     */
    private val mutableToast: MutableLiveData<UiText> get() = _toast

    private val mutableEvent = MutableLiveData<Event>()
    val event: MutableLiveData<Event> = mutableEvent

    /** A new gift list version wiped the stored gift images; the conversation clears its image memory once. */
    val sendGiftLiveData = MutableLiveData<OneShot<Boolean>>()

    override suspend fun createPayload(): Serializable {
        val gifts =
            repository2.loadGiftList {
                loading.value = false
                sendGiftLiveData.value = OneShot(true)
            }.filter { it.categoryId == 11 }
        val isConch = android.support.v4.media.LiveRoomUtils.isConchType(currentCurrency())
        val items = gifts.map {
            it.toSocialGiftItem(isConch)
        }.toMutableList()
        // Only the first gift after sorting is offered to targets that pass the VIP check
        if (items.size > 1 && IMGiftHelper.isEligibleForFreeGift(targetUser.vip)) {
            // For prices 10, 50 and 30, the list becomes 50, 30, 10 and only the 50 gift is
            // returned. A single-item list skips this step and is returned as is.
            items.sortByDescending { it.price }
            return arrayListOf(items[0])
        }
        // Copying into an ArrayList makes the result Serializable.
        return ArrayList(items)
    }

    override fun deliverGift(gift: SocialGiftItem) {
        val present = gift.giftId
        val name = gift.name

        // Senders below VIP 2 get a toast, and no request is made.
        if (CommonUtils.getCurrentUser().vip < 2) {
            ToastUtils.showToastText("VIP2及以上才能送出大型礼物哦")
            return
        }
        // This is read before launching, so the balance update uses the currency chosen at send
        // time.
        val isConch = android.support.v4.media.LiveRoomUtils.isConchType(currentCurrency())
        viewModelScope.launch {
            when (val result = requestRaw { sendGiftRequest(present) }) {
                is HttpResult.Success -> {
                    val response: IMSendGiftResponse = result.data
                    val message = response.message

                    when (response.result) {
                        0 -> {
                            val currency = response.currency
                            when {
                                // Conch balances go through updateBalance with null as the first
                                // argument; other currencies use updateBalanceSimple.
                                isConch -> balanceRepository.updateBalance(
                                    null, currency
                                )
                                else -> balanceRepository.updateBalanceSimple(currency)
                            }
                            // Published as "giftId|giftName|usn"
                            mutableSentGift.value = "$present|$name|${response.usn}"
                        }
                        9999 -> sendText(message)
                        1 -> buyIfEnough()
                        3 -> mutableToast.value = UiText.StringResource(R.string.im_chat_can_not_reach_shield_by_other_gift)
                        else -> {

                        }
                    }
                }
                else -> handleResult(result)
            }
        }
    }

    /** Sends the gift to the target through the IM service; the reply's data. */
    private suspend fun sendGiftRequest(giftId: Int): IMSendGiftResponse =
        NetManager.imService.sendGift(targetUser.id.toInt(), giftId.toString()).data
}
