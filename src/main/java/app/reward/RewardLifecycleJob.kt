package app.reward

import androidx.lifecycle.o
import kotlinx.coroutines.flow.Flow

class RewardLifecycleJob(
    private val fragment: RewardFragment,
    private val flow: Flow<Any?>,
    private val fragment2: RewardFragment,
    private val kind: Int
) {
    /**
     * fragment provides the view lifecycle owner; fragment2 receives the collected events.
     */
    suspend fun run() {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner.o { RewardCollectJob(flow, fragment2, kind).collectEvents() }
    }
}
