package app.roller

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * The roller's message dialogs: a message, and the positive and negative buttons when their texts
 * are set. The negative button only closes the dialog.
 */
class RollerDialogBuilder(private val context: Context) {
    var message: String? = null
    var positiveText: String? = null
    var positiveListener: DialogInterface.OnClickListener? = null
    var negativeText: String? = null

    fun create(): AlertDialog {
        val builder = AlertDialog.Builder(context).setMessage(message)
        positiveText?.let { builder.setPositiveButton(it, positiveListener) }
        negativeText?.let { builder.setNegativeButton(it, null) }
        return builder.create()
    }
}
