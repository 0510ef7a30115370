/*
 * Shows one of two sign-in alert dialogs, each built with CustomAlertDialog.Builder and shown at
 * once, with no state kept between calls. The condition dialog's positive button opens the
 * mobile-binding screen, and the prize hint runs a caller-supplied callback when confirmed.
 */
package com.welvidor.natives.ivp.mainpage.signin

import android.content.Context
import com.welvidor.ivp.core.widget.CustomAlertDialog
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.setting.IvpBindMobileActivity

object SignInDialog {

    fun showSignInCondition(context: Context) {
        CustomAlertDialog.Builder(context)
                .setTitle(context.getString(R.string.imi_const_tip_tip))
                .setMessage(context.getString(com.welvidor.natives.ivp.R.string.imi_sign_in_condition))
                .setNegativeButton(context.getString(R.string.imi_common_button_cancel), null)
                .setPositiveButton("去绑定") { _, _ ->
                    IvpBindMobileActivity.start(context)
                }
                .create().show()
    }

    /**
     * Only this dialog sets the animation theme, and its single OK button is the only place that
     * calls onConfirm.
     */
    fun showPrizeHint(context: Context, onConfirm: () -> Unit) {
        CustomAlertDialog.Builder(context)
                .setTheme(R.style.imi_dialog_anim)
                .setTitle(context.getString(R.string.imi_const_tip_tip))
                .setMessage(context.getString(com.welvidor.natives.ivp.R.string.imi_sign_in_prize_hint))
                .setPositiveButton(context.getString(R.string.imi_common_button_ok)) { dialog, _ ->
                    onConfirm()
                    // The callback runs before dismiss, so it is called while the dialog is still
                    // showing.
                    dialog.dismiss()
                }.create().show()
    }
}
