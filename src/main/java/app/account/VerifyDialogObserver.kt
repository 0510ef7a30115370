/*
 * Observer that the verify dialog attaches twice, acting on its type code. For TYPE_TOAST each
 * value must be a UiText, which is resolved against the dialog's context and shown as a toast. For
 * any other type each value must be a OneShot whose contents are never read. Its arrival builds a
 * non-cancelable final confirmation alert on the host activity with the user's nickname, then
 * dismisses the verify dialog. The alert's confirm button uses DialogClickListener's confirm type,
 * which removes the account data on the device.
 */
package app.account

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.ui2.CommonUtils as BindingCommonUtils
import app.ui2.ToastUtils
import app.lazy2.OneShot
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.emotion.R

class VerifyDialogObserver(
    private val dialog: DeleteAccountVerifyDialog,
    private val type: Int
) : Observer<Any> {
    override fun onChanged(it: Any) {
        when (type) {
            TYPE_TOAST -> run {
                // A posted value of any other type makes this cast throw.
                val toast = it as UiText
                ToastUtils.showToastText(toast.resolveString(dialog.requireContext()))
            }
            else -> run {
                val event = it as OneShot<*>
                dialog.activityRef?.let { ref ->
                    val activity = ref.delegate as AppCompatActivity
                    val contentString = activity.getString(
                        R.string.delete_account_final_confirm_content,
                        BindingCommonUtils.getCurrentUser().nickName
                    )
                    // The formatted string is parsed as HTML so that its markup renders in the
                    // TextView.
                    val contentSpanned = BindingCommonUtils.fromHtmlCompat(contentString)
                    val dialogView = LayoutInflater
                        .from(activity)
                        .inflate(R.layout.dialog_delete_account_final_confirm, null)

                    val dialog = AlertDialog.Builder(activity)
                        .setView(dialogView)
                        .apply {
                            setCancelable(false)
                        }
                        .create().apply {
                            window?.setBackgroundDrawableResource(R.color.imi_transparent)
                        }
                    dialogView.findViewById<TextView>(R.id.final_confirm_content).text =
                        contentSpanned
                    dialogView.findViewById<View>(R.id.btn_confirm)
                        .setOnClickListener(DialogClickListener(dialog, DialogClickListener.TYPE_CONFIRM))
                    dialog.show()
                }
                // This dismisses the verify dialog: the local alert named dialog is out of scope
                // once the let block ends.
                dialog.dismiss()
            }
        }
    }

    companion object {
        const val TYPE_TOAST = 0
        const val TYPE_CHECK_VERIFY_CODE = 1
    }
}
