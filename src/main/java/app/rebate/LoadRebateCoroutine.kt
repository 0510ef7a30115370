/*
 * Requests the rebate result for this user and room, passing success data to CallbackDispatcher
 * with the given index.
 */
package app.rebate

import app.love.CallbackDispatcher
import com.welvidor.natives.ivp.common.http.ifSuccessElse

internal suspend fun loadRebate(viewModel: RechargeRebateViewModel, index: Int) {
    viewModel.repository.requestResult(viewModel.user.uid, viewModel.roomId).ifSuccessElse { CallbackDispatcher(index, viewModel, 7).invoke(it) }
}
