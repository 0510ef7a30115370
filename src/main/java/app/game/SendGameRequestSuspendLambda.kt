/*
 * Sends a start-game request with cmd 1, the current user, the room and the game id, then maps the
 * repository result onto the view model's LiveData. A success result either publishes the started
 * game or toasts the server message. A failure toasts the error message.
 */
package app.game

import app.ui2.CommonUtils
import app.lazy2.OneShot
import app.network.error.ArrowError
import app.network.error.NorsatiaFailureResult
import app.network.error.NorsatiaSuccessResult
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.adaptedMessage

class SendGameRequestSuspendLambda(val gameId: Int, val viewModel: InteractiveGameViewModel) {
    suspend fun invokeSuspend() {
        val result = viewModel.gameRepository.requestGame(
            hashMapOf(
                "cmd" to 1,
                "userId" to CommonUtils.getCurrentUid(),
                "roomId" to viewModel.roomId,
                "gameId" to gameId,
            )
        )
        if (result is NorsatiaSuccessResult) {
            val simpleResult = result.data as SimpleResult
            // Result 0 publishes the game id through _gameStarted. Any other code toasts the
            // server message.
            if (simpleResult.result == 0) {
                viewModel._gameStarted.value = OneShot(gameId)
            } else {
                viewModel._toast.value = UiText.DynamicString(simpleResult.adaptedMessage())
                // Codes 2 and 3 add a fixed OneShot message on top of the toast set above.
                if (simpleResult.result == 2 || simpleResult.result == 3) {
                    viewModel._message.setValue(
                        OneShot(
                            UiText.DynamicString("主播正在PK或对战游戏中，您可以稍后再发起游戏请求，我们不会扣除您账号的金豆。")
                        )
                    )
                }
            }
        }
        // The two checks are separate, so a result of neither type changes no LiveData.
        if (result is NorsatiaFailureResult) {
            // Assumes every failure carries an ArrowError. Code 10431 also triggers
            // _rechargeRequired before the toast.
            val arrowError = result.error as ArrowError
            when (arrowError.code) {
                10431 -> {
                    viewModel._rechargeRequired.value = OneShot(true)
                }
            }
            // Every failure sets the toast, including code 10431.
            viewModel._toast.value = arrowError.message
        }
    }
}
