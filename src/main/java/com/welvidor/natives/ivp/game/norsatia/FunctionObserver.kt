/*
 * Adapts a Kotlin lambda into a LiveData Observer that forwards every value to the lambda.
 */
package com.welvidor.natives.ivp.game.norsatia

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Fun: A observer to keep both [Observer] and [Function1] instances
 */
private class FunctionObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Two wrappers are equal when they hold the same function delegate, so a new wrapper around
     * the same lambda matches an earlier one. hashCode uses that same delegate to stay consistent
     * with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
