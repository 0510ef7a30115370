package rongcloud

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Conversation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes ConversationLoader's suspended fetch with the conversation, or with null when the IM client cannot answer. */
class ConversationResultCallback(
    private val continuation: CancellableContinuation<Conversation?>,
) : IRongCoreCallback.ResultCallback<Conversation>() {
    override fun onSuccess(t: Conversation?) {
        if (continuation.isActive) continuation.resume(t)
    }

    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
        if (continuation.isActive) continuation.resume(null)
    }
}
