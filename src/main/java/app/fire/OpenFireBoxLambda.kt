/*
 * Sends an open request with cmd 2, the user, the room and boxNo through RouteHelper. On success
 * it passes the message and the box number to onFireBoxOpened.
 */
package app.fire

import app.network.error.ifSuccessElseReport
import app.router.RouteHelper
import com.welvidor.natives.ivp.common.bean.HttpResult

/**
 * 开宝箱
 */
internal suspend fun FireViewModel.openFireBox(boxNo: Int) {
    val param = hashMapOf<String, Any?>(
        "cmd" to 2,
        "userId" to user.uid,
        "roomId" to roomId,
        "no" to boxNo,
    )
    val result = RouteHelper.runWithMap(2464, param) as HttpResult<*>

    result.ifSuccessElseReport { msg ->
        onFireBoxOpened(msg, boxNo)
    }
}
