/*
 * A one-argument callback whose type picks how the greeting settings screen reacts. It can hide
 * the input view, confirm a saved greeting, show a failure message, or show the input view with
 * the keyboard icon.
 */
package greeting

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.welvidor.natives.ivp.resource.R
import com.welvidor.natives.ivp.sdk.R as TR
import com.welvidor.rongim.greeting.GreetingSettingActivity
import app.ui.AlertDialogBuilder

class GreetingSettingCallback(
    private val activity: GreetingSettingActivity,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                activity.binding.inputView.visibility = View.GONE
            }

            1 -> {
                // value must be the saved text. It goes back to the caller as the "content" extra
                // with RESULT_OK. The result is set before the dialog, so it is already in place
                // when the dialog's button finishes the activity.
                val content: String = value as String
                val resultIntent = Intent().apply {
                    putExtra("content", content)
                }
                activity.setResult(Activity.RESULT_OK, resultIntent)
                AlertDialogBuilder(activity).run {
                    message = "保存成功"
                    positiveText = "返回"
                    positiveListener = DialogInterface.OnClickListener { _, _ ->
                        activity.finish()
                    }
                    create().show()
                }
            }

            2 -> {
                val failureMessage: String = value as String
                AlertDialogBuilder(activity).run {
                    message = failureMessage
                    // The OK button only dismisses the dialog. Unlike type 1, the activity is not
                    // finished here.
                    setPositiveButton(TR.string.imi_common_button_ok, null)
                    create().show()
                }
            }

            else -> {
                activity.binding.inputView.run {
                    visibility = View.VISIBLE
                    emotionIconView.setImageResource(R.drawable.input_keyboard_light)
                }
            }
        }
    }
}
