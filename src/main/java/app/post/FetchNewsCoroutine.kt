/*
 * Requests the post's news through routeHelper (route 2469, cmd 15) with the user id, post id and
 * a page flag of 1 or 0; the result goes to ifSuccessElseReport with a MultiLambda of kind 13
 * wrapping postUpdateAction.
 */
package app.post

import app.fire.MultiLambda
import app.network.error.ifSuccessElseReport
import app.ui2.LogHolder
import app.decoration.ui.PostUpdateAction

internal suspend fun PostListViewModel.fetchNewsCoroutine(
    postId: Int,
    nextPage: Boolean,
    postUpdateAction: PostUpdateAction,
) {
    LogHolder.logger.d { "$postId" }
    val params = hashMapOf("userId" to user.uid,
        "cmd" to 15,
        "newsId" to postId,
        "flag" to if (nextPage) 1 else 0)
    routeHelper.run {
        runWithMap<Any?>(2469, params)
    }.ifSuccessElseReport(
        MultiLambda(13, postUpdateAction)
    )
}
