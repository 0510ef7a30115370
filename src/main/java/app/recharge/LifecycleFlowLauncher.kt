package app.recharge

import kotlinx.coroutines.flow.Flow

class LifecycleFlowLauncher(
    private val fragment: BaseRechargeDialogFragment,
    private val flow: Flow<*>,
    private val prefill: BaseRechargeDialogFragment,
    private val kind: Int
) {
    /**
     * Call only while the fragment's view exists, since viewLifecycleOwner throws when there is no
     * view.
     */
    public suspend fun launch(): Unit {
        androidx.lifecycle.y0_2.o(fragment.viewLifecycleOwner) {
            flow.collect(RechargeCollector(prefill, kind))
        }
    }
}
