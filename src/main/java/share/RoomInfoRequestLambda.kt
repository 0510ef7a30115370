/*
 * Posts the user and room IDs through the room API and logs the outcome, warning with the full
 * response on any failure.
 */
package share

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import app.ui2.LogHolder

internal suspend fun RoomInfoRequestLambda(viewModel: ShareViewModel, roomId: String) {
    val uid = viewModel.user.uid
    val params = ImiRequestMap().apply {
        addUserId()
        put("roomId", roomId)
    }
    // The body type is Any? because only success or failure is checked.
    val response = viewModel.roomApi.awaitResult<Any?>(2424, params)
    when (response) {
        is HttpResult.Success -> {
            LogHolder.logger.logInfo()
        }
        else -> LogHolder.logger.logWarn(response.toString())
    }
}
