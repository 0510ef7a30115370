package app.rebate

import network.ifSuccessElseError

internal suspend fun fetchRebate(viewModel: RechargeRebateViewModel) {
    // Replaces the whole state with the fetched info inside the success block.
    viewModel.repository.getRechargeRebateList(uid = viewModel.user.uid, roomId = viewModel.roomId).ifSuccessElseError { viewModel._state.value = it }
}
