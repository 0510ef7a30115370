package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every value to the wrapped function and compares equal by that function.
// `kind` identifies the call site; every kind behaves the same.
class FunctionObserver<T>(val kind: Int, val callback: (T?) -> Unit) : Observer<T?>,
    FunctionAdapter {
    override fun onChanged(value: T?) {
        callback(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    /**
     * Two wrappers of the same function are equal whatever their kind, so removing one observer
     * matches the other.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes by the function, keeping equal wrappers in one bucket.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
