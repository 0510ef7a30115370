package com.welvidor.natives.ivp.setting

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.account2.PrivacyDialogListener

/**
 * Asks before the privacy consent is withdrawn: confirming logs out and withdraws it (kind 0),
 * cancelling unchecks the item again (kind 1).
 */
class WithdrawPrivacyDialog(activity: PrivacySettingActivity) : AlertDialog(activity) {
    init {
        setTitle("撤回隐私协议")
        setMessage("撤回后将直接返回APP登录页，继续使用需再次同意隐私协议")
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", PrivacyDialogListener(activity, 0))
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", PrivacyDialogListener(activity, 1))
    }
}
