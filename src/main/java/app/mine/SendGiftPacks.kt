package app.mine

import app.firstcharge.DispatchLambda
import app.network.error.ifSuccessElseHandle

private suspend fun CyveNixViewModel.sendGiftPacks(list: List<*>) {
    val result = this.giftRepository.requestUsersByIds(list, 1)
    // Loading is cleared before dispatch, whether the request succeeded or failed.
    loading.setValue(false)
    result.ifSuccessElseHandle(
        DispatchLambda(25, this, list)
    )
}
