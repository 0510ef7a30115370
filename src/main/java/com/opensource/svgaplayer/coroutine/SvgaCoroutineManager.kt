/*
 * Runs SVGA background and UI work as coroutines in one shared scope whose root Job parents every
 * launch. launchIo uses the executor passed to setThreadPoolExecutor if one was set, otherwise
 * Dispatchers.IO, while launchMain uses Dispatchers.Main. Each launch gets its own SupervisorJob
 * under the root, plus a handler that by default logs and prints the error.
 */
package com.opensource.svgaplayer.coroutine

import com.opensource.svgaplayer.utils.log.LogUtils
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

object SvgaCoroutineManager {

    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, e ->
        LogUtils.log("SvgaCoroutineManager", "coroutineContext $coroutineContext, error msg : ${e.message}")
        e.printStackTrace()
    }

    private val job = Job()
    private val scope = CoroutineScope(job)

    /**
     * Stays null until setThreadPoolExecutor is called, and only launchIo reads it, so setting it
     * affects only launches made afterwards.
     */
    private var ioDispatcher : ExecutorCoroutineDispatcher ?= null

    @JvmStatic
    fun setThreadPoolExecutor(threadPoolExecutor: ThreadPoolExecutor) {
        ioDispatcher = threadPoolExecutor.asCoroutineDispatcher()
    }

    fun launchIo(handler: CoroutineExceptionHandler = exceptionHandler, block: suspend CoroutineScope.() -> Unit) : Job {
        val dispatcher = ioDispatcher ?: Dispatchers.IO
        // The per-launch SupervisorJob keeps one failing block from cancelling the others started
        // through this scope.
        return scope.launch(dispatcher + handler + SupervisorJob(job)) {
            block()
        }
    }

    fun launchMain(handler: CoroutineExceptionHandler = exceptionHandler, block: suspend CoroutineScope.() -> Unit) : Job {
        return scope.launch(Dispatchers.Main + handler + SupervisorJob(job)) {
            block()
        }
    }
}
