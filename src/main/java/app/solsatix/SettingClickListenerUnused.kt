package app.solsatix

import action.ViewAction
import android.view.View
import callback.ViewCallback
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

/**
 * Another version's actions of [SettingClickListener] (throttled view actions and callbacks, the
 * teenager-mode switch-off), moved out of it: nothing constructs those actions, and the actions,
 * callbacks and members they call exist nowhere.
 */
class SettingClickListenerUnused(private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // view!! throws if onClick receives a null view.
            4 -> IvpCommonUtils.onThrottledClick(view!!, ViewCallback(21))
            5 -> IvpCommonUtils.onThrottledClick(view!!, ViewAction(3))
            6 -> IvpCommonUtils.onThrottledClick(view!!, ViewAction(4))
            else -> if (!com.google.protobuf.SharedHelpers.M(view)) {
                IvpCommonUtils.updateTeenagerMode(false)
            }
        }
    }
}
