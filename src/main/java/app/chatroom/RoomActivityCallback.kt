package app.chatroom

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.data.RoomAnnualBuff
import app.dialog.BuffDetailDialog
import app.util.BundleUtils
import com.opensource.svgaplayer.SVGACallback

/**
 * The annual buffs view's detail callback: opens the buff detail dialog for the tapped buff's type.
 * Made with the activity alone, it is the gift SVGA view's callback.
 */
class RoomActivityCallback(
    private val kind: Int,
    private val activity: RoomLayoutInitActivity,
) : Function1<Any?, Unit>, SVGACallback {
    constructor(activity: RoomLayoutInitActivity) : this(-1, activity)

    /** A gift effect ended: its audio stops, its entry leaves the gift queue, the next may play. */
    override fun onFinished() {
        activity.stopSvgaAudio()
        if (activity.mGiftPlayStack.isNotEmpty()) {
            activity.mGiftPlayStack.removeAt(0)
        }
        activity.onGiftPlayOver()
    }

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
