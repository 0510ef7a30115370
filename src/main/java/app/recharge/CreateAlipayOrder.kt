/*
 * Places an order through a request sent with code 23, using the owner RechargeViewModel's user
 * repository, context, money formatter and loading flag. It first waits for the signed-in uid and
 * sends nothing if there is none, leaving that case to the owner's session-error handler.
 * Otherwise it fills a parameter map and sends it. It then clears the loading flag and hands the
 * result to a CallbackDispatcher built with the owner, amount and 23.
 */
package app.recharge

import app.love.CallbackDispatcher
import app.network.error.ifSuccessElseHandle
import app.network.error.requestResult
import app.recharge.RechargeViewModel.Companion.handleSessionError
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.resource.R
import gift.TeenagerModeRequest

// 支付宝支付创意玩法
internal class CreateAlipayOrder(
    private val owner: RechargeViewModel,
    private val rechargeType: Int,
    private val amount: Int,
    private val unitPrice: Int,
    private val roomId: String,
    private val imgType: Int,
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
        val context = owner.context
        // The subject string formats the product of unitPrice and amount, so unitPrice 10 and
        // amount 6 give 60, while totalFee formats amount alone through moneyFormat.
        val subject = context.getString(R.string.imi_pay_zfb_product_introduce, unitPrice * amount)
        val totalFee = owner.moneyFormat.format(amount)

        val paramsMap = ImiRequestMap()
        paramsMap.put("uid", uid)
        paramsMap.put("subject", subject)
        paramsMap.put("totalFee", totalFee)
        paramsMap.addFromType()
        paramsMap.addVendorId()
        paramsMap.put("gameActivity", 1)
        paramsMap.put("roomId", roomId)
        paramsMap.put("type", rechargeType)
        paramsMap.put("imgType", imgType)
        paramsMap.put("thirdOrderId", thirdOrderId)
        paramsMap.put("productName", productName)
        paramsMap.put("extra", extra)

        val result = requestResult(
            TeenagerModeRequest(paramsMap, null, 23)
        )
        // The loading flag is cleared before the result is checked, so it goes off on failure as
        // well as on success.
        owner.loadingState.value = false
        ifSuccessElseHandle(result, CallbackDispatcher(owner, amount, 23)::invoke)
    }
}
