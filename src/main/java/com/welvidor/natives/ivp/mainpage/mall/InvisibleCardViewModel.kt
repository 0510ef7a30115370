/*
 * Holds the invisible card's buy state for the fragment: whether buying is allowed, and the button
 * label. cardStatus and buyCard each send a stamped, empty-body request inside viewModelScope.
 * Each one acts only through ifSuccessElse, turning server codes into LiveData values and toasts.
 * Writes go through the private MutableLiveData fields, and observers see only the read-only
 * views.
 */
package com.welvidor.natives.ivp.mainpage.mall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.entity.BuyInvisibleCardResponse
import com.welvidor.natives.ivp.chatroom.entity.InvisibleCardStatusResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import kotlinx.coroutines.launch

class InvisibleCardViewModel : ViewModel() {
    private val mutableCardAvailable = MutableLiveData<Boolean>()
    val cardAvailable: LiveData<Boolean> = mutableCardAvailable

    private val mutableStatusText = MutableLiveData<String>()
    val statusText: LiveData<String> = mutableStatusText

    /**
     * Sets fixed values, making the card buyable with a plain label, without making any request.
     */
    fun loadCardStatus() {
        mutableCardAvailable.value = true
        mutableStatusText.value = "购买隐身卡"
    }

    fun buyInvisibleCard() {
        ToastUtil.showShortIfNotEmpty("待实现")
    }

    fun buyCard() {
        viewModelScope.launch {
            // A result code that is not 0 to 5 matches no branch, so nothing changes and no toast
            // is shown.
            requestBuyInvisibleCard().ifSuccessElse { success ->
                when (success.data.result) {
                    // 0: 购买成功
                    0 -> {
                        // After a purchase the button is disabled, and its label switches to the
                        // expiry time.
                        mutableCardAvailable.value = false
                        mutableStatusText.value = "到期时间：${success.data.validTime}"
                        ToastUtil.showShortIfNotEmpty("购买成功")
                    }

                    // 1: 已经购买
                    1 -> {
                        // The availability flag is left as it was, and only the label moves to the
                        // expiry time.
                        mutableStatusText.value = "到期时间：${success.data.validTime}"
                        ToastUtil.showShortIfNotEmpty("已经购买")
                    }
                    // 2: VIP9及以上无需购买
                    2 -> {
                        ToastUtil.showShortIfNotEmpty("VIP9及以上无需购买")
                    }
                    // 3: VIP等级不够
                    3 -> {
                        ToastUtil.showShortIfNotEmpty("VIP等级不够")
                    }
                    // 4: 余额不足
                    4 -> {
                        ToastUtil.showShortIfNotEmpty("余额不足")
                    }
                    // 5: 主播不能购买
                    5 -> {
                        ToastUtil.showShortIfNotEmpty("主播不能购买")
                    }
                }
            }
        }
    }

    fun cardStatus() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly here is
            // allowed.
            requestInvisibleCard().ifSuccessElse {
                // status 0: 可以购买， 1：已经拥有 2：已经购买
                mutableCardAvailable.value = it.data.status == 0
                mutableStatusText.value = when (it.data.status) {
                    1 -> "已拥有"
                    2 -> "到期时间：${it.data.validTime}"
                    else -> "${it.data.price}金豆/${it.data.days}天 立即购买"
                }
            }
        }
    }

    private suspend fun requestBuyInvisibleCard(): HttpResult<BuyInvisibleCardResponse> {
        // Both requests send a stamped body built from an empty map, and dispatchResponse turns
        // the service call into an HttpResult.
        return dispatchResponse {
            NetManager.mobileService.buyInvisibleCard(
                body = NetManager.createStampedRequestBody(hashMapOf<String, Any>())
            )
        }
    }

    private suspend fun requestInvisibleCard(): HttpResult<InvisibleCardStatusResponse> {
        return dispatchResponse {
            NetManager.mobileService.invisibleCardStatus(
                body = NetManager.createStampedRequestBody(hashMapOf<String, Any>())
            )
        }
    }
}
