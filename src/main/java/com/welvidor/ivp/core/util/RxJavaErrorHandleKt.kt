package com.welvidor.ivp.core.util

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException

/**
 * This replaces any global RxJava error handler set earlier.
 */
fun installRxErrorHandler() {
    RxJavaPlugins.setErrorHandler { handleUndeliverableError(it) }
}

private fun handleUndeliverableError(e: Throwable) {
    if (e is UndeliverableException) {
        /*
         * The exception could not be delivered to the consumer because
         * it has already canceled/disposed the flow or the exception has nowhere to go to begin with.
         */
        /*
         * 由于消费者已取消/处置该流或本来就没有发送异常，因此无法将异常传递给消费者。
         */
        Timber.e(e.cause)
        e.cause?.let { handleUndeliverableError(it) }
        return
    }
    // SocketException is an IOException, so it is logged and then ignored at the next check.
    if (e is SocketException) {
        Timber.e(e.cause)
    }
    if (e is IOException) {
        return
    }
    if (e is InterruptedException) {
        return
    }
    // The error is handed to the thread's handler, usually a crash. With no handler, it is
    // dropped.
    if (e is NullPointerException || e is IllegalArgumentException) {
        Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
        return
    }
    // UndeliverableException 已在上面解包，不会走到这里
    if (e is IllegalStateException) {
        Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
        return
    }
    // Any remaining type is only logged.
    Timber.w("Undeliverable exception received, not sure what to do", e)
}
