/*
 * Claims the loot for the current user and turns the result code into feedback. Result 1 with data
 * shows a received toast and calls refreshAll when giftCount is above zero, or a none toast
 * otherwise, and then clears lootState. Result -9 posts a UiText to _toast, and a null response or
 * any other code does nothing.
 */
package gift

import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkReceiveLoot
import com.welvidor.ivp.core.api.model.NetworkReceiveLootData
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.sdk.R
import app.ui2.ToastUtils

suspend fun GiftViewModel.receiveGiftLoot() {
    val lootState = this.lootState
    // giftDialogBundle must be set before this call, or the !! throws NullPointerException.
    val networkReceiveLoot: NetworkReceiveLoot? = this.lootRepository.receiveLoot(
        this.currentUser.uid,
        this.giftDialogBundle!!.userSecretKey
    )
    val result: Int? = networkReceiveLoot?.result
    if ((result != null) && (result == 1)) {
        val data: NetworkReceiveLootData? = networkReceiveLoot?.data
        if (data != null) {
            if (data.giftCount > 0) {
                ToastUtils.showToast(R.string.imi_loot_gift_receive_ok)
                this.refreshAll()
            } else {
                ToastUtils.showToast(R.string.imi_loot_gift_receive_none)
            }
            if (lootState.value != null) {
                lootState.value = null
            }
        }
        return
    }
    if ((result != null) && (result == -9)) {
        this._toast.value =
            UiText.StringResource(
                R.string.imi_loot_gift_receive_not_reachable,
                UserLevelUtils.getRichLevelName(6))
    }
}
