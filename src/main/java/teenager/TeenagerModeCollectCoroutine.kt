/*
 * Collects the given flow until it completes, handing each value to a TeenagerModeEmitter built
 * from the activity and kind.
 */
package teenager

import com.welvidor.natives.ivp.teenager.TeenagerModeMainActivity
import kotlinx.coroutines.flow.Flow

class TeenagerModeCollectCoroutine(
    private val flow: Flow<Any?>,
    private val activity: TeenagerModeMainActivity,
    private val kind: Int,
) {
    suspend fun run() {
        this.flow.collect(TeenagerModeEmitter(activity, kind))
    }

}
