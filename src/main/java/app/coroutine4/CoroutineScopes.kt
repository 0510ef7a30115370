/*
 * Gives the app one shared supervisor scope and a launcher that runs blocks on the IO dispatcher
 * with a logging exception handler. Each launch gets its own child Job, so a failure stays under
 * that Job and does not cancel sibling launches.
 */
package app.coroutine4

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

val exceptionHandler : LoggingExceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler, 0)
val scopeJob : CompletableJob = SupervisorJob()
val scope : CoroutineScope = CoroutineScope(scopeJob)
fun launchSafely(
    block : suspend CoroutineScope.() -> Unit
): Job {
    // The launched coroutine takes this Job as its parent, because a Job in the context replaces
    // the scope's own Job.
    val childJob: CompletableJob = Job(scopeJob)
    val context: CoroutineContext = Dispatchers.IO + exceptionHandler + childJob

    return scope.launch(context, CoroutineStart.DEFAULT) { block() }
        .also { it.invokeOnCompletion { childJob.complete() } }
}
