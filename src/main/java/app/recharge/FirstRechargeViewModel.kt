package app.recharge

import androidx.lifecycle.MutableLiveData
import app.network.error.requestResult
import app.ui2.CommonUtils
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.pay.FirstRechargePackInfo
import com.welvidor.natives.ivp.common.pay.RechargeAdditionalInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

/**
 * The recharge panel's view model: the pay ways, the recharge tips, the first-recharge packs
 * ([loadStatusList]) and whether the user has recharged before.
 */
@HiltViewModel
class FirstRechargeViewModel @Inject constructor(
    val badgeDao: BadgeDao,
    /** Outlives the panel, for requests sent while it closes. */
    val appScope: CoroutineScope,
) : BaseViewModel() {
    val user: User = CommonUtils.getUser()

    /** Read once from the cached user. */
    var hasRecharged = CommonUtils.hasRecharged()

    val packInfoList = MutableLiveData<List<FirstRechargePackInfo>>()

    /** The pay ways; null until loaded. */
    val chargeTypeFlow = MutableStateFlow<ChargeTypeResponseBean?>(null)

    /** The recharge tips; null until loaded. */
    val discountState = MutableStateFlow<RechargeAdditionalInfo?>(null)
    val discountFlow get() = discountState

    /** Where the recharge got to; the panel closes on [RechargeStatus.SUCCESS]. */
    val rechargeStatusFlow = MutableSharedFlow<RechargeStatus>(extraBufferCapacity = 1)

    /** Whether [loadRechargeStatus] has run, so a recreated view does not load again. */
    var statusLoaded = false

    /** Whether the user has signed the automatic payment agreement. */
    var agreementSigned = false

    /** Reports the automatic payment agreement switch ("type" 1 signed, 0 not); the tree gives no request id (ACID) for it. */
    fun setAutomaticPaymentAgreement(map: Map<String, Any>): HttpResult<Any> =
        HttpResult.Failure(-1, "no request id for setAutomaticPaymentAgreement in this build")

    /** Loads the pay ways, and the first-recharge packs for a user who has not recharged. */
    suspend fun loadRechargeStatus() {
        statusLoaded = true
        val payWay = requestResult {
            NetManager.mobileService.rechargePayWay(body = NetManager.createRequestBody(Mobile.versionIdRequest()))
        }
        if (payWay is HttpResult.Success) {
            chargeTypeFlow.value = payWay.data
        }
        if (!hasRecharged) {
            loadStatusList()
        }
    }
}
