package com.welvidor.natives.ivp.common.util

import android.view.View

/**
 * Only view.id is passed on, so views with the same id are checked as one.
 */
fun runIfNotFastClick(view: View, afterClick: () -> Unit) {
    if (!ButtonUtil.isFastClickById(view.id)) {
        afterClick()
    }
}

/** The receiver form of [runIfNotFastClick]: runs [afterClick] unless this view was just clicked. */
@JvmName("runIfNotFastClickOn")
fun View.runIfNotFastClick(afterClick: () -> Unit) = runIfNotFastClick(this, afterClick)

/**
 * 快速重复点击时只响应第一次
 */
fun View.setThrottledClickListener(block: () -> Unit) {
    setOnClickListener {
        runIfNotFastClick(it) {
            block()
        }
    }
}

/** Sets [block] as the view's click listener. */
fun View.onClick(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

/** Sets [block] as the click listener, dropping rapid repeat taps (see [runIfNotFastClick]). */
fun View.setOnSingleClickListener(block: (View) -> Unit) {
    setOnClickListener { view -> runIfNotFastClick(view) { block(view) } }
}
