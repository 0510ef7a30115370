package com.welvidor.ivp.core.base

import android.graphics.Color
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment

/**
 * The base of the app's small centred dialogs (confirmations, result pop-ups).
 */
open class BaseFragment : DialogFragment() {

    /** Run once this dialog is dismissed (e.g. to show the next queued home dialog). */
    var dismissCallback: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    /**
     * Call once the window exists (onStart): a transparent background, so the layout's own
     * shape shows, at full width and the content's height, centred.
     */
    fun setupDialogWindow() {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** Shows [message] briefly; nothing when it is null or empty or the dialog is detached. */
    fun toast(message: String?) {
        val context = context ?: return
        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
