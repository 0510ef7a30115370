/*
 * Awaits the user-card check 2407 and, only on success with mode 0, starts a countdown timer that
 * is kept on the view model.
 */
package app.chatroom3

import app.chatroom3.LiveRoomViewModel as RoomViewModel
import app.callback.CallbackHub
import app.ui.MultiPurposeCountDownTimer
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap

class StartCheckTask(private val mode: Int, private val requestMap: ImiRequestMap, private val viewModel: RoomViewModel) {

    suspend fun execute() {
        val result = viewModel.userCardRepository.awaitResult(2407, requestMap)
        if (result is HttpResult.Success && mode == 0) {
            // The timer is started only once
            if (viewModel.countdownTimer != null) {
                CallbackHub.logInfo()
            } else {
                CallbackHub.logInfo()
                // The value stored is what start() returns; once countdownTimer is non-null, later
                // successful runs just log.
                viewModel.countdownTimer = MultiPurposeCountDownTimer(viewModel).start()
            }
        }
    }
}
