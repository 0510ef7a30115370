package app.chatroom

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into the activity for as long as the lifecycle of [activity]
 * is in the requested state.
 */
internal class RoomLifecycleCollector(
    private val activity: RoomLayoutInitActivity,
    private val flow: Flow<Any?>,
    private val viewActivity: RoomLayoutInitActivity,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
            // The lifecycle comes from activity, but each emission goes into a RoomStateCollector
            // built for viewActivity with the same caseIndex.
            activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect(RoomStateCollector(viewActivity, caseIndex))
            }
        }
}
