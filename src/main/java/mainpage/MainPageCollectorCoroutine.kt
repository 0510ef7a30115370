/*
 * Suspend task that collects the given flow into a sink chosen by kind. Kinds 0, 1, 3 and 4 use
 * MainPageFlowCollector kinds 0, 1, 2 and 3, and any other kind uses kind 4. Kind 2 instead runs a
 * FlowCollectTask under repeatOnLifecycle, so collection restarts each time the activity reaches
 * STARTED and is cancelled when it drops below it.
 */
package mainpage

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import kotlinx.coroutines.flow.Flow

class MainPageCollectorCoroutine(
    val activity: IvpMainActivity,
    val flow: Flow<Any?>,
    val kind: Int,
) {

    /**
     * Suspends until the flow completes or the coroutine is cancelled; for kind 2 it returns only
     * once the activity's lifecycle is destroyed.
     */
    suspend fun invokeSuspend() {
        when (kind) {
            0 -> flow.collect(
                MainPageFlowCollector(
                    activity,
                    0
                )
            )

            1 -> flow.collect(
                MainPageFlowCollector(
                    activity,
                    1
                )
            )

            2 -> activity.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                FlowCollectTask(
                    flow,
                    null,
                    0
                )
            )

            // The collector kind lags the task kind by one from here on, since task kind 2 uses no
            // collector.
            3 -> flow.collect(
                MainPageFlowCollector(
                    activity,
                    2
                )
            )

            4 -> flow.collect(
                MainPageFlowCollector(
                    activity,
                    3
                )
            )

            else -> flow.collect(
                MainPageFlowCollector(
                    activity,
                    4
                )
            )
        }
    }
}
