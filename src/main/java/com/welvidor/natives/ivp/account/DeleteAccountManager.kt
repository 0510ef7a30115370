/*
 * Drives account deletion as a chain of dialogs on one activity: the countdown confirmation, then
 * the protocol dialog, then a verify dialog. Cancelling verification opens the invalid dialog, and
 * completing it opens a final confirmation. Each dialog's callback opens the next, so
 * showConfirmDialog starts the flow. Only the final confirmation deletes the account, after which
 * the login screen opens in a fresh task via navigateToLogin.
 */
package com.welvidor.natives.ivp.account

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.util.AccountDao
import com.welvidor.natives.ivp.user.UserDao

fun navigateToLogin() {
    // NEW_TASK with CLEAR_TASK discards the current back stack, so Back cannot return to earlier
    // screens. nav_account is passed to the login route as true.
    ARouter.getInstance().build("/login/activity/login")
        .withBoolean("nav_account", true)
        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .navigation()
    // Live settings are reset after navigation has been requested.
    CommonData.resetLiveSettings()
}

fun showConfirmDialog(activity: AppCompatActivity) {
    val user = UserDao.getUser()
    val nickname = user.nickName
    // Shows the good number when one is set, otherwise the uid
    val goodNum = if (user.goodnum == 0) user.uid else user.goodnum
    // nickName must be non-null, because the force-unwrap throws before any dialog is shown.
    val dialog = DeleteAccountConfirmDialog.newInstance(nickname!!, goodNum).apply {
        setOnConfirmedListener(object : DeleteAccountConfirmDialog.OnDeleteAccountConfirmedListener {
            override fun onConfirmed() = showProtocolDialog(activity)
        })
    }
    dialog.show(activity.supportFragmentManager, null)
}

private fun showProtocolDialog(activity: AppCompatActivity) {
    val dialog = DeleteAccountProtocolDialog
        .newInstance()
        .apply {
            setListener(object : DeleteAccountProtocolDialog.OnReadDeleteAccountProtocolListener {
                override fun onAgree() = showVerifyDialog(activity)
            })
        }
    dialog.show(activity.supportFragmentManager, null)
}

private fun showVerifyDialog(activity: AppCompatActivity) {
    val dialog = DeleteAccountVerifyDialog.newInstance()
        .apply {
            setListener(object : DeleteAccountVerifyDialog.OnDeleteAccountListener {
                // Cancelling verification leads to the invalid dialog, and completing it leads to
                // the final confirmation.
                override fun onCancel() = showInvalidDialog(activity)
                override fun onDelete() = showFinalConfirmDialog(activity)
            })
        }
    dialog.show(activity.supportFragmentManager, null)
}

private fun showFinalConfirmDialog(context: Context) {
    val nickname = UserDao.getNickName2()
    val confirmContent = HtmlCompat.fromHtml(
        context.getString(R.string.delete_account_final_confirm_content, nickname),
        HtmlCompat.FROM_HTML_MODE_COMPACT
    )
    val dialogView = LayoutInflater.from(context)
        .inflate(R.layout.dialog_delete_account_final_confirm, null)
    // Because it is not cancelable, Back and outside taps cannot close it. Only btn_confirm has a
    // listener here.
    val dialog = AlertDialog.Builder(context)
        .setView(dialogView)
        .setCancelable(false)
        .create()
        .apply {
            // A transparent window background lets the custom layout show instead of the default
            // dialog frame.
            window?.setBackgroundDrawableResource(R.color.imi_transparent)
        }

    dialogView.findViewById<TextView>(R.id.final_confirm_content).text = confirmContent
    dialogView.findViewById<View>(R.id.btn_confirm).setOnClickListener {
        dialog.dismiss()
        // The dialog closes first, then the account for the current uid (or UserDao's negative
        // fallback) is deleted, then login opens.
        AccountDao.deleteAccountByUserId(UserDao.getUidOrNegative())
        navigateToLogin()
    }
    dialog.show()
}

private fun showInvalidDialog(context: Context) {
    val dialogView = LayoutInflater.from(context)
        .inflate(R.layout.dialog_delete_account_invalid, null)

    val dialog = AlertDialog.Builder(context)
        .setView(dialogView)
        .create()
        .apply {
            // Unlike the final confirmation, this dialog stays cancelable, and its button only
            // dismisses it.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

    dialogView.findViewById<View>(R.id.btn_confirm).setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}
