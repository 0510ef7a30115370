/*
 * Collects the flow into a SkillDetailCollector for the given activity and kind, suspending until
 * collection ends.
 */
package app.skill

import com.welvidor.natives.ivp.mainpage.mine.skill.SkillUpgradeActivity
import kotlinx.coroutines.flow.Flow

class SkillCollectCoroutine(
    private val flow: Flow<Any>,
    private val activity: SkillUpgradeActivity,
    private val kind: Int
) {
    suspend fun run() {
        flow.collect(SkillDetailCollector(activity, kind))
    }
}
