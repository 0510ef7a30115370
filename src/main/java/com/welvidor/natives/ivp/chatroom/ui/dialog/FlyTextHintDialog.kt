package com.welvidor.natives.ivp.chatroom.ui.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import com.welvidor.natives.ivp.sdk.R

/**
 * Shows a hint dialog with a checkbox. OK calls onFlyText with true when the checkbox is unchecked
 * and false when it is checked, then dismisses. Cancel only dismisses, without calling onFlyText.
 */
fun showFlyTextHintDialog(context: Context, onFlyText: (Boolean) -> Unit) {
    val alertDialog = AlertDialog.Builder(context)
    val dialogView = View.inflate(context, R.layout.dialog_fly_msg, null)
    val dontShowCheckBox = dialogView.findViewById<CheckBox>(R.id.dont_show_again_ckb)
    val myDialog = alertDialog.setView(dialogView).create()
    // Clears the window background so that only the inflated layout's own background shows.
    myDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    dialogView.findViewById<View>(R.id.dlg_ok_btn).setOnClickListener {
        onFlyText.invoke(!dontShowCheckBox.isChecked)
        myDialog.dismiss()
    }
    dialogView.findViewById<View>(R.id.dlg_cancel_btn).setOnClickListener {
        myDialog.dismiss()
    }

    myDialog.show()
}
