/*
 * Backs a gift panel: concrete subclasses supply the gift list and the send request, and this base
 * class tracks the user's balances, the chosen payment currency and a hide-from-ranking setting.
 * Each piece of state lives in a private MutableLiveData that is exposed read-only, and payLabel
 * and balanceLabel are derived by mapping currency. The server toggles run in viewModelScope and
 * raise loading while the call is pending. They write the new value to LiveData and to preferences
 * only when the server answers result 0. Gold and conch balances are plain fields and reach the UI
 * only through refreshBalanceText.
 */
package com.welvidor.natives.ivp.gift

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.IMResult
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.pay.IvpCurrency
import com.welvidor.ivp.core.pay.isConch
import com.welvidor.ivp.core.pay.loadCurrency
import com.welvidor.ivp.core.pay.saveCurrencyType
import com.welvidor.ivp.core.pay.toCurrency
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.QueryBalanceUseCase
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.util.RechargeUtil
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import kotlinx.coroutines.launch

abstract class SocialGiftViewModel(
    @DefaultPrefs private val sp: SharedPreferences,
    private val queryBalanceUseCase: QueryBalanceUseCase,
) : BaseViewModel() {

    private val user: User = UserDao.getUser()
    /**
     * Starts from the currency type stored in the injected preferences, so the pay and balance
     * labels are right before any network call.
     */
    private val mutableCurrency: MutableLiveData<IvpCurrency> = MutableLiveData(loadCurrency(sp))
    val currency: LiveData<IvpCurrency> = mutableCurrency
    private val mutableNoRank = MutableLiveData<Boolean>()
    val noRank: LiveData<Boolean> = mutableNoRank
    private val mutableExchangeDialogVisible = MutableLiveData<Boolean>()
    val exchangeDialogVisible: LiveData<Boolean> = mutableExchangeDialogVisible
    val payLabel: LiveData<UiText> = currency.map {
        UiText.StringResource(if (it.isConch()) R.string.im_exchange else R.string.im_pay)
    }
    val balanceLabel: LiveData<UiText> = currency.map {
        UiText.StringResource(if (it.isConch()) R.string.im_mine_conch else R.string.im_mine_gold)
    }
    private val mutableBalanceText: MutableLiveData<String> = MutableLiveData()
    val balanceText: LiveData<String> = mutableBalanceText

    /**
     * Both balances are kept separately, and formatBalance picks the one that matches the current
     * currency, so switching currency shows the other amount without a new fetch.
     */
    private var goldBalance = 0L
    private var conchBalance = 0L

    /**
     * Read by sendSelectedGift, which makes no send request while this is null.
     */
    var selectedGift: SocialGiftItem? = null
    private var mutableGiftList = MutableLiveData<ArrayList<SocialGiftItem>>()
    val giftList: LiveData<ArrayList<SocialGiftItem>> = mutableGiftList

    private val mutableRecharging = MutableLiveData<Boolean>()
    val recharging: LiveData<Boolean> = mutableRecharging
    private val mutableCurrencyEvent = MutableLiveData<Event<IvpCurrency>>()
    val currencyEvent: LiveData<Event<IvpCurrency>> = mutableCurrencyEvent
    private val mutableSending = MutableLiveData<Boolean>()
    val sending: LiveData<Boolean> = mutableSending

    /**
     * requestBalance only launches a coroutine, so noRank is filled from SPUtil before any balance
     * arrives; onNoRankClicked relies on noRank being non-null.
     */
    init {
        requestBalance()
        mutableNoRank.value = loadNoRankPreference()
        Timber.i("NoRanking: ${noRank.value}")
    }

    fun loadNoRankPreference(): Boolean {
        return SPUtil.getInstance().getBoolean("im_no_rank")
    }

    /**
     * Called by loadGiftList, which publishes the returned list on giftList once this suspend call
     * completes.
     */
    abstract suspend fun requestGiftList(): ArrayList<SocialGiftItem>
    abstract fun requestSendGift(gift: SocialGiftItem)

    fun loadGiftList() {
        viewModelScope.launch {
            mutableGiftList.value = requestGiftList()
        }
    }

    fun sendSelectedGift() {
        mutableSending.value = true
        selectedGift?.let { requestSendGift(it) }
    }

    fun onNoRankClicked() {
        loading.value = true
        // Request the opposite of the current setting: 1 hides from ranking, 0 shows again
        val noRankStatus = if (noRank.value!!) 0 else 1
        NetManager.mobileService
        viewModelScope.launch {
            val result = dispatchResponse { NetManager.mobileService.setNoRecord(noRankStatus) }
            loading.value = false
            result.onSuccessElse { success ->
                val value = success.data as IMResult
                when (value.result) {
                    0 -> {
                        // Evaluates to noRankStatus != 0, so requesting 1 stores true and
                        // requesting 0 stores false. The same value is then persisted under
                        // im_no_rank for the next loadNoRankPreference.
                        mutableNoRank.value = !(noRankStatus == 0 || !true)
                        Timber.i("NoRanking: ${noRank.value}")
                        SPUtil.getInstance().putValue("im_no_rank", noRank.value)
                    }

                    // On failure the previous setting is restored
                    1 -> {
                        ToastUtil.showShortIfNotEmpty("VIP7及以上才可使用")
                        // Example: a request of 1 means the setting was false before, and 1 != 1
                        // gives false again.
                        mutableNoRank.value = noRankStatus != 1
                    }

                    2 -> {
                        ToastUtil.showShortIfNotEmpty("处理失败")
                        mutableNoRank.value = noRankStatus != 1
                    }
                }
            }
        }
    }

    fun onPayTypeClicked() {
        loading.value = true
        // Switch to the other currency: 1 pays with conch, 0 with gold
        val payType = if (currency.value.isConch()) 0 else 1
        viewModelScope.launch {
            val result = dispatchResponse { NetManager.mobileService.setConchPay(payType) }
            loading.value = false
            result.onSuccessElse { success ->
                val value = success.data as IMResult
                when (value.result) {
                    0 -> {
                        // Turns the requested pay type back into a currency and refreshes the text
                        // so the shown balance switches to that currency's amount. It then
                        // persists the type so loadCurrency restores it the next time the view
                        // model is built.
                        mutableCurrency.value = payType.toCurrency()
                        refreshBalanceText()
                        saveCurrencyType(sp, payType)
                    }

                    1 -> {
                        ToastUtil.showShortIfNotEmpty("VIP7及以上才可使用")
                        // Re-posts the unchanged currency, so observers still receive a value and
                        // redraw.
                        mutableCurrency.value = currentCurrency
                    }

                    2 -> {
                        ToastUtil.showShortIfNotEmpty("处理失败")
                        mutableCurrency.value = currentCurrency
                    }
                }
            }
        }
    }

    fun openRecharge() {
        RechargeUtil.openRechargeForTarget(user.uid.toString())
    }

    fun formatBalance(): String {
        return if (currency.value.isConch()) conchBalance.toString() else goldBalance.toString()
    }

    /**
     * In conch mode the button opens the exchange dialog; in gold mode it marks recharging and
     * opens recharge for the user's uid. Nothing happens while currency is null.
     */
    fun onPayButtonClicked() {
        currency.value?.let {
            if (it.isConch()) {
                mutableExchangeDialogVisible.value = true
            } else {
                mutableRecharging.value = true
                openRecharge()
            }
        }
    }

    fun requestBalance() {
        viewModelScope.launch {
            // On success both balances are replaced and the text is refreshed for whichever
            // currency is current.
            queryBalanceUseCase.queryBalance(UserDao.getUidOrNegative())
                .ifSuccessElse { success ->
                    val result = success.data as QueryCurrencyResponse
                    goldBalance = result.amount
                    conchBalance = result.conchAmount
                    refreshBalanceText()
                }
        }
    }

    fun dismissExchangeDialog() {
        mutableExchangeDialogVisible.value = false
    }

    fun requestCurrencyEvent() {
        // In conch mode this only shows a not-enough toast; otherwise the current currency is
        // emitted wrapped in an Event.
        if (currentCurrency.isConch()) {
            ToastUtil.showShortResource(R.string.imi_roller_shellfish_no_enough)
        } else {
            mutableCurrencyEvent.value = Event(currentCurrency)
        }
    }

    fun updateBalance(balance: Long) {
        // Writes only the balance that matches currentCurrency; balanceText stays unchanged until
        // refreshBalanceText runs.
        if (currentCurrency.isConch()) {
            updateConchBalance(balance)
        } else {
            updateGoldBalance(balance)
        }
    }

    fun updateConchBalance(balance: Long) {
        conchBalance = balance
    }

    fun updateGoldBalance(balance: Long) {
        goldBalance = balance
    }

    fun refreshBalanceText() {
        mutableBalanceText.value = formatBalance()
    }

    /**
     * Falls back to GOLD while currency holds null, so the methods here always get a concrete
     * currency.
     */
    val currentCurrency: IvpCurrency get() = currency.value ?: IvpCurrency.GOLD
}
