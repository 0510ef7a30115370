package app.rebate

import network.ifSuccessElseError

/**
 * The index passes unchanged into OnSuccess. trySend never suspends and can drop the event.
 */
internal suspend fun loadRebate(viewModel: RechargeRebateViewModel, index: Int) {
    viewModel.repository.getRechargeRebate(uid = viewModel.user.uid, roomId = viewModel.roomId).ifSuccessElseError { viewModel.events.trySend(RebateEvent.OnSuccess(index)) }
}
