/*
 * Requests limited activities for a user id. On success with a non-empty list, it publishes the
 * first activity's icon through the view model's notifyMutable; otherwise that value is left as it
 * was.
 */
package app.chatroom3

import app.network.error.requestResult
import app.ui.SuspendRequestFunction
import com.welvidor.natives.ivp.chatroom.entity.LimitedActivityResponse
import com.welvidor.natives.ivp.common.bean.HttpResult

internal class LimitedActivityIconCoroutine(private val viewModel: LiveRoomViewModel, private val userId: Int) {
    internal suspend fun run() {
        val params = hashMapOf<String, Any?>(Pair("userId", userId))
        val result = requestResult(SuspendRequestFunction(27, params, null))

        if (result is HttpResult.Success<*>) {
            // Assumes that a successful result carries a LimitedActivityResponse.
            val response = result.data as LimitedActivityResponse
            val activities = response.limitedList
            if (activities.isNotEmpty()) {
                viewModel.notifyMutable.value = activities[0].icon
            }
        }
    }
}
