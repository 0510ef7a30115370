/*
 * Sends one seal request from the current user to a target in a room, then reports the outcome. On
 * success it posts a SealSuccessEvent and updates the balance. Otherwise it shows a recharge toast
 * or passes the failure to handleResult.
 */
package app.room.adapter

import org.greenrobot.eventbus.EventBus
import app.network.error.handleResult
import app.network.error.requestResult
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.event.SealSuccessEvent
import com.welvidor.natives.ivp.common.http.NetManager

internal class SendSealCoroutine(
    private val viewModel: SealViewModel,
    private val sealValue: Int,
) {
    suspend operator fun invoke() {
        val user = viewModel.user
        val userId = user.uid
        val nickName = user.nickName
        val targetUserId = viewModel.targetUserId
        val targetNickname = viewModel.targetNickname
        val roomId = viewModel.roomId

        // The keys carry the sender id and nickname, the target id and nickname, the room id and
        // the seal value chosen by the caller.
        val request = ImiRequestMap().apply {
            this["userId"] = userId
            this["fn"] = nickName
            this["tid"] = targetUserId
            this["tn"] = targetNickname
            this["rid"] = roomId
            this["seal"] = sealValue
        }

        when (val it = requestResult { NetManager.mobileService.seal(body = NetManager.createStampedRequestBody(request)) }) {
            is HttpResult.Success -> {
                EventBus.getDefault().post(SealSuccessEvent(sealValue))
                // The balance changes only when the response carries an amount. A null data or
                // amount leaves the balance as it is, though the event has already been posted.
                it.data?.amount?.toLong()?.let { amount ->
                    viewModel.balanceRepository.updateBalanceSimple(amount)
                }
            }
            else -> {
                // 10431: balance too low, ask the user to recharge
                if (it is HttpResult.Failure && it.code == 10431) {
                    ToastUtils.showToastResource(com.welvidor.natives.ivp.sdk.R.string.imi_const_tip_charge)
                } else {
                    it.handleResult()
                }
            }
        }
    }
}
