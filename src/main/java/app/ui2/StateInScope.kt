package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * A state flow shared in [scope] while anyone collects it (kept 5 s after the last collector
 * leaves), starting from this flow's current value.
 */
fun <T> StateFlow<T>.stateInScope(scope: CoroutineScope): StateFlow<T> =
    stateIn(scope, SharingStarted.WhileSubscribed(5000), value)

/** The same over any flow; the state is null until the flow's first value. */
fun <T> Flow<T>.stateInScope(scope: CoroutineScope): StateFlow<T?> =
    stateIn(scope, SharingStarted.WhileSubscribed(5000), null)
