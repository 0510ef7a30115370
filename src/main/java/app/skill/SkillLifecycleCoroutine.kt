/*
 * Collects the flow only while the host activity is at least STARTED, with a new
 * SkillCollectCoroutine on each start. run suspends until the host is destroyed.
 */
package app.skill

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillUpgradeActivity
import kotlinx.coroutines.flow.Flow

class SkillLifecycleCoroutine(
    private val hostActivity: SkillUpgradeActivity,
    private val flow: Flow<Any>,
    private val activity: SkillUpgradeActivity,
    private val kind: Int
) {
    suspend fun run() {
        hostActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SkillCollectCoroutine(flow, activity, kind).run()
        }
    }
}
