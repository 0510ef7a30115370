package unnamed

import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse
import confirm.ConfirmDialog
import listeners.ConfirmListener
import app.ui.LiveUserDialogFragment
import com.welvidor.ivp.core.api.model.NetworkUserCardInfo
import com.welvidor.natives.ivp.chatroom.entity.WorshipBean
import com.welvidor.natives.ivp.chatroom.ui.dialog.WorshipDialogFragment

/**
 * Another version's case of ClickRouter, moved out of it: case 4, the worship button of an older user
 * card (app.ui.LiveUserDialogFragment, on a UserCardViewModel that exists nowhere). Nothing makes that
 * case; the user card the program opens is common.widget.LiveUserDialogFragment.
 * Also cases 18 (a ConfirmDialog/ConfirmListener pair that exists nowhere), 26 and the last case
 * (room info and follow clicks of an older RoomLayoutInitActivity; the built one sets those listeners
 * as its own lambdas): nothing makes them.
 */
internal object ClickRouterUnused {
    fun case4(owner: Any, argument: Any) {
        val holder = owner as LiveUserDialogFragment
        val cardInfo = argument as NetworkUserCardInfo
        run {
            holder.activity?.let {
                val worshipBean = WorshipBean(
                    cardInfo.worship.worship,
                    cardInfo.worship.surplus,
                    cardInfo.nickName,
                    cardInfo.avatar,
                    holder.sessionId,
                    holder.userId,
                    holder.roomId
                )
                val worshipDialogFragment =
                    WorshipDialogFragment()
                // bundleOf throws IllegalArgumentException unless WorshipBean is a type a
                // Bundle can hold, such as Parcelable or Serializable.
                worshipDialogFragment.arguments = bundleOf(Pair(
                    "worship_bean", worshipBean))
                // The new dialog goes on the activity's fragment manager, so it is not
                // removed when holder is dismissed just below.
                worshipDialogFragment.show(
                    it.supportFragmentManager,
                    WorshipDialogFragment::class.java.canonicalName
                )
            }
            // Runs even when the activity is null, in which case the dialog closes without
            // opening the worship dialog.
            holder.dismiss()
        }
    }

    fun case18(owner: Any, argument: Any) {
        val holder = owner as ConfirmDialog
        val callback = argument as ConfirmListener
        run {
            // The dialog is dismissed before onConfirm, so a dialog opened by the callback
            // is not closed by this dismiss.
            holder.dismiss()
            callback.onConfirm()
        }
    }

    fun case26(owner: Any, argument: Any, view: View?) {
        val context = owner as RoomLayoutInitActivity
        val response = argument as RoomCommonInfoResponse
        RoomLayoutInitActivity.onRoomInfoClick(context, response, view)
    }

    fun caseElse(owner: Any, argument: Any, view: View?) {
        val button = owner as RoomLayoutInitActivity
        val isAttention = argument as Button
        RoomLayoutInitActivity.onFollowButtonClick(button, isAttention, view)
    }
}
