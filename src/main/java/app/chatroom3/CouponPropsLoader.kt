/*
 * Fetches the coupon prop list for a user on the IO dispatcher and publishes it to couponPropList
 * once back on the caller's context.
 */
package app.chatroom3

import com.welvidor.ivp.core.api.model.CouponPropsResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.error.requestResult
import com.welvidor.natives.ivp.chatroom.viewmodel.requestCouponPropsResult

suspend fun LiveRoomViewModel.loadCouponProps(userId: Int) {
    val result = withContext(Dispatchers.IO) {
        val map = hashMapOf<String, Any>("userId" to userId)
        requestResult { requestCouponPropsResult(map) }
    }
    if (result is HttpResult.Success) {
        // A null or empty list, or any non-success result, keeps the previous value.
        if (!result.data.list.isNullOrEmpty()) {
            couponPropList.value = result.data.list!!
        }
    }
}
