/*
 * Forwards one event per click to the owner's view model: index 0 sends NewUserPackClosed, 1 sends
 * PrimaryClickEvent, and any other index sends SecondaryClickEvent.
 */
package app.ui

import android.view.View
import billing.NewUserPackClosed
import billing.PrimaryClickEvent
import billing.SecondaryClickEvent
import app.chatroom3.LiveRoomViewModel

class ViewClickHandler(
    val owner: NewUserPackDialog,
    val index: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (index) {
            0 -> owner.let {
                it.viewModel.handleEvent(NewUserPackClosed)
            }
            1 -> owner.let {
                it.viewModel.handleEvent(PrimaryClickEvent)
            }
            else -> owner.let {
                it.viewModel.handleEvent(SecondaryClickEvent)
            }
        }
    }
}
