/*
 * Checkbox listener that casts its target according to kind and forwards the checked state. Kind 0
 * sets the hint flag in the HomeActivityHintDialog's store, kind 2 passes the state to the gift
 * panel's view model, and kinds 3 and 4 set disableHint on the delete dialogs.
 */
package app.homepopup

import android.widget.CompoundButton
import androidx.core.view.GravityCompat
import app.account2.PrivacyDialogListener
import app.ui.AlertDialogBuilder
import app.post.PostDeleteConfirmDialog
import app.postcomment.DeleteCommentDialog
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.setting.PrivacySettingActivity
import gift.GiftPanelFragment

class SwitchCheckListener(private val kind: Int, private val target: Any) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val scope = target as HomeActivityHintDialog
                scope.homeActivityRepository.hintEnabled = isChecked
            }

            2 -> {
                val scope = target as GiftPanelFragment
                scope.viewModel.onCheckedChangeListener(isChecked)
            }

            3 -> {
                val scope = target as PostDeleteConfirmDialog
                scope.disableHint = isChecked
            }

            4 -> {
                val scope = target as DeleteCommentDialog
                scope.disableHint = isChecked
            }

            else -> {
                // Every other kind, including 1, expects a PrivacySettingActivity and throws
                // ClassCastException otherwise. Only checking shows the confirmation dialog, with
                // OK and cancel handled by PrivacyDialogListener kinds 0 and 1; unchecking does
                // nothing here.
                val scope = target as PrivacySettingActivity
                if (isChecked) {
                    val checkBoxDialog = AlertDialogBuilder(scope)
                    checkBoxDialog.title = "撤回隐私协议"
                    checkBoxDialog.message =
                        "若您撤回隐私协议，将直接返回APP登录页，继续体验" + CommonUtils.getAppName(scope) + "功能需再次同意隐私协议"
                    checkBoxDialog.setPositiveButton(R.string.imi_common_button_ok, PrivacyDialogListener(scope, 0))
                    checkBoxDialog.setNegativeButton(R.string.imi_common_button_cancel, PrivacyDialogListener(scope, 1))
                    checkBoxDialog.messageGravity = GravityCompat.START
                    checkBoxDialog.create().show()
                }
            }
        }
    }

}
