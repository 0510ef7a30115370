/*
 * Drives the recharge screen: it starts orders, reports Alipay results, and exposes loading,
 * payment and dialog state as LiveData. startRecharge and prepareRecharge both first store the
 * price's position in the price list. Each then sends payType 1 orders through submitOrder, capped
 * at 3000, and payType 0 orders through CreateAlipayOrder. The payType 0 branch stores
 * rechargeType and rechargeAmount, which handleAlipayResult later reads to build its
 * RechargeResultEvent, so a result is reported against the last such order started. Each mutable
 * state has a read-only LiveData twin for observers.
 */
package app.recharge

import alipay.PayResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.user.Balance
import app.ui2.CommonUtils
import app.config.BalanceRepository
import app.config.CurrencySyncer
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import app.ui2.ToastUtils
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.event.RechargeResultEvent
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.pay.RoomRechargeBundle
import com.welvidor.natives.ivp.common.util.LastPayStore
import com.welvidor.natives.ivp.sdk.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import javax.inject.Inject

@HiltViewModel
class RechargeViewModel @Inject constructor(
    balanceRepository: BalanceRepository,
    val wxPayStatusManager: RechargeResultHandler,
    val currencySyncer: CurrencySyncer,
    private val coroutineScope: CoroutineScope,
    val userRepository: LoggedInUserRepository,
    val gdtActions: LastPayStore,
) : ViewModel() {
    /**
     * Collects only while something subscribes; until then value stays Balance(0, 0), which
     * showRoomRecharge would report as zero gold.
     */
    val balanceFlow = balanceRepository.balanceFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = Balance(0L, 0L),
    )

    /**
     * Set by the payType 0 branches of startRecharge and prepareRecharge; handleAlipayResult
     * copies it into its event and skips the first-recharge flag when it is 1 or 5.
     */
    var rechargeType = 0

    /**
     * Price of the last payType 0 order, sent as the event's money.
     */
    private var rechargeAmount = 0

    /**
     * Read once at construction; handleAlipayResult changes its hasRecharged in place.
     */
    private val user = CommonUtils.getUser()
    val moneyFormat = DecimalFormat("0.00")
    val context = ToastUtils.getApplication()
    val loadingState = MutableLiveData<Boolean>()

    val paySuccessState = MutableLiveData<Boolean>()

    val paySuccess: LiveData<Boolean> = paySuccessState

    val wxPayReqState = MutableLiveData<BaseReq>()

    val wxPayReq: LiveData<BaseReq> = wxPayReqState

    val aliPayOrderState = MutableLiveData<String>()

    val aliPayOrder: LiveData<String> = aliPayOrderState

    val payFinishState = MutableLiveData<Boolean>()

    val payFinish: LiveData<Boolean> = payFinishState

    companion object {
        /**
         * Declared in the companion as an extension, so it still needs a RechargeViewModel
         * receiver. It logs the cached uid and load state, stops the loading indicator, then opens
         * the login screen.
         */
        fun RechargeViewModel.handleSessionError(code: Int, type: Int) {
            val uidFromCache = userRepository.uid()
            val isLoaded = userRepository.isLoaded.value
            LogHolder.e("loginInfo session error.uid:$uidFromCache, isLoaded:$isLoaded")
            loadingState.value = false
            ToastUtils.showToastResource(R.string.imi_toast_common_session_error)
            IvpCommonUtils.openLogin(false)
        }
    }

    fun handleAlipayResult(result: String?) {
        // Taken before the result is read, so the event reports whether this was the first
        // recharge even after hasRecharged is set to 1 below.
        val isFirstRecharge = user.hasRecharged == 0
        var payResultEvent = RechargeResultEvent(
            type = rechargeType,
            money = rechargeAmount,
            firstRecharge = isFirstRecharge,
        )
        // A parse failure is swallowed. The event is still posted, with success left false.
        try {
            // Example: status 9000 with rechargeType 2, amount 30 and hasRecharged 0 marks the
            // user recharged and posts (2, 30, first=true, success=true); with rechargeType 5
            // hasRecharged stays 0 but success is still true.
            val resultStatus = PayResult(result).resultStatus as String?
            when (resultStatus) {
                "9000" -> { // 支付成功
                    ToastUtils.showToastResource(R.string.imi_toast_charge_charge_sucess)
                    // 首充特殊，需要排除指定情况
                    if (rechargeType != 1 && rechargeType != 5) {
                        if (isFirstRecharge) {
                            user.hasRecharged = 1
                            CommonUtils.markUserRecharged()
                        }
                    }
                    payResultEvent = payResultEvent.copy(success = true)
                    // Set with value, so this must run on the main thread.
                    paySuccessState.value = true
                }

                "8000" -> { // 正在支付
                    ToastUtils.showToastResource(R.string.imi_toast_charge_charge_wait)
                }

                else -> { // 支付失败
                    ToastUtils.showToastResource(R.string.imi_toast_charge_charge_fail)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Posted for every outcome, including pending and failed ones, with success false unless
        // the status was 9000.
        EventBus.getDefault().post(payResultEvent)
    }

    fun startRecharge(
        payType: Int,
        price: Int,
        appId: String = "",
        partnerId: String = "",
        openId: String = "",
        payWayType: Int = 0,
        rechargeType: Int = 0,
        amount: Int = 1000,
    ) {
        // Runs before any check, so even a price rejected below updates the stored index.
        syncPayIndex(price)

        // Any payType other than 0 or 1 creates no order but still updates the stored pay way
        // below.
        if (payType == 1) {
            if (price > 3000) {
                ToastUtils.showToastResource(R.string.imi_toast_charge_wx_more_than_3000)
                // Returning here also skips saving the last pay way.
                return
            }

            submitOrder(
                amount = price,
                appId = appId,
                partnerId = partnerId,
                openId = openId,
                productId = "",
                payType = payWayType,
                appType = rechargeType,
            )
        } else if (payType == 0) {
            // The rechargeType parameter shadows the property: the property gets payWayType, while
            // the parameter is passed on to CreateAlipayOrder.
            this.rechargeType = payWayType
            rechargeAmount = price
            loadingState.value = true
            coroutineScope.launch {
                CreateAlipayOrder(
                    this@RechargeViewModel,
                    payWayType,
                    price,
                    amount,
                    appId,
                    rechargeType,
                    partnerId,
                    openId,
                    "",
                )()
            }
        }

        val pref = SharedPrefs.of("")
        val lastPayWay = pref.prefs.getInt("SP_KEY_LAST_PAYWAY", 0)
        // Written only when it differs from the stored value.
        if (lastPayWay != payType) {
            pref.put("SP_KEY_LAST_PAYWAY", payType)
        }
    }

    suspend fun prepareRecharge(
        payType: Int,
        price: Int,
        payWayType: Int,
        payType2: Int,
        appId: String,
        partnerId: String,
        openId: String,
        amount: Int,
        productId: String,
    ) {
        syncPayIndex(price)

        // Refreshed off the main thread before any order is created; the function then resumes on
        // the caller's dispatcher, which must be the main one for the loadingState write below.
        withContext(Dispatchers.Default) {
            PayConfig.refresh()
        }

        // Same branches as startRecharge, but productId and payType2 are forwarded and the last
        // pay way is not saved.
        if (payType == 1) {
            if (price > 3000) {
                ToastUtils.showToastResource(R.string.imi_toast_charge_wx_more_than_3000)
                return
            }

            submitOrder(
                amount = price,
                appId = appId,
                partnerId = partnerId,
                openId = openId,
                productId = productId,
                payType = payWayType,
                appType = payType2,
            )
        } else if (payType == 0) {
            rechargeType = payWayType
            rechargeAmount = price
            loadingState.value = true
            coroutineScope.launch {
                CreateAlipayOrder(
                    this@RechargeViewModel,
                    payWayType,
                    price,
                    amount,
                    appId,
                    payType2,
                    partnerId,
                    openId,
                    productId,
                )()
            }
        }
    }

    fun refreshPayState() {
        // Runs RechargeStatusCheck in viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch { RechargeStatusCheck(this@RechargeViewModel)() }
    }

    fun syncPayIndex(payValue: Int) {
        val pref = SharedPrefs.of("")
        val lastPayIndex = pref.prefs.getInt("pay_index", 2)
        val priceList =
            buildPriceList(user.hasRecharged != 0)
        // Looks the price up among the pairs' first values: with first values 6, 30 and 68, a
        // price of 30 gives index 1, which is stored when the saved index (2 if none) differs. A
        // price that isn't in the list leaves the saved index alone.
        val newPayIndex = priceList.map { it.first as Int }.indexOf(payValue)
        if (newPayIndex == -1) {
            return
        }
        if (lastPayIndex != newPayIndex) {
            pref.put("pay_index", newPayIndex)
        }
    }

    /** Reports that an order is being submitted; the tree gives no request id (ACID) for this report. */
    fun onSubmitOrder(): HttpResult<Any> = HttpResult.Failure(-1, "no request id for onSubmitOrder in this build")

    fun submitOrder(
        amount: Int,
        appId: String,
        partnerId: String,
        openId: String,
        productId: String,
        payType: Int,
        appType: Int,
    ) {
        // Its result is not read; the order below is created either way.
        viewModelScope.launch { onSubmitOrder() }
        LogHolder.i("id:$productId")

        // Only payType 2 keeps appType: payType 2 with appType 7 sends 7, and any other payType
        // sends 1.
        val type = if (payType == 2) appType else 1

        // Launched in the injected scope, so its cancellation isn't tied to viewModelScope.
        coroutineScope.launch {
            CreateRechargeOrder(
                this@RechargeViewModel,
                payType,
                amount,
                appId,
                type,
                partnerId,
                openId,
                productId,
            )()
        }
    }

    private val rechargeDialogState = MutableLiveData<RoomRechargeBundle?>()

    /** The room's requests to open its recharge dialog; the room shows the dialog for each. */
    val rechargeDialogEvent: LiveData<RoomRechargeBundle?> = rechargeDialogState

    /** Asks the room for its recharge dialog with the gold now held; with nobody logged in, opens the login. */
    fun showRoomRecharge(roomId: String = "", type: Int = 21, needGoldAmount: Int? = null) {
        if (user.uid <= 0) {
            NavUtil.openLogin()
        } else {
            // postValue lets this be called off the main thread; if several bundles are posted
            // before delivery, observers receive only the latest.
            rechargeDialogState.postValue(RoomRechargeBundle(type, roomId, balanceFlow.value.gold, needGoldAmount))
        }
    }
}
