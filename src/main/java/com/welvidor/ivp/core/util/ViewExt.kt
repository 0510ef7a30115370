package com.welvidor.ivp.core.util

import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import timber.log.Timber

/**
 * Parses "a:b", e.g. "16:9" gives Fraction(16, 9). It returns null for a missing part or
 * non-numeric text. Parts after the second are ignored.
 */
fun String.toFraction(): Fraction? {
    return try {
        val numbers = split(":")
        Fraction(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]))
    } catch (e: Exception) {
        Timber.d(e.toString())
        null
    }
}

/**
 * Returns a View-bound [CoroutineScope] for launching coroutines in current view.
 *
 * This scope is bound to the current view and will be canceled when the view is detached.
 *
 * @see View.OnAttachStateChangeListener
 */
fun View.getCoroutineScope(): CoroutineScope {
    // The scope is cached in the view's tag, so calls made while attached share one scope.
    var scope = getTag(R.string.view_coroutine_scope) as? CoroutineScope

    if (scope == null) {
        scope = ViewCoroutineScope()
        if (isAttachedToWindow) {
            addOnAttachStateChangeListener(scope).also {
                setTag(R.string.view_coroutine_scope, scope)
            }
        } else {
            // A detached view gets no detach callback to cancel it, so it is returned already
            // cancelled and left uncached.
            scope.cancel() // No jobs will be created.
        }
    }

    return scope
}

fun View.moveViewToIndex(parent: ViewGroup, index: Int = 0) {
    // Removing first avoids addView failing on a child that already has a parent. The index counts
    // positions after the removal.
    parent.removeView(this)
    parent.addView(this, index)
}
