package teenager

import android.view.View
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.util.NavUtil

/**
 * The two buttons of [TeenagerHintDialog]: kind 0 opens the teenager-mode screen, any other kind
 * only closes the hint. Both close the dialog.
 */
class HintClickAction(private val dialog: TeenagerHintDialog, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        if (kind == 0) {
            NavUtil.openTeenagerMode(false, CommonData.teenagerModeEnabled)
        }
        dialog.dismissAllowingStateLoss()
        return Unit
    }
}
