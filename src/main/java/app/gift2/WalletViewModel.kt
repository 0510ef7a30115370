/*
 * Holds a gift and wallet panel's state: the selected currency, labels and balance text derived
 * from that currency, the gift list, and one-shot events sent over conflated channels. The
 * currency starts from the "im_pay" preference, and every label reacts to later changes of
 * currencyState. Subclasses supply deliverGift and createPayload; createPayload feeds both
 * sendSelectedGift and loadGiftList. Construction requests the balance once and reads the no-rank
 * flag.
 */
package app.gift2

import android.content.SharedPreferences
import android.support.v4.media.LiveRoomUtils
import androidx.lifecycle.viewModelScope
import balance.formatBalance
import app.ui2.CommonUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.natives.ivp.sdk.R
import app.config.BalanceRepository
import app.config.CurrencySyncer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.welvidor.natives.ivp.common.http.handleError
import com.welvidor.ivp.core.pay.IvpCurrency as GiftSelectionState
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import app.ui2.ToastUtils
import java.io.Serializable

abstract class WalletViewModel(
    private val prefs: SharedPreferences,
    private val repository: CurrencySyncer,
    balanceRepository: BalanceRepository,
) : BaseViewModel() {

    var selectedGift: SocialGiftItem? = null
    private val user: User = CommonUtils.getUser()

    /**
     * Conflated channels keep only the latest unreceived value, so a second send before collection
     * replaces the first. With receiveAsFlow, each value reaches only one collector.
     */
    val messageChannel = Channel<String>(Channel.CONFLATED)
    val messageFlow: Flow<String> = messageChannel.receiveAsFlow()
    val giftChannel = Channel<SocialGiftItem>(Channel.CONFLATED)
    val giftFlow: Flow<SocialGiftItem> = giftChannel.receiveAsFlow()
    /**
     * An "im_pay" value of 1 selects CONCH; any other value, including a missing key that reads as
     * 0, selects GOLD.
     */
    val currencyState = MutableStateFlow(if (prefs.getInt("im_pay", 0) == 1) GiftSelectionState.CONCH else GiftSelectionState.GOLD)

    val currency: StateFlow<GiftSelectionState> = currencyState.asStateFlow()
    val rankState = MutableStateFlow(false)
    val noRank: StateFlow<Boolean> = rankState.asStateFlow()
    val resultChannel = Channel<Int>(Channel.CONFLATED)
    val resultFlow: Flow<Int> = resultChannel.receiveAsFlow()
    /**
     * The initial value follows the current currency, so the label is correct before the mapper
     * emits. WhileSubscribed(5000) keeps the upstream alive for 5 seconds after the last
     * subscriber leaves.
     */
    val exchangeLabel = SelectedCurrencyFlow(currency, this, 0).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        UiText.StringResource(if (LiveRoomUtils.isConchType(currencyState.value)) R.string.im_exchange else R.string.im_pay),
    )
    val mineLabel = SelectedCurrencyFlow(currency, this, 1).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        UiText.StringResource(if (LiveRoomUtils.isConchType(currencyState.value)) R.string.im_mine_conch else R.string.im_mine_gold),
    )
    /**
     * Recomputed whenever either the balance or the currency changes; it stays "" until both have
     * emitted.
     */
    val balanceText = combine(balanceRepository.balanceFlow, currency) { balance, currencyType ->
        formatBalance(balance, currencyType)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    /**
     * Runs in declaration order: after the fields above it and before itemsState and the channels
     * below it are initialised.
     */
    init {
        requestBalance()
        rankState.value = SharedPrefs.getInstance("").getBoolean("im_no_rank")
        LogHolder.logger.d("im_no_rank: ${rankState.value}")
    }
    val itemsState = MutableStateFlow(ArrayList<SocialGiftItem>())
    val items: StateFlow<ArrayList<SocialGiftItem>> = itemsState.asStateFlow()
    val toastChannel = Channel<String>(Channel.CONFLATED)
    val toastFlow: Flow<String> = toastChannel.receiveAsFlow()
    val eventChannel = Channel<Any>(Channel.CONFLATED)
    val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()
    fun currentCurrency(): GiftSelectionState {
        val value = currency.value
        return value
    }

    fun sendSelectedGift() {
        // The payload is built in a launched coroutine and its result is dropped. Delivery below
        // does not wait for it and happens only when a gift is selected.
        viewModelScope.launch { createPayload() }
        val gift = selectedGift ?: return
        deliverGift(gift)
    }

    fun buyIfEnough() {
        // With the conch currency, only the not-enough toast is shown and no purchase starts.
        if (LiveRoomUtils.isConchType(currentCurrency())) {
            ToastUtils.showToast(R.string.imi_roller_shellfish_no_enough)
            return
        }
        viewModelScope.launch { repository.startPurchase() }
    }

    fun startImChat() {
        val targetId = user.uid.toString()
        // The key is imToken, then "-", then uid. For example, token "abc" with uid 42 gives
        // "abc-42".
        IvpCommonUtils.openRechargeIfNeeded(71, CommonUtils.getUser().imToken + "-" + targetId)
    }

    fun sendText(text: String?) {
        LogHolder.logger.d("sendText: $text")
        // Null or empty text is dropped. Sending on a conflated channel does not suspend.
        if (text.isNullOrEmpty()) return
        viewModelScope.launch { messageChannel.send(text) }
    }

    abstract fun deliverGift(gift: SocialGiftItem)
    protected abstract suspend fun createPayload(): Serializable

    /** Asks for the balance again (after a recharge), as the view model does when it is made. */
    fun requestBalance() {
        viewModelScope.launch {
            val status = repository.reportPendingPurchase()
            // Only a non-success result reaches handleError; a success needs no action here.
            if (status !is HttpResult.Success) {
                handleError(status)
            }
        }
    }

    /** Loads the panel's gifts (the subclass's payload, a list of SocialGiftItem) into items. */
    fun loadGiftList() {
        loading.value = true
        viewModelScope.launch {
            try {
                // The cast checks only that the payload is an ArrayList, not its element type. A
                // payload of another class throws here, and the finally block still clears
                // loading.
                @Suppress("UNCHECKED_CAST")
                itemsState.value = createPayload() as ArrayList<SocialGiftItem>
            } finally {
                loading.value = false
            }
        }
    }
}
