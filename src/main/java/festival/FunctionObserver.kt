package festival

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a function; equality follows the wrapped function.
class FunctionObserver(
    val kind: Int,
    val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Ignores kind, so two wrappers of one function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the delegate so it stays consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
