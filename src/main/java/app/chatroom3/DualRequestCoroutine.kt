/*
 * Runs both prefetch kinds concurrently in the given scope and waits for each. It passes the first
 * result to ifSuccessCheck, together with an ActivityGiftJsonBuilder that carries the second
 * result, the ids and the source.
 */
package app.chatroom3

import app.chat3.ActivityGiftJsonBuilder
import app.network.error.ifSuccessCheck
import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class DualRequestCoroutine(
    private val owner: ChatRoomStateViewModel,
    private val userId: String,
    private val roomId: String,
    private val source: String,
) {
    internal suspend fun run(scope: CoroutineScope) {
        val deferred1 = scope.async { PrefetchCoroutine(0, owner).run() }
        val deferred2 = scope.async { PrefetchCoroutine(1, owner).run() }
        // Both results must be HttpResult, or these casts throw.
        val result1 = deferred1.await() as HttpResult<*>
        val result2 = deferred2.await() as HttpResult<*>
        ifSuccessCheck(result1, ActivityGiftJsonBuilder(result2, owner, userId, roomId, source, 1))
    }
}
