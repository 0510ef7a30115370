package app.unreadcount

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Ends the wait of a filter that marks senderId's conversation read: the filter goes on whether
 * the IM client cleared the unread status or not.
 */
class ClearConversationCallback(
    private val senderId: String,
    private val continuation: CancellableContinuation<Unit>,
) : IRongCoreCallback.ResultCallback<Boolean>() {
    override fun onSuccess(t: Boolean?) {
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
        if (continuation.isActive) continuation.resume(Unit)
    }
}
