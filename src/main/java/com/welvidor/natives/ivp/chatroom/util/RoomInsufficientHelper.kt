/*
 * Decides which recharge prompt a room activity shows when balance runs short: users who have
 * never recharged get a styled dialog with first-recharge promotion text, and others get a plain
 * non-cancelable tip. Either confirm button calls onRecharge(31) on the activity.
 */
package com.welvidor.natives.ivp.chatroom.util

import android.view.Gravity
import androidx.core.content.ContextCompat
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.util.LiveDialogUtil
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.common.widget.LiveAlertDialog
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao

fun RoomLayoutInitActivity.checkBalanceAndRecharge() {
    // The branch depends only on whether UserDao reports a past recharge, not on the actual
    // balance.
    if (!UserDao.hasRecharged()) {
        showInsufficientBalanceDialog(this)
    } else {
        LiveDialogUtil.showNonCancelableDialog(
            this,
            R.string.imi_const_tip_charge,
            R.string.imi_const_tip_yes,
        ) { _, _ ->
            onRecharge(31)
        }
    }
}

private fun showInsufficientBalanceDialog(context: RoomLayoutInitActivity) {
    // The message says the gold-bean balance is insufficient and that a first recharge may be
    // fully refunded, with gift packs to claim.
    val content = SpanUtils().apply {
        append("金豆余额不足，请先完成充值。")
        appendLine()
        append("首次充值有概率完全免单哦，还有丰厚礼包等你来领。")
        setForegroundColor(ContextCompat.getColor(context, R.color.yellow_new_user_insufficient))
    }

    LiveAlertDialog.Builder(context)
        .setMessage(content.create())
        .setNegativeButtonRes(R.string.imi_common_button_cancel, null)
        .setPositiveButtonRes(R.string.recharge_immediately) { _, _ ->
            context.onRecharge(31)
        }
        .setGravity(Gravity.START)
        .create().show()
}
