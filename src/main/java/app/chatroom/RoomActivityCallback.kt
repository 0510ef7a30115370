package app.chatroom

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.data.RoomAnnualBuff
import app.dialog.BuffDetailDialog
import app.util.BundleUtils

/** The annual buffs view's detail callback: opens the buff detail dialog for the tapped buff's type. */
class RoomActivityCallback(
    private val kind: Int,
    private val activity: RoomLayoutInitActivity,
) : Function1<Any?, Unit> {
    /**
     * value must be the RoomAnnualBuff whose detail is shown; another type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            else -> {
                // Every kind lands here. The cast to non-null RoomAnnualBuff throws on null.
                val event = (value as RoomAnnualBuff).type
                // The value is cast before this check, so a wrong type throws even while
                // finishing. Only the dialog is skipped.
                if (!activity.isFinishing) {
                    val dialog = BuffDetailDialog()
                    dialog.arguments = BundleUtils.createBundle("buff_type" to event)
                    dialog.show(activity.supportFragmentManager, null)
                }
            }
        }
    }
}
