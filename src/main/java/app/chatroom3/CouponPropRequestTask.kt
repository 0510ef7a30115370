package app.chatroom3

import app.network.error.requestResult
import app.ui.SuspendRequestFunction
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.mainpage.CommonResultResponse

class CouponPropRequestTask(private val userId: Int, private val propSn: Int, private val pid: Int) {

    /**
     * Returns the raw result with no failure handling; callers must check Success and Failure
     * themselves.
     */
    suspend fun execute(): HttpResult<CommonResultResponse> {
        val map = hashMapOf<String, Any?>(
            "userId" to userId,
            "propSn" to propSn,
            "pid" to pid
        )
        return requestResult(SuspendRequestFunction(24, map)) as HttpResult<CommonResultResponse>
    }
}
