/*
 * Sends a gift with a prebuilt request map and turns the answer into state on the shared
 * GiftViewModel. If the call fails, nothing happens. On code 200, a limit dialog can end the work
 * early. Otherwise the steps run in this order: room attribute flag, balance, stored gift count,
 * god wealth refresh, wood dialogs, then new-user tips. A few known error codes map to toasts,
 * dialogs or flags, and every other code goes to handleResult.
 */
package gift

import android.text.format.DateUtils
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import app.chatroom2.AlertDialogBundle
import com.welvidor.ivp.core.Event
import app.network.error.handleResult
import app.network.error.requestRaw
import app.ui2.LogHolder
import app.ui2.ToastUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkSendGift
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.sdk.R
import gift2.SendGiftBundle
import kotlinx.coroutines.launch

class SendGiftCoroutine(
    private val viewModel: GiftViewModel,
    private val giftId: Int,
    private val gift: SendGiftBundle,
    private val requestMap: ImiRequestMap,
) {
    suspend operator fun invoke() {
        val result = requestRaw(TeenagerModeRequest(requestMap, null, 3))
        // A failed call ends here without any UI feedback from this method.
        if (result !is HttpResult.Success) return

        val response = result.data.data as NetworkSendGift
        when (response.code) {
            200 -> {
                // Gift sent; show the limit tips if there are any
                val limitTips = response.limitTips
                // Null or empty tips skip this block even when limitFlag is 1 to 3, and the
                // success path then continues normally.
                if (response.limitFlag in 1..3 && !limitTips.isNullOrEmpty()) {
                    // Flags 1 and 2 open a dialog that leads to settings. Flag 3 only shows a
                    // message and carries on with the rest of the success path.
                    if (response.limitFlag in 1..2) {
                        // Dialog leading to the send-gift settings
                        viewModel.dialogState.value = AlertDialogBundle(
                            message = UiText.DynamicString(limitTips),
                            okButtonResId = R.string.nav_send_gift_setting,
                            okOnClick =
                                GiftDialogClickListener(viewModel, 1),
                        )
                        // For flags 1 and 2, none of the steps below run: the balance is not
                        // updated, stored gifts are not reduced and no tips are shown.
                        return
                    } else if (response.limitFlag == 3) {
                        // Plain tip message
                        viewModel.showMessage(UiText.DynamicString(limitTips))
                    }
                }

                // set roomattr
                if (giftId == 1522 || giftId == 3048) {
                    // Only gifts 1522 and 3048 can set this flag, and it is never set back to
                    // false here.
                    if (response.setRoomAttr == 1) {
                        viewModel.roomAttrFlag.value = true
                    }
                }

                // The balance comes from the amounts in the response, not from a local
                // calculation.
                viewModel.balanceRepository.updateBalance(
                    response.amount,
                    response.conchAmount
                )

                LogHolder.log { "sendGiftResponse$response" }

                if (gift.store == 1) {
                    // Total sent is giftNum, times time and times lianSongTime when each is above
                    // zero. For example, giftNum 5, time 3 and lianSongTime 2 gives 5×3=15, then
                    // 15×2=30; if both were 0, the total would stay 5.
                    val giftAmount = (if (gift.time > 0) gift.giftNum * gift.time else gift.giftNum).let {
                        if (gift.lianSongTime > 0) it * gift.lianSongTime else it
                    }
                    // Update the stored gift count
                    synchronized(viewModel) {
                        // The lock on viewModel keeps the read-modify-write of storeGifts whole
                        // among other sends that take the same lock. A null list or an unknown
                        // giftId leaves storeGifts unchanged.
                        viewModel.storeGifts.value?.let { list ->
                            val storeIndex = list.indexOfFirst { it.giftId == giftId }
                            if (storeIndex != -1) {
                                // For example, storeNum 20 minus 30 is -10, so the entry is
                                // removed; storeNum 40 minus 30 is 10, so the entry is copied with
                                // 10 left.
                                val num = list[storeIndex].storeNum - giftAmount
                                viewModel.storeGifts.value = if (num <= 0) {
                                    list.filter { it.giftId != giftId }
                                } else {
                                    list.map {
                                        if (it.giftId == giftId) it.copy(storeNum = num) else it
                                    }
                                }
                            }
                        }
                    }
                    // Refresh the god wealth
                    if (giftId in 8001..8004) {
                        val uid = viewModel.currentUser.uid
                        // Launched in viewModelScope so this method returns without waiting for
                        // the wealth refresh; uid is read just before the launch.
                        viewModel.viewModelScope.launch {
                            FetchGodWealthCoroutine(
                                ImiRequestMap().apply { put("uid", uid) },
                                viewModel
                            ).invoke()
                        }
                    }
                } else {
                    // Wood gift dialog once a day for VIP levels below 4
                    viewModel.preferences.run {
                        // Shows the wood dialog at most once per calendar day, and only for VIP
                        // levels below 4; the saved timestamp blocks repeats until the next day.
                        if (!DateUtils.isToday(getLong("wood_time", 0))
                            && CommonUtils.getCurrentVip() < 4
                        ) {
                            viewModel.woodState.value = Event(true)
                            edit().putLong("wood_time", System.currentTimeMillis()).apply()
                        }
                        // For two-week users, the delegate prompt is shown once ever; the flag is
                        // saved as soon as the prompt is shown.
                        if (CommonUtils.getCurrentUser().is2WeekUser == 1
                            && !getBoolean("wood_delegate", false)
                        ) {
                            viewModel.woodDelegateState.value = Event(true)
                            edit().putBoolean("wood_delegate", true).apply()
                        }
                    }
                }

                // Tips for a new user's first and second gift
                viewModel.preferences.run {
                    // This runs for stored and non-stored gifts alike. A three-day user's first
                    // send shows the value-limit tip and the second shows the rank tip; later
                    // sends show neither, because each flag is saved before its tip is shown.
                    if (CommonUtils.getCurrentUser().is3DayUser == 1) {
                        if (!getBoolean("new_user_send_gift", false)) {
                            edit().putBoolean("new_user_send_gift", true).apply()
                            viewModel.showMessage(UiText.StringResource(R.string.gift_value_limit_tip))
                        } else if (!getBoolean("new_user_send_gift_twice", false)) {
                            edit().putBoolean("new_user_send_gift_twice", true).apply()
                            viewModel.showMessage(UiText.StringResource(R.string.send_gift_on_rank_tip))
                        }
                    }
                }
                LogHolder.log { "sendGiftResult$result" }
            }

            2001 -> {
                // Code 2001 shows a toast only for god wealth gifts 8001 to 8004; for any other
                // gift it does nothing.
                if (giftId in 8001..8004) {
                    ToastUtils.showToastResource(R.string.imi_godwealthcancel)
                }
            }
            9999 -> {
                // Code 9999 shows the server's message in a dialog with only an acknowledge
                // button.
                viewModel.dialogState.value = AlertDialogBundle(
                    UiText.DynamicString(response.message),
                    R.string.imi_positive_btn_text_known,
                )
            }
            10062 -> {
                ToastUtils.showToastText(response.message)
                // Code 10062 raises insufficientFlag for observers as well as showing the server's
                // message.
                viewModel.insufficientFlag.value = true
            }
            10064 -> {
                ToastUtils.showToastResource(R.string.imi_const_tip_sendgift_notself)
            }

            else -> {
                // Any other code is wrapped as a Failure and handed to the shared result handler.
                handleResult(HttpResult.Failure(response.code, response.message))
            }
        }
    }
}
