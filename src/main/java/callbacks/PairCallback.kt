package callbacks

import state.StateHolder

/** Runs with both guarded states while the lock is held. */
fun interface PairCallback {
    fun invoke(first: StateHolder, second: StateHolder)
}
