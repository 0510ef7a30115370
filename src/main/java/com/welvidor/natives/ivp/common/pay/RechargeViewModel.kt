/*
 * Runs the recharge screen's payment flow: it loads the user's balance, turns a pay request into a
 * WX or zfb order call, and reads the payment result string. pay and payWithExtra check an
 * interception flag, remember the chosen amount's index, may scale the price, and record type and
 * price in CommonData before handing off to wxPay or zfbPay. Those two methods call the network on
 * appScope, toggle loading, and publish what the UI must launch through wxRequest or zfbOrderInfo.
 * zfbPay stores rechargeType and rechargeMoney, and onPayResult later reads them to build the
 * success event, so the event carries the values from the last zfbPay call.
 */
package com.welvidor.natives.ivp.common.pay

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.api.model.NetWXPayResult
import app.recharge.toPayReq
import com.welvidor.ivp.core.api.model.NetZFBPayParams
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.Log
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.Utils
import com.welvidor.natives.ivp.common.BalanceRepository
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.QueryBalanceUseCase
import com.welvidor.natives.ivp.common.bean.event.RechargeSuccessEvent
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.ProtocolUtils
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.Balance
import com.welvidor.natives.ivp.user.UserDao
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import java.net.URLDecoder
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * Order calls run on the injected appScope rather than viewModelScope, so their lifetime follows
 * that scope and not the clearing of this ViewModel.
 */
@HiltViewModel
class RechargeViewModel @Inject constructor(
    private val balanceRepository: BalanceRepository,
    private val wxPayStatusManager: WXPayStatusManager,
    private val queryBalanceUseCase: QueryBalanceUseCase,
    private val appScope: CoroutineScope,
) : ViewModel() {

    /**
     * Set only by zfbPay and read by onPayResult; both stay 0 until zfbPay has run once.
     */
    private var rechargeType = 0
    private var rechargeMoney = 0
    /**
     * The user is read once at construction, so uid is fixed for this ViewModel's lifetime, and
     * onPayResult changes hasRecharged on this same object.
     */
    private val user: User = UserDao.getUser()
    private val uid = user.uid
    /**
     * Formats with two decimals, for example 6 becomes "6.00".
     */
    private val decimalFormat = DecimalFormat("0.00")
    private val application = Utils.getApplication()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _amount = MutableLiveData<Long>()
    var amount: LiveData<Long> = _amount

    private val _conchAmount = MutableLiveData<Long>()
    var conchAmount: LiveData<Long> = _conchAmount

    private val _balance = MutableLiveData<Balance>()
    var balance: LiveData<Balance> = _balance

    private val _rechargeSuccess = MutableLiveData<Boolean>()
    val rechargeSuccess: LiveData<Boolean> = _rechargeSuccess

    private val _roomRechargeBundle = MutableLiveData<RoomRechargeBundle?>()
    val roomRechargeBundle: LiveData<RoomRechargeBundle?> = _roomRechargeBundle

    private val _payEnabled = MutableLiveData<Boolean>()
    val payEnabled: LiveData<Boolean> = _payEnabled

    private val _wxRequest = MutableLiveData<BaseReq?>()
    val wxRequest: LiveData<BaseReq?> = _wxRequest

    private val _zfbOrderInfo = MutableLiveData<String>()
    val zfbOrderInfo: LiveData<String> = _zfbOrderInfo

    /**
     * Only the success branch is handled, so a failed query leaves amount, conchAmount and balance
     * at their previous values.
     */
    fun requestBalanceInfo() {
        viewModelScope.launch {
            queryBalanceUseCase.queryBalance(uid)
                .ifSuccessElse {
                    val data = it.data as QueryCurrencyResponse
                    _amount.value = data.amount
                    _conchAmount.value = data.conchAmount
                    _balance.value = Balance(data.amount, data.conchAmount)
                }
        }
    }

    /**
     * 记录-支付方式序列号
     */
    fun savePayIndex(payAmount: Int) {
        // Falls back to index 2 when no index has been stored yet.
        val oldIndex =
            SPUtil.getDefault().getIntOrDefault("pay_index", 2)
        // The option list depends on whether the user has recharged, and only the first element of
        // each pair is compared with the amount.
        val payTypes = PayConstantKt.getPayOptions(user.hasRecharged != 0).map { it.first }
        val newIndex = payTypes.indexOf(payAmount)
        // Writes only when the amount is in the list and the index changed; for example, an amount
        // missing from the list gives -1 and stores nothing.
        if (newIndex != -1 && oldIndex != newIndex) {
            SPUtil.getDefault().putValue("pay_index", newIndex)
        }
    }

    private fun wxPay(
        money: Int,
        type: Int = 0,
        subType: Int = 0,
        roomId: String?,
        extra1: String? = "",
        extra2: String? = "",
        extra3: String? = "",
    ) {
        // Loading is switched on through a separate coroutine on Main, so it may be set just after
        // the order request starts.
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                _loading.value = true
            }
        }
        Timber.d("money=$money")
        // The order amount is money times 100, for example 6 becomes 600.
        val amount = money * 100
        // 仅充值类型为 2 时使用传入的子类型作为渠道
        val channelType = if (type == 2) subType else 1
        val params = Mobile.payOrderRequest(
            uid,
            amount,
            ProtocolUtils.fromType,
            roomId,
            null,
            type,
            channelType,
            extra1,
            extra2,
            extra3
        )

        // The also block clears loading before the success or failure branch runs, so the spinner
        // stops whatever the response is.
        appScope.launch {
            dispatchResponse {
                NetManager.mobileService.wxPay(body = NetManager.createStampedRequestBody(params))
            }.also {
                _loading.value = false
            }.onSuccessElse {
                val result = it.data as NetWXPayResult
                // The order id, type and money are saved in wxPayStatusManager before the channel
                // is chosen, so they are recorded for all three channels.
                wxPayStatusManager.updateRechargeParams(
                    RechargeParams(
                        result.orderId,
                        type,
                        money,
                    )
                )
                when (result.payChannelType) {
                    // 原生微信支付
                    0 -> {
                        try {
                            // toPayReq can throw JSONException; it is caught, so a bad payload
                            // only prints a trace and no request is posted.
                            val bean = result.toPayReq()
                            _wxRequest.value = bean
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // 第三方网页支付
                    1 -> {
                        // Navigates only when payUrl is non-null and non-empty; otherwise nothing
                        // visible happens.
                        result.payUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                            ARouter.getInstance()
                                .build("/sdk/activity/third_party_wx_pay")
                                .withString("roomId", roomId)
                                .withString("actUrl", url)
                                .navigation()
                        }
                    }

                    // 小程序支付
                    2 -> {
                        // The response's appId becomes the mini program userName and payUrl
                        // becomes its path, with a null payUrl turned into an empty path.
                        val userName = result.appId
                        val path = result.payUrl.orEmpty()
                        val ivpWxPayRequest = WXLaunchMiniProgram.Req().apply {
                            this.userName = userName
                            this.path = path
                            miniprogramType = 0
                        }
                        _wxRequest.value = ivpWxPayRequest
                    }

                    else -> {

                    }
                }
            }
        }
    }


    private fun zfbPay(
        money: Int,
        type: Int = 0,
        subType: Int = 0,
        roomId: String?,
        extra1: String? = "",
        extra2: String? = "",
        conch: Int = 1000,
        extra3: String?,
    ) {
        rechargeType = type
        rechargeMoney = money
        // The product text shows money times conch, for example 6 with the default 1000 gives
        // 6000.
        val amount = money * conch
        val productName = application.getString(
            com.welvidor.natives.ivp.resource.R.string.imi_pay_zfb_product_introduce,
            amount
        )
        val goodsPrice = decimalFormat.format(money)
        val params = Mobile.payRequest(
            uid,
            productName,
            goodsPrice,
            roomId,
            type,
            subType,
            extra1,
            extra2,
            extra3
        )
        // Set directly with setValue, so zfbPay must be called on the main thread.
        _loading.value = true

        appScope.launch {
            dispatchResponse {
                NetManager.mobileService.zfbPay(body = NetManager.createStampedRequestBody(params))
            }.also {
                _loading.value = false
            }.onSuccessElse {
                val data = it.data as NetZFBPayParams
                // Null fields become empty strings, so a response with no sign still yields a
                // string, just with empty quoted values.
                val orderInfo = URLDecoder.decode(data.orderInfo ?: "")
                val sign = data.sign ?: ""
                val signType = data.signType ?: ""
                // For example, orderInfo a=1, sign s and signType t merge into
                // a=1&sign="s"&sign_type="t".
                val mergeOrderInfo = "$orderInfo&sign=\"$sign\"&sign_type=\"$signType\""
                Log.i("orderInfo=$orderInfo   sign=$sign   sign_type=$signType")
                _zfbOrderInfo.value = mergeOrderInfo
            }
        }
    }

    /**
     * Parses the raw result through Result; any exception while handling it is caught and only the
     * raw text is logged.
     */
    fun onPayResult(result: String) {
        Log.i(result)
        try {
            val payResult = Result(result)
            val resultStatus = payResult.resultStatus

            // <1、返回码为“9000” 订单支付成功 
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showShortResource(R.string.imi_toast_charge_charge_sucess)
                val event = RechargeSuccessEvent()
                val type = rechargeType
                // Read before hasRecharged may change, so the event reports the user's state from
                // before this payment.
                val isFirstRecharge = user.hasRecharged == 0
                // <2、首冲的处理】
                if (type != 1
                    && type != 5
                    && isFirstRecharge
                ) {
                    // Marking happens only for a first recharge whose type is neither 1 nor 5, and
                    // both the in-memory user and UserDao are updated.
                    user.hasRecharged = 1
                    UserDao.markRecharged()
                }

                // For other types event.type keeps the value RechargeSuccessEvent gives it by
                // default.
                if (type == 1 || type == 5) {
                    event.type = type
                }
                event.money = rechargeMoney
                event.firstRecharge = isFirstRecharge
                EventBus.getDefault().post(event)

                // Stays true until resetRechargeSuccess is called, so observers see the success
                // once per reset.
                _rechargeSuccess.value = true
            } else if (TextUtils.equals(resultStatus, "8000")) { // <2、返回码为“8000”，代表支付结果处理中 】
                ToastUtil.showShortResource(R.string.imi_toast_charge_charge_wait)
            } else { // <3、其它返回码，代表支付失败】
                ToastUtil.showShortResource(R.string.imi_toast_charge_charge_fail)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(result)
        }
    }

    fun resetRechargeSuccess() {
        _rechargeSuccess.value = false
    }

    fun onPayIdle(payId: String = "", goldCount: Int = 21) {
    }


    /**
     * 一元购 入口
     */

    fun rechargeOneYuan(roomId: String) {
        // A WX payment of 1 with subType 0; wxPay turns subType 0 into channel 1 unless the
        // ONE_YUAN value equals 2.
        pay(PayType.WX.value, 1, RechargeType.ONE_YUAN.value, 0, roomId, "", "")
    }

    /**
     * 开始支付
     *
     * @param payType   支付方式
     * @param money     充值金额
     * @param type      充值类型
     * @param subType   微信支付子类型
     * @param roomId    房间ID
     * @param extra1    附加参数
     * @param extra2    附加参数
     * @param conch     支付宝商品说明中每元对应的数量
     */
    fun pay(
        payType: Int,
        money: Int,
        type: Int = 0,
        subType: Int = 0,
        roomId: String? = "",
        extra1: String? = "",
        extra2: String? = "",
        conch: Int = 1000,
    ) {
        // When payment is intercepted, only payEnabled is raised; nothing is saved and no order is
        // created.
        if (CommonData.payIntercepted) {
            _payEnabled.value = true
            return
        }
        // The index is saved from the original money, before any price scaling.
        savePayIndex(money)

        // Integer scaling to four fifths rounds down, for example 100 becomes 80 and 7 becomes 5.
        val price = if (Utils.isDisabled()) {
            money.times(4).div(5)
        } else {
            money
        }

        CommonData.rechargeType = type
        CommonData.rechargeMoney = price
        if (payType == PayType.WX.value) {
            // The limit is checked against the scaled price, so money 3500 scaled to 2800 is
            // allowed through.
            if (price > 3000) {
                ToastUtil.showShortResource(R.string.imi_toast_charge_wx_more_than_3000)
                return
            } else {
                // No extra3 is available in this method, so an empty one is passed.
                wxPay(price, type, subType, roomId, extra1, extra2, "")
            }
        } else if (payType == PayType.ZFB.value) {
            zfbPay(price, type, subType, roomId, extra1, extra2, conch, "")
        }

        // The last pay way is stored even when payType matched neither branch, but not after the
        // WX limit returns early.
        val lastPayType = SPUtil.getDefault().getIntOrDefault("SP_KEY_LAST_PAYWAY", PayType.ZFB.value)
        if (lastPayType != payType) {
            SPUtil.getDefault().putValue("SP_KEY_LAST_PAYWAY", payType)
        }
    }

    /**
     * 开始支付（带附加参数），发起前稍作延迟
     */
    suspend fun payWithExtra(
        payType: Int,
        money: Int,
        type: Int = 0,
        subType: Int = 0,
        roomId: String?,
        extra1: String? = "",
        extra2: String? = "",
        conch: Int = 1000,
        extra3: String = "",
    ) {
        if (CommonData.payIntercepted) {
            _payEnabled.value = true
            return
        }
        savePayIndex(money)

        val price = if (Utils.isDisabled()) {
            money.times(4).div(5)
        } else {
            money
        }

        CommonData.rechargeType = type
        CommonData.rechargeMoney = price
        // Unlike pay, this waits 100 ms before ordering, passes extra3 through, and does not store
        // the last pay way.
        withContext(Dispatchers.Default) {
            delay(100)
        }
        if (payType == PayType.WX.value) {
            if (price > 3000) {
                ToastUtil.showShortResource(R.string.imi_toast_charge_wx_more_than_3000)
                return
            }
            wxPay(price, type, subType, roomId, extra1, extra2, extra3)
        } else if (payType == PayType.ZFB.value) {
            zfbPay(price, type, subType, roomId, extra1, extra2, conch, extra3)
        }
    }

    fun showRoomRecharge(
        roomId: String = "",
        type: Int = 21,
        needGoldAmount: Int? = null,
    ) {
        // A non-positive uid opens the login screen instead of the room recharge bundle.
        if (uid <= 0) {
            NavUtil.openLogin()
        } else {
            // postValue lets this run off the main thread, and the current gold from
            // balanceRepository goes into the bundle.
            _roomRechargeBundle.postValue(
                RoomRechargeBundle(type, roomId, balanceRepository.getGold(), needGoldAmount)
            )
        }
    }

    /**
     * Parses a result string made of key={value} parts separated by semicolons into resultStatus,
     * result and memo.
     */
    internal class Result(rawResult: String) {
        var resultStatus: String? = null
        var result: String? = null

        private var memo: String? = null


        init {
            try {
                // For example, resultStatus={9000};memo={};result={x} splits into three parts,
                // each checked against all three key prefixes.
                val resultParams = rawResult.split(";".toRegex()).toTypedArray()
                for (resultParam in resultParams) {
                    if (resultParam.startsWith("resultStatus")) {
                        resultStatus = gatValue(resultParam, "resultStatus")
                    }
                    if (resultParam.startsWith("result")) {
                        this.result = gatValue(resultParam, "result")
                    }
                    if (resultParam.startsWith("memo")) {
                        memo = gatValue(resultParam, "memo")
                    }
                }
            } catch (e: Exception) {
                // Any throw stops the loop, so parts after the failing one are not parsed and
                // their fields stay null.
                e.printStackTrace()
            }

        }

        private fun gatValue(content: String, key: String): String {
            val prefix = "$key={"
            // Takes the text between "key={" and the last closing brace, for example memo={ok}
            // gives ok; a part with no closing brace throws.
            return content.substring(content.indexOf(prefix) + prefix.length, content.lastIndexOf("}"))
        }

        override fun toString(): String {
            // Rebuilds the same key={value} layout that the constructor parses.
            return "resultStatus={$resultStatus};memo={$memo};result={$result}"
        }
    }
}
