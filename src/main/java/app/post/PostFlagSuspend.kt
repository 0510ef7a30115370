/*
 * Requests a flag for one post, sending the current user's id and the post id. A successful result
 * goes to a CallbackDispatcher built for that post.
 */
package app.post

import app.love.CallbackDispatcher
import app.network.error.ifSuccessElseReport
import app.ui2.LogHolder

class PostFlagSuspend(private val owner: PostListViewModel, private val postId: Int) {
    suspend fun loadFlag() {
        LogHolder.logger.logDebug()
        val result = owner.routeHelper.runWithMap<Any?>(2469, hashMapOf("userId" to owner.user.uid, "cmd" to 3, "id" to this.postId))
        ifSuccessElseReport(result) { CallbackDispatcher(owner, postId, 15).invoke(it) }
    }
}
