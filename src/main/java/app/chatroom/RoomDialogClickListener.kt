/*
 * Routes a dialog button click to a room activity action selected by kind at construction. Kinds 0
 * and 1 pass the dialog and button index to static RoomLayoutInitActivity handlers; the other
 * kinds ignore both, and any kind above 4 opens recharge.
 */
package app.chatroom

import android.content.DialogInterface
import app.ui2.SharedPrefs
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

class RoomDialogClickListener(
    private val activity: RoomLayoutInitActivity,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                RoomLayoutInitActivity.onNeedJoinLoveGroup(activity, dialog, which)
            }

            1 -> {
                RoomLayoutInitActivity.followHostConfirmed(activity, dialog, which)
            }

            2 -> {
                // The new-user fire-wood dialog's "不开启": cancels the host's delegate collection.
                activity.mRoomViewModel.cancelDelegateCollectFireWood()
            }

            3 -> {
                activity.onClickGlobalSpeaker(true)
            }

            4 -> {
                activity.sendFastGift()
                // Stores true under fast_gift only after the fast gift has been sent.
                SharedPrefs.getInstance("").put("fast_gift", true)
            }

            else -> {
                activity.onRecharge(31)
            }
        }
    }
}
