package app.chatroom

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import billing.NewUserPackAction

/** Click handler for room views; the case index selects the action. */
internal class RoomClickHandler(
    private val activity: RoomLayoutInitActivity,
    private val caseIndex: Int
) : (android.view.View) -> Unit { override fun invoke(it: android.view.View) { when (caseIndex) {
            // The clicked view is ignored. Index 0 claims the bought new-user pack, 1 opens its
            // dialog, and any other index, negative included, starts talk().
            0 -> activity.mRoomViewModel.dispatch(NewUserPackAction.ClaimPack)
            1 -> activity.mRoomViewModel.dispatch(NewUserPackAction.OpenPackDialog)
            else -> activity.talk()
        } }
}
