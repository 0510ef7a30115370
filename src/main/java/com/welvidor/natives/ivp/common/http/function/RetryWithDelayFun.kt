/*
 * Shaped for RxJava retryWhen: each upstream error becomes a delayed timer signal to resubscribe,
 * until the attempt count reaches maxAttempts, then the error is passed on.
 */
package com.welvidor.natives.ivp.common.http.function

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * 错误重试
 * maxAttempts 最大重试次数
 * delayMillis 重试间隔
 * */
class RetryWithDelayFun(
    private val maxAttempts: Int = 0,
    private val delayMillis: Int = 2000
) : Function<Observable<out Throwable>, Observable<*>> {

    /**
     * Counter lives on the instance, so reusing one instance across subscriptions carries the
     * count over.
     */
    private var retryCount = 0

    override fun apply(attempts: Observable<out Throwable>): Observable<*> {
        return attempts.flatMap { handleAttempt(it) }
    }

    private fun handleAttempt(t: Throwable): ObservableSource<*> {
        // Pre-increment means maxAttempts 3 gives two retries before the third error propagates;
        // the default 0 never retries.
        return if (++retryCount < maxAttempts) {
            Observable.timer(
                delayMillis.toLong(),
                TimeUnit.MILLISECONDS
            )
        } else Observable.error<Any>(t)
    }

}
