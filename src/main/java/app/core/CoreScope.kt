package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The coroutine scope of the singleton component: lives as long as the process, on the main
 * thread, and one failed child does not cancel the others.
 */
class CoreScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main)
