/*
 * Sends a paid love purchase for the host held by LoveRankViewModel, then turns the HTTP outcome
 * into LovePayResult values on its rank LiveData. The view model supplies hostId and also receives
 * the hideLoading call.
 */
package app.love

import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.love.LovePayResult

class BuyLoveCoroutine(
    private val viewModel: LoveRankViewModel,
    private val month: Int
) {

    suspend operator fun invoke() {
        val hostId = viewModel.hostId
        // The request carries the current user through addUserId, the host id as emceeId, and the
        // month count given to the constructor.
        val params = ImiRequestMap().apply {
            addUserId()
            put("emceeId", hostId)
            put("month", month)
        }

        val result = requestResult { NetManager.mobileService.buyLove(body = NetManager.createStampedRequestBody(params)) }
        // Loading is hidden before any branch runs, so it clears on every outcome; the setValue
        // calls below need the main thread.
        viewModel.hideLoading()
        when (result) {
            is HttpResult.Success -> viewModel.rank.setValue(LovePayResult.Success(result.data))
            is HttpResult.Failure -> {
                // Only code 10431 posts Insufficient; other failures reach handleResult alone and
                // leave rank unchanged. Errors always post Error.
                if (result.code == 10431) {
                    viewModel.rank.setValue(LovePayResult.Insufficient)
                }
                result.handleResult()
            }
            is HttpResult.Error -> {
                viewModel.rank.setValue(LovePayResult.Error)
                result.handleResult()
            }
        }
    }

}
