/*
 * Lets a signed-in user change their password: a confirm tap reads three fields, checks them in
 * order and stops at the first failure, showing an error under that field. Only when every check
 * passes does it send a request carrying the user id and both passwords run through
 * encryptPassword. The oldPassword and newPassword fields carry the values from validation to the
 * request, so the request is started only from validateInput. On success it clears CommonData,
 * stores the user id, navigates home and finishes other screens, while an old-password rejection
 * gets its own toast.
 */
package com.welvidor.natives.ivp

import android.os.Bundle
import android.view.View
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.ivp.core.util.AppManager
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.setClearButtonEnabled
import com.welvidor.ivp.login.login.LoginActivity
import com.welvidor.ivp.login.util.encryptPassword
import com.welvidor.natives.ivp.common.CommonData
import app.network.error.ApiException
import com.welvidor.natives.ivp.common.http.RtHttp
import com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber
import com.welvidor.natives.ivp.common.util.AccountDao
import com.welvidor.natives.ivp.common.util.AccountValidationUtil
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.throttleClick
import com.welvidor.natives.ivp.databinding.IvpCommonActivityModifyPasswordBinding
import com.welvidor.natives.ivp.user.UserDao
import com.trello.rxlifecycle3.android.ActivityEvent

class IvpModifyPasswordActivity : BaseActivity() {

    private lateinit var binding: IvpCommonActivityModifyPasswordBinding
    /**
     * Filled by validateInput and read by requestModifyForPassword; empty until the first confirm
     * tap.
     */
    private var oldPassword = ""
    private var newPassword = ""

    /**
     * Checks run in this order: old length, new length, new pattern, confirm length, then match.
     * Each error label is hidden only after its own check passes. For example, a new password
     * "abc12" has length 5, so the length tip shows and isPasswordValid is never called.
     */
    private fun validateInput() {
        oldPassword = binding.etOldpsw.text.toString()
        newPassword = binding.etNewPsw.text.toString()
        val confirmPassword = binding.etConfirmPsw.text.toString()

        if (binding.etOldpsw.length() < 6) {
            binding.tvOldPswError.visibility = View.VISIBLE
            binding.tvOldPswError.text = getString(R.string.imi_modify_password_psw_limit_tip)
            return
        }
        binding.tvOldPswError.visibility = View.INVISIBLE

        if (newPassword.length < 6) {
            binding.etNewPsw.requestFocus()
            binding.tvNewPswError.visibility = View.VISIBLE
            binding.tvNewPswError.text = getString(R.string.imi_modify_password_psw_limit_tip)
            return
        }

        binding.tvNewPswError.visibility = View.INVISIBLE

        if (!AccountValidationUtil.isPasswordValid(newPassword)) {
            binding.etNewPsw.requestFocus()
            binding.tvNewPswError.visibility = View.VISIBLE
            binding.tvNewPswError.text =
                getString(com.welvidor.ivp.login.R.string.imi_input_regex_pwd_hint)
            return
        }

        binding.tvNewPswError.visibility = View.INVISIBLE

        if (confirmPassword.length < 6) {
            binding.etConfirmPsw.requestFocus()
            binding.tvConfirmPswError.visibility = View.VISIBLE
            binding.tvConfirmPswError.text =
                getString(R.string.imi_modify_password_psw_limit_tip)
            return
        }

        if (newPassword != confirmPassword) {
            binding.etConfirmPsw.requestFocus()
            binding.tvConfirmPswError.visibility = View.VISIBLE
            binding.tvConfirmPswError.text =
                getString(R.string.imi_modify_password_act_psw_error_tip)
            return
        }

        binding.tvConfirmPswError.visibility = View.INVISIBLE

        // Reached only when all five checks pass, so the shared fields hold the current input.
        requestModifyForPassword()
    }

    private fun requestModifyForPassword() {
        // Kept in a local so onNext stores the same id the request was sent with.
        val userId = UserDao.getUserId()
        val map = Mobile.getModifyPasswordMap(
            userId,
            oldPassword.encryptPassword(),
            newPassword.encryptPassword()
        )
        RtHttp.getInstance().setObservable(
            MobileApiToJSON
                // 1063: modify-password request id
                .sendJsonEnvelope(map, 1063)
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
        )
            .subscribe(object : ApiSubscriber<Any>() {
                override fun onNext(o: Any) {
                    ToastUtil.show("修改成功，请重新登录")
                    CommonData.clear()
                    AccountDao.updateUserId(userId)
                    NavUtil.toHome()
                    AppManager.getInstance().finishOthers(LoginActivity::class.java.name)
                }

                override fun onResultError(ex: ApiException) {
                    // Error code 201 gets the old-password toast; every other code falls back to
                    // ApiSubscriber's default handling.
                    if (ex.code == 201) {
                        ToastUtil.show(getString(com.welvidor.natives.ivp.sdk.R.string.imi_toast_old_psw_error))
                    } else {
                        super.onResultError(ex)
                    }
                }
            })
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // binding is assigned only in setContentViewByBinding, so that must have run inside
        // super.onCreate; otherwise this line throws UninitializedPropertyAccessException.
        binding.etOldpsw.setClearButtonEnabled()
        // Validation runs inside throttleClick on each confirm tap, and that is the only path that
        // sends the request.
        binding.btnConfirm.setOnClickListener { it.throttleClick { validateInput() } }
        // Turning off long-press on all three password fields blocks the long-press text menu on
        // them.
        binding.etOldpsw.isLongClickable = false
        binding.etNewPsw.isLongClickable = false
        binding.etConfirmPsw.isLongClickable = false
    }

    override fun setContentViewByBinding() {
        binding = IvpCommonActivityModifyPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
