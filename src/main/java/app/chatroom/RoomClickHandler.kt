package app.chatroom

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import billing.ShowRoomViewModelEvent
import billing.HideRoomViewModelEvent

/** Click handler for room views; the case index selects the action. */
internal class RoomClickHandler(
    private val activity: RoomLayoutInitActivity,
    private val caseIndex: Int
) : (android.view.View) -> Unit { override fun invoke(it: android.view.View) { when (caseIndex) {
            // The clicked view is ignored. Index 0 shows, 1 hides, and any other index, negative
            // included, starts talk().
            0 -> activity.mRoomViewModel.dispatch(ShowRoomViewModelEvent)
            1 -> activity.mRoomViewModel.dispatch(HideRoomViewModelEvent)
            else -> activity.talk()
        } }
}
