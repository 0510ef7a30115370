/*
 * Collects a flow into a RechargeCollector, built from prefill and kind, while the fragment's view
 * is started.
 */
package app.recharge

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.flow.Flow

class LifecycleFlowLauncher(
    private val fragment: BaseRechargeDialogFragment,
    private val flow: Flow<*>,
    private val prefill: BaseRechargeDialogFragment,
    private val kind: Int
) {
    public suspend fun launch(): Unit {
        // Collection is cancelled on stop and restarted on each start.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(RechargeCollector(prefill, kind))
        }
    }
}
