/*
 * Creates a recharge order through a request sent with code 22. A missing uid goes to the owner's
 * session-error handler and nothing is sent. Otherwise the parameter map is built from the
 * constructor values and the app code. After the request, the owner's loading flag is cleared and
 * the result is passed to a ChatResponseHandler with the type, amount, room and the value 2.
 */
package app.recharge

import app.chat4.ChatResponseHandler
import app.network.error.ifSuccessElseHandle
import app.network.error.requestResult
import app.recharge.RechargeViewModel.Companion.handleSessionError
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import gift.TeenagerModeRequest

internal class CreateRechargeOrder(
    private val owner: RechargeViewModel,
    private val rechargeType: Int,
    private val amount: Int,
    private val roomId: String,
    private val vendorId: Int,
    private val thirdOrderId: String,
    private val productName: String,
    private val extra: String
) {
    suspend operator fun invoke() {
        val uid = owner.userRepository.awaitAuthenticatedUid()
        if (uid == null) {
            owner.handleSessionError(rechargeType, amount)
            return
        }

        val version = IvpCommonUtils.appCode

        val paramsMap = ImiRequestMap()
        paramsMap.put("uid", uid)
        // Fee is amount multiplied by 100, so amount 6 is sent as 600.
        paramsMap.put("totalFee", amount * 100)
        paramsMap.put("fromType", version)
        paramsMap.put("roomId", roomId)
        // The key vendorId is sent as null, while the constructor's vendorId value goes out under
        // the imgType key two lines below.
        paramsMap.put("vendorId", null)
        paramsMap.put("type", rechargeType)
        paramsMap.put("imgType", vendorId)
        paramsMap.put("thirdOrderId", thirdOrderId)
        paramsMap.put("productName", productName)
        paramsMap.put("extra", extra)
        paramsMap.put("h5Pay", "2")

        val result = requestResult(
            TeenagerModeRequest(paramsMap, null, 22)
        )
        owner.loadingState.value = false
        ifSuccessElseHandle(result, ChatResponseHandler(owner, rechargeType, amount, roomId, 2))
    }
}
