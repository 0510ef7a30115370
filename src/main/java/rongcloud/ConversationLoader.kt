package rongcloud

import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.suspendCancellableCoroutine

object ConversationLoader {
    /**
     * Suspends until RongCoreClient answers about the private conversation with id str;
     * ConversationResultCallback resumes it.
     */
    suspend fun fetchPrivateConversation(str: String): Conversation? =
        suspendCancellableCoroutine { cancellableContinuation ->
            RongCoreClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, str, ConversationResultCallback(cancellableContinuation))
            // On cancellation, only IgnoreErrorHandler runs, and it does nothing.
            cancellableContinuation.invokeOnCancellation { IgnoreErrorHandler.INSTANCE.invoke(it) }
        }
}
