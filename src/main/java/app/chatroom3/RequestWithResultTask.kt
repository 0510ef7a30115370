/*
 * Collects a coupon prop on the IO dispatcher via CouponPropRequestTask, toasts the message on
 * success or Failure, and runs onSuccess only when result is 0; other results go to handleResult.
 */
package app.chatroom3

import app.chatroom3.LiveRoomViewModel as RoomViewModel
import app.ui2.ToastUtils
import app.network.error.handleResult
import app.love.RankActionTask
import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestWithResultTask(private val viewModel: RoomViewModel, private val targetId: Int, private val quantity: Int, private val itemId: Int, private val onSuccess: RankActionTask) {

    suspend fun execute() {
        when (
            val result = withContext(Dispatchers.IO) {
                // targetId, quantity and itemId map by position to userId, propSn and pid.
                CouponPropRequestTask(targetId, quantity, itemId).execute()
            }
        ) {
            is HttpResult.Success -> {
                ToastUtils.showToastText(result.data.message)
                if (result.data.result == 0) {
                    onSuccess.invoke()
                }
            }

            is HttpResult.Failure -> {
                ToastUtils.showToastText(result.message)
            }

            else -> result.handleResult()
        }
    }
}
