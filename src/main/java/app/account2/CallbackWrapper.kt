/*
 * Turns a Kotlin function into a LiveData Observer, and onChanged passes each emitted value to
 * callback. Through FunctionAdapter, equality and hashing follow the wrapped function, so two
 * wrappers around the same callback count as one observer.
 */
package app.account2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackWrapper(
    val type: Int, val callback: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                callback(value)
            }
            1 -> {
                callback(value)
            }
            2 -> {
                callback(value)
            }
            3 -> {
                callback(value)
            }
            4 -> {
                callback(value)
            }
            5 -> {
                callback(value)
            }
            6 -> {
                callback(value)
            }
            else -> {
                callback(value)
            }
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Type is not compared, so two wrappers with different type values but the same callback
        // are equal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the same delegate that equals compares, so equal wrappers always share a hash code.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
