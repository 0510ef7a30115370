package app.mine

import app.fire.RoomSessionController
import app.network.error.ifSuccess

private suspend fun CyveNixViewModel.loadUserInfo() {
    // Uses the user captured once when this view model was created.
    val result = giftRepository.requestUserInfo(user.uid)
    // Only a successful result is passed on; no loading flag is changed here.
    result.ifSuccess(RoomSessionController(11, this))
}
