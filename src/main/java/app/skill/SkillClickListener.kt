/*
 * At index 0, a click opens the skill details through a throttled click handler; any other index
 * shows the skill guard toast.
 */
package app.skill

import android.view.View
import util.ClickUtils
import com.welvidor.natives.ivp.sdk.R
import app.ui2.ToastUtils

class SkillClickListener(
    private val index: Int,
    private val fragment: SkillDetailFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            // v!! throws if the view passed in is null.
            0 -> ClickUtils.throttleClick(v!!) {
                fragment.showSkillDetails()
            }
            else -> ToastUtils.showMessage(fragment.getString(R.string.imi_skill_guard_toast))
        }
    }
}
