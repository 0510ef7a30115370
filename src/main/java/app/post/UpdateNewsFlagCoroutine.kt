/*
 * Sends a flag update for a post (cmd 24 on route 2469) with the user id and post id. A success
 * result goes to a PostActionHandler of kind 3 built with the same id and flag.
 */
package app.post

import app.post.ui.PostActionHandler
import app.network.error.ifSuccessElseReport
import app.ui2.LogHolder
import com.welvidor.ivp.core.api.model.SimpleResult

suspend fun PostListViewModel.updateNewsFlagCoroutine(
    id: Int,
    flag: Boolean
) {
    // true is sent as 1 and false as 0.
    val newsFlag =
        if (flag) 0x01
        else 0x00
    LogHolder.logger.d { "$id" }
    val params = hashMapOf("userId" to user.uid,
        "cmd" to 24,
        "newsId" to id,
        "flag" to newsFlag)
    routeHelper.run {
        runWithMap<SimpleResult>(2469, params)
    }.ifSuccessElseReport {
        PostActionHandler(
            this,
            id,
            flag,
            3,
        ).invoke(it)
    }
}
