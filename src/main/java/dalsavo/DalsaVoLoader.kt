/*
 * Fetches the host's fan ranking once and writes it to the view model's mutableRank, with the day,
 * week and month lists each padded to at least five entries by fillRankList. A failed request only
 * logs a warning and leaves the earlier value untouched.
 */
package dalsavo

import util.AppUtils
import com.welvidor.ivp.core.api.model.NetworkDalsaVo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import app.network.error.requestResult
import app.ui2.LogHolder
import com.welvidor.natives.ivp.common.http.NetManager

class DalsaVoLoader(
    private val viewModel: DalsaVoViewModel,
) {
    suspend operator fun invoke() {
        val map: ImiRequestMap =
            AppUtils.buildEmceeRequest(viewModel.currentUser.uid, viewModel.hostId)
        // index is 0 when the screen was opened with a non-empty roomId and 1 otherwise.
        map.put("index", if (viewModel.hasRoom) 0 else 1)
        when (val result = requestResult { NetManager.mobileService.dalsaVo(requestBody = NetManager.createStampedRequestBody(map)) }) {
            is HttpResult.Success<*> -> {
                val data = result.data as NetworkDalsaVo
                viewModel.mutableRank.value = data.copy(
                    dayRank = DalsaVoViewModel.fillRankList(data.dayRank),
                    monthRank = DalsaVoViewModel.fillRankList(data.monthRank),
                    weekRank = DalsaVoViewModel.fillRankList(data.weekRank),
                )
            }
            else -> {
                LogHolder.logWarn("$result")
            }
        }
    }
}
