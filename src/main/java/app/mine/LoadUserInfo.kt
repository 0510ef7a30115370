package app.mine

import app.gift3.MyGiftPack
import app.network.error.ifSuccess

/** The user's gift packs (ACID 2315) into packages, for CyveNixViewModel.loadUserInfo. */
internal suspend fun CyveNixViewModel.loadPacks() {
    // Uses the user captured once when this view model was created.
    val result = giftRepository.requestUserInfo(user.uid)
    // Only a successful result is passed on; no loading flag is changed here.
    result.ifSuccess { success ->
        packages.value = success.data.result.orEmpty().map { MyGiftPack(it.pid, it.pName, it.type, it.expiryTime.orEmpty()) }
        CyveNixViewModel.updateHasGifts(this)
    }
}
