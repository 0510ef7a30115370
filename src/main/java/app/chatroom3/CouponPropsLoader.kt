package app.chatroom3

import com.welvidor.ivp.core.api.model.CouponPropsResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.error.requestResult

/**
 * Runs the request on the IO dispatcher. The list is published only when it is non-empty, so
 * failures and empty lists leave the previous value in place.
 */
suspend fun LiveRoomViewModel.loadCouponProps(userId: Int) {
    val result = withContext(Dispatchers.IO) {
        val map = hashMapOf("userId" to userId)
        requestResult<CouponPropsResponse, Any> {
            Http.post<AnyNetworkResult>(
                uri = HttpConfig.BASE_IP + HttpConstant.COUPON_PROP_LIST, map = map
            ).convert {}
        }
    }
    if (result is HttpResult.Success) {
        if (!result.data.list.isNullOrEmpty()) {
            _balanceSource.value = result.data.list!!
        }
    }
}
