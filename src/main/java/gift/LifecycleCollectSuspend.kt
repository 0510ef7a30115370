/*
 * Collects the flow into the panel only while the fragment's view lifecycle is at least STARTED.
 * Collection restarts on each start, and the call suspends until that lifecycle is destroyed.
 */
package gift

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun lifecycleCollectSuspend(
    fragment: GiftPanelFragment,
    flow: Flow<*>,
    panel: GiftPanelFragment,
    kind: Int
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectPanelStateSuspend(flow, panel, kind)
    }
}
