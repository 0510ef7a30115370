package xf

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** The video list's plain dialogs: a question with two buttons, a message, a message with one action. */
object DialogUtils {
    fun showConfirmDialog(
        context: Context,
        msg: String,
        @StringRes positiveStringId: Int,
        @StringRes negativeStringId: Int,
        listener: DialogInterface.OnClickListener,
    ) {
        AlertDialog.Builder(context).setMessage(msg)
            .setPositiveButton(positiveStringId, listener)
            .setNegativeButton(negativeStringId, null)
            .show()
    }

    fun showMessageDialog(context: Context, title: String, msg: String, @StringRes positiveStringId: Int) {
        AlertDialog.Builder(context).setTitle(title).setMessage(msg).setPositiveButton(positiveStringId, null).show()
    }

    fun showDialogWithAction(
        context: Context,
        msg: String,
        @StringRes positiveStringId: Int,
        listener: DialogInterface.OnClickListener,
    ) {
        AlertDialog.Builder(context).setMessage(msg).setPositiveButton(positiveStringId, listener).show()
    }
}
