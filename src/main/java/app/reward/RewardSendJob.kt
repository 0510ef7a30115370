/*
 * Sends a gift to targetId for the current user. On success it may follow the target, then records
 * the sent gift and clears the pending item.
 */
package app.reward

import app.bindings.ChatUtils
import app.network.error.handleResult
import app.post.Reward
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

class RewardSendJob(
    private val viewModel: AccountDialog,
    private val targetId: Int,
    private val item: Reward
) {
    suspend fun send() {
        val uid = viewModel.account.getUid()
        val result = viewModel.carService.sendGift(uid, targetId)
        // On failure, handleResult deals with the error and pendingItem stays set.
        if (result is HttpResult.Success) {
            // The follow call runs only when followOnReward is on; addFocus runs either way.
            if (viewModel.preferences.followOnReward) {
                IvpCommonUtils.focusHost(targetId, true)
            }
            ChatUtils.addFocus(targetId.toString())
            viewModel.onGiftSent(item.gift)
            viewModel.pendingItem = null
        } else {
            result.handleResult()
        }
    }
}
