package app.postcomment

import android.view.View
import app.ui2.SharedPrefs

/**
 * The delete-comment dialog's buttons: kind 0 cancels, any other kind confirms the delete first.
 * Either way a ticked box runs onCancel and stores delete_comment, so later deletes skip the
 * dialog, before the dialog closes.
 */
class DialogClickListener(
    private val dialog: DeleteCommentDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 0) {
            dialog.onConfirm?.invoke()
        }
        if (dialog.disableHint) {
            dialog.onCancel?.invoke()
            SharedPrefs.with("").put("delete_comment", true)
        }
        dialog.dismissAllowingStateLoss()
    }
}
