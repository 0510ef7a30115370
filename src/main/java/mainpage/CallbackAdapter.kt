package mainpage

import androidx.lifecycle.Observer

/**
 * Wraps a `(T) -> Unit` function into the [Observer] interface. Equality and
 * hash code follow the wrapped function, so two adapters around the same
 * function are equal.
 */
internal class CallbackAdapter<T>(
    private val callback: (T) -> Unit,
) : Observer<T> {
    override fun onChanged(t: T) = callback(t)

    /**
     * Equal functions give equal adapters, so a new wrapper matches an observer registered earlier
     * with the same function.
     */
    override fun equals(other: Any?): Boolean =
        other is CallbackAdapter<*> && this.callback == other.callback

    /**
     * Kept consistent with equals so adapters behave correctly in hash-based collections.
     */
    override fun hashCode(): Int = callback.hashCode()
}
