/*
 * Sends command 14 for newsId through the route helper with code 2469, encoding flag as 1 or 0. It
 * runs callback only from ifSuccessElseReport's success block.
 */
package app.post

import util.logInfo
import app.network.error.ifSuccessElseReport

internal class SetNewsFlag(
    private val viewModel: PostListViewModel,
    private val newsId: Int,
    private val flag: Boolean,
    private val callback: () -> Unit,
) {
    suspend operator fun invoke() {
        logInfo()

        val params = hashMapOf(
            "userId" to viewModel.user.uid,
            "cmd" to 14,
            "newsId" to newsId,
            "flag" to if (flag) 1 else 0,
        )

        val result = viewModel.routeHelper.runWithMap<Any>(2469, params)

        result.ifSuccessElseReport {
            callback()
        }
    }
}
