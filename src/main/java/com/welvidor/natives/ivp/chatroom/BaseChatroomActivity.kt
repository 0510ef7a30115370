/*
 * Routes the room's low-balance prompts toward recharging. showBalancePromptDlg stores the room id
 * and calls showBalanceDialog, which chooses between two dialogs: users who have never recharged
 * get a styled insufficient-balance alert, and the others get a confirm dialog that is kept and
 * reused. The positive button of either dialog ends in onBalanceClick, which asks
 * rechargeViewModel to recharge for that room.
 */
package com.welvidor.natives.ivp.chatroom

import android.view.Gravity
import androidx.core.content.ContextCompat
import com.welvidor.natives.ivp.common.BaseRoomActivity
import com.welvidor.natives.ivp.common.pay.RechargeViewModel
import com.welvidor.natives.ivp.common.util.LiveDialogUtil
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.common.widget.LiveAlertDialog
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao

/**
 * 直播间聊天室公用行为。
 */
abstract class BaseChatroomActivity : BaseRoomActivity() {

    /**
     * Holds the room id from the latest showBalanceDialog call. The cached confirm dialog's click
     * lambda reads this field instead of capturing an argument, so a reused dialog acts on the
     * most recent room.
     */
    private var chargeRoomId: String? = null

    override fun onBalanceClick(roomId: String?) {
        // A null room id is sent as an empty string, and 31 is passed unchanged.
        rechargeViewModel.recharge(roomId ?: "", 31)
    }

    fun showInsufficientBalanceAlert(roomId: String?) {
        // The alert and its message are rebuilt on every call, unlike chargeDialog, which is
        // cached.
        val spanUtils = SpanUtils()
            .append("金豆余额不足，请先完成充值。").appendLine()
            .append("首次充值有概率完全免单哦，还有丰厚礼包等你来领。")
            .setForegroundColor(ContextCompat.getColor(mContext, R.color.yellow_new_user_insufficient))
        LiveAlertDialog.Builder(mContext)
            .setMessage(spanUtils.create())
            .setNegativeButton(R.string.imi_common_button_cancel, null)
            .setPositiveButton(
                R.string.recharge_immediately,
                onClick = { _, _ ->
                    onRechargeNowClick(roomId)
                }
            )
            .setMessageGravity(Gravity.START)
            .create()
            .show()
    }

    override fun showBalanceDialog(roomId: String?) {
        // Users with no recharge history get only the alert, and chargeRoomId is not updated for
        // them.
        if (!UserDao.hasRecharged()) {
            showInsufficientBalanceAlert(roomId)
            return
        }
        // This is set before either branch, so a newly created dialog and a reused one both act on
        // this room.
        chargeRoomId = roomId
        val dialog = chargeDialog
        // The dialog is created once and kept. Later calls only show it again when it is hidden,
        // and a call while it is visible changes nothing but chargeRoomId.
        if (dialog == null) {
            chargeDialog =
                LiveDialogUtil.showConfirmDialog(
                    activity = this,
                    contentId = R.string.imi_const_tip_charge,
                    positiveId = R.string.imi_const_tip_yes,
                    onClick = { _, _ -> onChargeConfirmClick(chargeRoomId) }
                )
        } else if (!dialog.isShowing) {
            chargeDialog?.show()
        }
    }

    override fun showBalancePromptDlg(mRoomId: String?) {
        // The id is kept in the base room field before the request is delegated.
        this.mRoomId = mRoomId
        showBalanceDialog(mRoomId)
    }

    open fun onKickShut(i: Int, fn: String, tn: String) {
    }

    private fun onChargeConfirmClick(roomId: String?) {
        onBalanceClick(roomId)
    }

    private fun onRechargeNowClick(roomId: String?) {
        onBalanceClick(roomId)
    }
}
