package app.unreadcount

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes the waiting caller with whether the IM operation succeeded. */
class ContinuationOperationCallback(
    private val continuation: CancellableContinuation<Boolean>,
) : IRongCoreCallback.OperationCallback() {
    override fun onSuccess() {
        if (continuation.isActive) continuation.resume(true)
    }

    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
        if (continuation.isActive) continuation.resume(false)
    }
}
