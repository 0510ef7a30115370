/*
 * Collects the flow only while the fragment's view is at least STARTED. repeatOnLifecycle cancels
 * collection on stop, restarts it on the next start, and suspends until the view is destroyed.
 */
package app.reward

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class RewardLifecycleJob(
    private val fragment: RewardFragment,
    private val flow: Flow<Any?>,
    private val fragment2: RewardFragment,
    private val kind: Int
) {
    suspend fun run() {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { RewardCollectJob(flow, fragment2, kind).collectEvents() }
    }
}
