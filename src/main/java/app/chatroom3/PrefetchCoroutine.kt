/*
 * Returns, by kind, the owner's repository load result for 0, or a requestResult API call for any
 * other kind.
 */
package app.chatroom3

import app.api.ApiCallCoroutine
import app.network.error.requestResult

internal class PrefetchCoroutine(private val kind: Int, private val owner: ChatRoomStateViewModel) {
    internal suspend fun run(): Any? {
        return when (kind) {
            0 -> owner.repository.load()
            else -> requestResult(ApiCallCoroutine(1, 4, null))
        }
    }
}
