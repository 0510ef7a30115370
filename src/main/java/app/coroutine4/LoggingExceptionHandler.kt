/*
 * Handles exceptions from coroutines in a way chosen by kind. With kind 0 it prints the stack
 * trace, and any other value passes the context and exception to reportException. The caller
 * supplies the context key, and CoroutineScopes uses CoroutineExceptionHandler's key so coroutines
 * look it up as their handler.
 */
package app.coroutine4

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoggingExceptionHandler(
        key: CoroutineContext.Key<*>,
        val kind: Int
) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
    override fun handleException(coroutineContext: CoroutineContext, exception: Throwable) {
        when(kind) {
            0 -> with(exception) {
                val message2 = message
                "coroutineContext $coroutineContext, error msg : $message2"
                exception.printStackTrace()
            }
            else -> with(exception) {
                this@LoggingExceptionHandler.reportException(coroutineContext, exception)
            }
        }
    }
    private fun reportException(context: CoroutineContext, exception: Throwable) {
    }
}
