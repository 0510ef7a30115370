/*
 * Wraps requestCollectCouponProp for one coupon prop and returns its HttpResult unhandled, so the
 * caller decides on dispatcher, toasts and error handling.
 */
package app.chatroom3

import com.welvidor.natives.ivp.chatroom.viewmodel.requestCollectCouponProp
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.mainpage.CommonResultResponse

class CouponPropRequestTask(private val userId: Int, private val propSn: Int, private val pid: Int) {

    suspend fun execute(): HttpResult<CommonResultResponse> {
        return requestCollectCouponProp(userId, propSn, pid)
    }
}
