/*
 * Collects a flow into targetFragment each time fragment's view lifecycle reaches STARTED,
 * cancelling collection when it drops below STARTED and restarting on return.
 */
package app.gift

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectOnViewLifecycle(
    fragment: BaseGiftDialog,
    flow: Flow<Any?>,
    targetFragment: BaseGiftDialog,
    caseId: Int,
) {
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    val state = Lifecycle.State.DESTROYED
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectFlow(flow, targetFragment, caseId)
    }
}
