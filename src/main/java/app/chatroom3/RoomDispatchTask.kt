/*
 * Runs one of four room start-up jobs on the view model, chosen by tag.
 */
package app.chatroom3

import app.chatroom3.LiveRoomViewModel as RoomViewModel
import app.ui.StateCollector

class RoomDispatchTask(private val tag: Int, private val viewModel: RoomViewModel) {

    suspend fun execute() {
        // The tag selects which room start-up job this task runs
        when (tag) {
            // collect suspends until the flow completes, so for tag 0 execute does not return
            // before then.
            0 -> viewModel.newUserPackEvents.collect(StateCollector(10, viewModel))
            1 -> viewModel.walletRepository.reportPendingPurchase()
            2 -> viewModel.buffRepository.loadBuffs(viewModel.roomId)
            else -> viewModel.eventSource.checkOneDrawPop()
        }
    }
}
