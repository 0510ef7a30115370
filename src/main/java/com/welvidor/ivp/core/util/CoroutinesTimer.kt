/*
 * Launches coroutines in the receiver scope, either a one-shot delayed task or a fixed-count
 * ticking countdown. Both return the Job, so cancelling it or the scope stops the timer.
 */
package com.welvidor.ivp.core.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CoroutineScope.startTimer(delay: Long = 1000, task: suspend () -> Unit) = launch {
    delay(delay)
    task()
}

/**
 * 启动一个协程任务， 定时执行某个方法，并在结束时执行另外一个方法
 * @param millisInFuture 需要运行的中的间隔，单位毫秒
 * @param countDownInterval 间隔执行时长，单位毫秒
 * @param onTick 定时执行的方法
 * @param onTimerEnd 间隔时间结束时运行
 */
fun CoroutineScope.startPeriodicTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    onTick: () -> Unit,
    onTimerEnd: () -> Unit
) = launch {
    // For 2500 ms with a 1000 ms interval: ticks at 1000 and 2000, then onTimerEnd after the
    // remaining 500 ms; an interval of 0 throws ArithmeticException.
    val times = millisInFuture / countDownInterval
    val remainder = millisInFuture % countDownInterval
    for (i in 0 until times) {
        delay(countDownInterval)
        onTick()
    }
    delay(remainder)
    onTimerEnd()
}
