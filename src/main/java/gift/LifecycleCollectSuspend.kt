package gift

import androidx.lifecycle.y0_2
import kotlinx.coroutines.flow.Flow

/**
 * fragment supplies the lifecycle owner; panel receives the collected values.
 */
internal suspend fun lifecycleCollectSuspend(
    fragment: GiftPanelFragment,
    flow: Flow<*>,
    panel: GiftPanelFragment,
    kind: Int
) {
    y0_2.o(fragment.viewLifecycleOwner) {
        collectPanelStateSuspend(flow, panel, kind)
    }
}
