/*
 * Loads the data for the recharge screen and exposes it as LiveData: payment options,
 * first-recharge packs, and a pair of VIP and discount prompt strings. The user is read once, and
 * its hasRecharged flag decides which loads run. init always requests payment options, and it
 * loads the prompts only for users who have already recharged. First-recharge packs are fetched on
 * request, and only while the flag is false. markRecharged sets the flag and then loads the
 * prompts. Every request runs in viewModelScope.
 */
package com.welvidor.natives.ivp.common.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkFirstRechargeInfo
import com.welvidor.ivp.core.api.model.NetworkRechargeDiscountInfo
import com.welvidor.ivp.core.api.model.NetworkRechargeVipInfo
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean
import com.welvidor.natives.ivp.common.http.dispatchData
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.util.ProtocolUtils
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class RechargeInfoViewModel @Inject constructor(
    private val badgeDao: BadgeDao
) : ViewModel() {

    private val _payWayInfo = MutableLiveData<ChargeTypeResponseBean>()
    val payWayInfo: LiveData<ChargeTypeResponseBean> = _payWayInfo

    private val _additionalInfo = MutableLiveData<RechargeAdditionalInfo>()
    val additionalInfo: LiveData<RechargeAdditionalInfo> = _additionalInfo

    private val _firstRechargePacks = MutableLiveData<List<FirstRechargePackInfo>>()
    val firstRechargePacks: LiveData<List<FirstRechargePackInfo>> = _firstRechargePacks

    /**
     * Every request below sends the uid taken from this object.
     */
    private val user: User = UserDao.getUser()
    /**
     * A nonzero value counts as recharged. Assigning this public var directly starts no loads,
     * while markRecharged also loads the prompts.
     */
    var hasRecharged = user.hasRecharged != 0

    init {
        getPayWay()
        if (hasRecharged) {
            getRechargeAdditionalInfo()
        }
    }

    fun getFirstRechargeInfo() {
        // Users who have recharged get nothing here, so firstRechargePacks keeps whatever value it
        // already had.
        if (hasRecharged) return

        viewModelScope.launch {
            val result = requestFirstRechargeInfo()
            if (result is HttpResult.Success) {
                // toModel runs on Dispatchers.Default. The assignment after this block happens
                // back on viewModelScope's main dispatcher, where setting value is allowed.
                val model = withContext(Dispatchers.Default) {
                    result.data.dataList.map {
                        it.toModel(badgeDao)
                    }
                }
                _firstRechargePacks.value = model
            }
        }
    }

    fun getPayWay() {
        viewModelScope.launch {
            requestPayWay().ifSuccess {
                val data = it.data
                // The data is posted only when isDisplay is non-null and non-empty. A failed
                // request or an empty list keeps the previous value.
                data.isDisplay?.let { list ->
                    if (list.isNotEmpty()) {
                        _payWayInfo.value = data
                    }
                }
            }
        }
    }

    fun getRechargeAdditionalInfo() {
        viewModelScope.launch {
            // Both requests start together. Awaiting them one after the other still waits for both
            // before any text is built.
            val asyncVipInfo = async { requestRechargeVipInfo() }
            val asyncDiscountInfo = async { requestRechargeDiscountInfo() }
            val vipResult = asyncVipInfo.await()
            val discountResult = asyncDiscountInfo.await()

            var vipInfo = ""
            vipResult.ifSuccess {
                // Type 1 builds a prompt from currVipChargeAmt. Type 2 uses nextVipChargeAmt and
                // the next level: currVipLevel 3 shows VIP4, and null shows VIP1. Any other type,
                // or a failed request, leaves vipInfo empty.
                when (it.data.tipsType) {
                    1 -> {
                        vipInfo = it.data.let { data ->
                            "本月再充值${data.currVipChargeAmt}金豆即可成功保级"
                        }
                    }
                    2 -> {
                        vipInfo = it.data.let { data ->
                            "再充值${data.nextVipChargeAmt}金豆, " +
                                "即可升级到VIP${(data.currVipLevel ?: 0) + 1}！"
                        }
                    }
                }
            }

            var discountInfo = ""
            // dispatchData yields the body or null. Only a body with code 200 produces discount
            // text.
            discountResult?.let { data ->
                if (data.code == 200) {
                    try {
                        // For example, an amount of 5 with a limit of 100 gives the capped text,
                        // and a limit of 0 or a missing limit gives the uncapped text. A value
                        // that fails to parse is caught below, which leaves discountInfo empty.
                        val amountAdditional = data.amountAdditional?.toInt() ?: 0
                        val amountAdditionalLimit = data.amountAdditionalLimit?.toInt() ?: 0
                        if (amountAdditional > 0) {
                            discountInfo = if (amountAdditionalLimit > 0) {
                                "每充1元赠送${amountAdditional}豆，每天最多奖励" +
                                    "${amountAdditionalLimit}豆，VIP7以上不封顶"
                            } else {
                                "每充1元额外奖励${amountAdditional}豆！"
                            }
                        }
                    } catch (e: NumberFormatException) {
                        Timber.d(e.toString())
                    }
                }
            }

            // This is posted on every call, even when both strings are empty, so observers always
            // get a result.
            _additionalInfo.value = RechargeAdditionalInfo(vipInfo, discountInfo)
        }
    }

    /**
     * Does nothing once the flag is already true, so the prompts load at most once through this
     * method.
     */
    fun markRecharged() {
        if (!hasRecharged) {
            hasRecharged = true
            getRechargeAdditionalInfo()
        }
    }

    private suspend fun requestFirstRechargeInfo(): HttpResult<NetworkFirstRechargeInfo> {
        val params = hashMapOf<String, Any>(
            "userId" to user.uid
        )
        return dispatchResponse {
            NetManager.mobileService
                .firstRechargePrizeInfo(body = NetManager.createRequestBody(params))
        }
    }

    private suspend fun requestPayWay(): HttpResult<ChargeTypeResponseBean> {
        return dispatchResponse {
            NetManager.mobileService.rechargePayWay(
                body = NetManager.createRequestBody(Mobile.versionIdRequest())
            )
        }
    }

    private suspend fun requestRechargeDiscountInfo(): NetworkRechargeDiscountInfo? {
        val params = hashMapOf<String, Any>(
            "uid" to user.uid,
            "type" to ProtocolUtils.appVersion
        )
        // Unlike the other requests, this one returns only the data, so a failure shows up as
        // null.
        return dispatchData {
            NetManager.mobileService.rechargeDiscountInfo(body = NetManager.createRequestBody(params))
        }
    }

    private suspend fun requestRechargeVipInfo(): HttpResult<NetworkRechargeVipInfo> {
        val params = hashMapOf<String, Any>(
            "uid" to user.uid
        )
        return dispatchResponse {
            NetManager.mobileService.rechargeVipInfo(body = NetManager.createRequestBody(params))
        }
    }
}
