/*
 * Fetches one page of a room's love ranking for LoveHostViewModel. load builds a request map
 * holding the user id, room id and page number, then sends it as request code 4. On success it
 * posts LoveRankingSuccess tagged with the page number into the view model's _result. Any other
 * outcome first goes through handleResult, then posts LoveRankingFailure.
 */
package app.love

import app.ui.RequestAction
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.response.NetLoveRankingInfo
import app.network.error.handleResult
import app.network.error.requestResult

class LoveRankingLoader(
    private val viewModel: LoveHostViewModel,
    private val pageNumber: Int,
) {
    /**
     * Must be called from a coroutine. postValue lets the result be delivered from whatever thread
     * requestResult resumes on.
     */
    suspend fun load() {
        val currentResult = viewModel._result
        val roomId = viewModel.roomId
        val map = ImiRequestMap()
        map.addUserId()
        map["roomId"] = roomId
        map["pageNo"] = pageNumber
        val request = RequestAction(
            requestMap = map,
            requestCode = 4
        )
        when (val result = requestResult(request)) {
            is HttpResult.Success -> {
                // The page number is carried along so the observer can tell which page the data
                // belongs to.
                currentResult.postValue(LoveRankingSuccess(pageNumber, result.data as NetLoveRankingInfo))
            }

            else -> {
                handleResult(result)
                currentResult.postValue(LoveRankingFailure)
            }
        }
    }
}
