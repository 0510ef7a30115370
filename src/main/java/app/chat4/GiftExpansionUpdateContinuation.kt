/*
 * Marks a gift message as received or failed on the RongCloud server, then applies the same change
 * to the local copy. The view model's list mutex is held only while the message's uId is looked
 * up. It is released during the server update. It is taken again to re-find the message by giftUsn
 * and set its expansion. Observers get a new list only after the server reports success.
 */
package app.chat4

import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.rongim.message.GiftExpansionStatus
import com.welvidor.rongim.message.giftStatusExpansion
import io.rong.imlib.RongCoreClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import app.unreadcount.ContinuationOperationCallback

internal class GiftExpansionUpdateContinuation(
    private val viewModel: PrivateChatViewModel,
    private val gift: Boolean,
    private val message: MessageUiModel.Gift,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The lock covers only this lookup, not the network call, so other list edits can run
        // while the update is pending.
        val uId = viewModel.messageListMutex.withLock {
            val messageList = viewModel.messageList
            val index = messageList.indexOfFirst {
                it is MessageUiModel.Gift && it.giftUsn == message.giftUsn
            }
            if (index != -1) {
                messageList[index].rongMessage?.uId
            } else {
                null
            }
        }
        // Ends quietly when no gift with this giftUsn is in the list or it has no Rong message or
        // uId.
        uId ?: return
        val status =
            if (gift) GiftExpansionStatus.RECEIVE_SUCCESS else GiftExpansionStatus.RECEIVE_FAIL
        val value = giftStatusExpansion(status)
        // Suspends until the callback, which receives this continuation, resumes it with the
        // update result.
        val updateSuccess = suspendCancellableCoroutine<Boolean> {
            RongCoreClient.getInstance().updateMessageExpansion(
                value,
                uId,
                ContinuationOperationCallback(it),
            )
        }
        if (!updateSuccess) return
        viewModel.messageListMutex.withLock {
            val messageList = viewModel.messageList
            // Searched again because the list may have changed while unlocked, so the earlier
            // index cannot be reused.
            val index = messageList.indexOfFirst {
                return@indexOfFirst it is MessageUiModel.Gift && it.giftUsn == message.giftUsn
            }
            if (index != -1) {
                val rongMessage = (messageList[index] as MessageUiModel.Gift).rongMessage ?: return
                rongMessage.setExpansion(value)
                // A fresh ArrayList copy is posted, never the guarded list itself.
                viewModel.postMessages(ArrayList(messageList))
            }
        }
    }
}
