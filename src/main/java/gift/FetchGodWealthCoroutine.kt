/*
 * Fetches the user's god wealth with the map it was built with and, on success, restarts the view
 * model's quick countdown from that value. A failed request leaves the countdown untouched and
 * reports nothing.
 */
package gift

import app.network.error.requestResult
import app.ui2.CommonUtils
import com.welvidor.ivp.core.api.model.NetworkGodWealthInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap

class FetchGodWealthCoroutine(
    private val requestMap: ImiRequestMap,
    private val viewModel: GiftViewModel,
) {
    suspend operator fun invoke() {
        val result = requestResult(TeenagerModeRequest(requestMap, null, 2))
        if (result is HttpResult.Success) {
            // The wealth field goes through unboxLongOrZero before it reaches the countdown.
            val godWealth = CommonUtils.unboxLongOrZero((result.data as NetworkGodWealthInfo).userGodWealth)
            viewModel.startQuickCountdown(godWealth, true)
        }
    }
}
