/*
 * Click handler for the achievement dialog. Action 0 runs DispatchingAction(12) on the tapped
 * view, throttled, and any other action dismisses the dialog, allowing state loss.
 */
package app.mainpage.base

import android.view.View
import app.ui.DispatchingAction
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

class AchievementClickListener(
    private val owner: AchievementDialogFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // The view must be non-null here, or the !! throws.
            0 -> IvpCommonUtils.onThrottledClick(v!!) { DispatchingAction(12, v, owner)() }
            else -> owner.dismissAllowingStateLoss()
        }
    }
}
