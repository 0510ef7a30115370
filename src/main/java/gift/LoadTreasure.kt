/*
 * Sends a treasure request built from the given map and passes the HttpResult to
 * ifSuccessElseReport with a mode-0 TreasureListHandler, which fills the view model's treasure
 * gifts.
 */
package gift

import app.network.error.ifSuccessElseReport
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap

internal suspend inline fun GiftViewModel.loadTreasure(requestMap: ImiRequestMap) {
    val httpResult = requestResult(TeenagerModeRequest(requestMap, null, 1)) as HttpResult<*>
    ifSuccessElseReport(httpResult, TreasureListHandler(this, 0))
}
