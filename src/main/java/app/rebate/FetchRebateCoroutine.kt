package app.rebate

import app.car.LambdaDispatcher
import com.welvidor.natives.ivp.common.http.ifSuccessElse

internal suspend fun fetchRebate(viewModel: RechargeRebateViewModel) {
    // Replaces the whole state with the fetched info inside the success block (LambdaDispatcher
    // kind 20 maps the rewards).
    viewModel.repository.fetchRebateInfo(viewModel.user.uid, viewModel.roomId).ifSuccessElse { LambdaDispatcher(20, viewModel).invoke(it) }
}
