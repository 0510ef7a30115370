/*
 * Handles the modify-password screen's callbacks: it either shows a toast or checks the three
 * password fields and, if all pass, builds a request and hands it to the activity's view model.
 * Field text and error tips are read from and written to the activity's binding, and the uid is
 * read from CommonUtils at submit time.
 */
package app.account2

import android.view.View
import app.ui2.CommonUtils
import app.bindings.PostViewUtils
import app.ui2.ToastUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.setting.IvpModifyPasswordActivity
import java.util.regex.Pattern

/**
 * Action 0 shows a [UiText] as a toast; any other action validates the password form
 * when a [View] is clicked and submits it.
 */
internal class ModifyPasswordHandler(
	private val activity: IvpModifyPasswordActivity,
	private val action: Int,
) : (Any?) -> Unit {

	override fun invoke(value: Any?) {
		when (action) {
			0 -> {
				// Unchecked cast, so with action 0 any value that is not a UiText throws
				// ClassCastException.
				val text = value as UiText
				ToastUtils.showToast(text.asString(activity))
			}
			else -> {
				val oldPwd: String = activity.binding.oldPassword.getText().toString()
				val newPwd: String = activity.binding.newPassword.getText().toString()
				val confirmPwd: String = activity.binding.ackNewPassword.getText().toString()
				// Checks run in order and stop at the first failure. VISIBLE shows
				// an error, and INVISIBLE hides it but keeps its layout space.
				if (activity.binding.oldPassword.length() < 6) {
					// The old password is only checked for a length of at least six, read from the
					// view rather than oldPwd, and unlike the later checks it does not move focus.
					activity.binding.oldPasswordTip.setVisibility(View.VISIBLE)
					activity.binding.oldPasswordTip.setText(activity.getString(R.string.imi_modify_password_psw_limit_tip))
					return
				}
				// Each tip is hidden once its field passes, so a tip left from an earlier attempt
				// clears on the next submit.
				activity.binding.oldPasswordTip.setVisibility(View.INVISIBLE)
				if (newPwd.length < 6) {
					activity.binding.newPassword.requestFocus()
					activity.binding.newPasswordTip.setVisibility(View.VISIBLE)
					activity.binding.newPasswordTip.setText(activity.getString(R.string.imi_modify_password_psw_limit_tip))
					return
				}
				activity.binding.newPasswordTip.setVisibility(View.INVISIBLE)
				// Needs 6 to 14 characters with at least one ASCII letter and one digit, and since
				// the class takes \w and \W any character may fill the rest; for example "abc123"
				// passes, "abcdef" fails for lack of a digit, and a 15-character password fails on
				// length.
				if (!Pattern.compile("^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z\\w\\W]{6,14}$").matcher(newPwd).find()) {
					activity.binding.newPassword.requestFocus()
					activity.binding.newPasswordTip.setVisibility(View.VISIBLE)
					activity.binding.newPasswordTip.setText(activity.getString(com.welvidor.ivp.login.R.string.imi_input_regex_pwd_hint))
					return
				}
				activity.binding.newPasswordTip.setVisibility(View.INVISIBLE)
				if (confirmPwd.length < 6) {
					activity.binding.ackNewPassword.requestFocus()
					activity.binding.ackNewPasswordTip.setVisibility(View.VISIBLE)
					activity.binding.ackNewPasswordTip.setText(activity.getString(R.string.imi_modify_password_psw_limit_tip))
					return
				}
				// Compares the raw texts, before any normalization.
				if (newPwd != confirmPwd) {
					activity.binding.ackNewPassword.requestFocus()
					activity.binding.ackNewPasswordTip.setVisibility(View.VISIBLE)
					activity.binding.ackNewPasswordTip.setText(activity.getString(R.string.imi_modify_password_act_psw_error_tip))
					return
				}
				activity.binding.ackNewPasswordTip.setVisibility(View.INVISIBLE)
				val viewModel = activity.viewModel
				val uid: Int = CommonUtils.getCurrentUid()
				// Both passwords go through PostViewUtils.normalizeLower before sending, and the
				// confirmation is not sent since it equals the new one.
				val normalizedOldPwd: String = PostViewUtils.normalizeLower(oldPwd)
				val normalizedNewPwd: String = PostViewUtils.normalizeLower(newPwd)
				val requestParams: ImiRequestMap = ImiRequestMap()
				requestParams.put("uid", uid)
				requestParams.put("oldpwd", normalizedOldPwd)
				requestParams.put("newpwd", normalizedNewPwd)
				// The request result is handled by the view model, not here.
				viewModel.modifyPassword(requestParams, uid)
			}
		}
	}
}
