/*
 * Lets the user set a new password by typing it twice, checking it locally, sending it to the
 * server and, on success, storing it and offering a reward dialog. A throttled save tap runs
 * validateInput, which fills newPassword and calls modifyPassword only when every check passes. A
 * 200 reply saves that same newPassword and opens GiftStarDialog, whose callback runs
 * claimBindReward. The reply to claimBindReward then ends the screen with RESULT_OK. Both requests
 * are bound to ActivityEvent.DESTROY, so they are dropped once the activity is destroyed.
 */
package com.welvidor.natives.ivp

import android.os.Bundle
import android.view.View
import com.trello.rxlifecycle3.android.ActivityEvent
import org.json.JSONObject
import dialog.GiftStarDialog
import user.PasswordStore
import network.HttpClient
import request.ApiRequest
import params.ApiParams
import observer.ApiObserver
import com.welvidor.ivp.core.base.BaseActivity
import util.ClickUtils
import ui.InputUtils
import app.ui2.ToastUtils
import databinding.IvpSetPasswordBinding

class IvpSetPasswordActivity : BaseActivity() {

    companion object {
        /**
         * Both fields are checked against this on their own: "12345" (5 characters) shows the
         * limit tip, while "123456" passes.
         */
        const val MIN_PASSWORD_LENGTH = 6
    }

    private lateinit var binding: IvpSetPasswordBinding
    /**
     * Written by validateInput right before modifyPassword, so the value sent to the server is the
     * one the success callback saves.
     */
    private var newPassword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned in setContentViewByBinding, so that must run before this line or
        // the lateinit access throws.
        InputUtils.setupPasswordInput(binding.etNewpsw)
        binding.btnSave.setOnClickListener { ClickUtils.throttleClick(it) { validateInput() } }
        // With long-press off on both fields, a long press cannot open the text menu on them.
        binding.etNewpsw.setLongClickable(false)
        binding.etConfirmPsw.setLongClickable(false)
    }

    /**
     * The checks run in a fixed order and stop at the first failure: new length, confirm length,
     * then equality. INVISIBLE hides an error label but keeps its space, so the layout does not
     * shift.
     */
    private fun validateInput() {
        newPassword = binding.etNewpsw.getText().toString()
        val confirmNewPassword = binding.etConfirmPsw.getText().toString()

        if (newPassword.length < MIN_PASSWORD_LENGTH) {
            binding.tvNewError.visibility = View.VISIBLE
            binding.tvNewError.text = getString(R.string.imi_modify_password_psw_limit_tip)
            return
        } else {
            binding.tvNewError.visibility = View.INVISIBLE
        }

        // This branch has no else, so an old confirm error stays visible until the equality check
        // below passes.
        if (confirmNewPassword.length < MIN_PASSWORD_LENGTH) {
            binding.tvConfirmError.visibility = View.VISIBLE
            binding.tvConfirmError.text = getString(R.string.imi_modify_password_psw_limit_tip)
            return
        }

        // For example, "abcdef" and "abcdeg" both pass the length checks but fail here with the
        // mismatch tip.
        if (newPassword != confirmNewPassword) {
            binding.tvConfirmError.visibility = View.VISIBLE
            binding.tvConfirmError.text = getString(R.string.imi_modify_password_act_psw_error_tip)
            return
        } else {
            binding.tvConfirmError.visibility = View.INVISIBLE
        }
        modifyPassword()
    }

    /**
     * Only the GiftStarDialog callback runs this, after the password has been saved.
     */
    private fun claimBindReward() {
        val paramsMap = ApiParams.getTaskGoldsMap(6)
        HttpClient.instance()
            .request(ApiRequest.create(paramsMap, 2324).compose(bindUntilEvent(ActivityEvent.DESTROY)))
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onNext(jsonObject: JSONObject) {
                    if (jsonObject.optInt("code") == 200) {
                        ToastUtils.showToast(R.string.imi_bind_newmissonprized)
                    }
                    // Any reply that reaches onNext finishes the screen with RESULT_OK; the code
                    // only decides whether the reward toast is shown.
                    setResult(RESULT_OK)
                    finish()
                }
            })
    }

    private fun modifyPassword() {
        // newPassword was set by validateInput just before this call.
        val paramsMap = ApiParams.getModifyPasswordMap(PasswordStore.getUid(), "", newPassword)
        HttpClient.instance()
            .request(
                ApiRequest.create(paramsMap, 2176)
                    .doOnSubscribe { showLoading() }
                    .doOnTerminate { hideLoading() }
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
            )
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onNext(jsonObject: JSONObject) {
                    val code = jsonObject.optInt("code")
                    // Only 200 and 201 are handled; any other code does nothing and leaves the
                    // screen open.
                    when (code) {
                        200 -> {
                            ToastUtils.showToast(getString(R.string.imi_toast_set_psw_success))
                            // The password is stored locally only after the server confirms it.
                            PasswordStore.savePassword(newPassword)
                            // The screen stays open here; it only closes once claimBindReward gets
                            // its reply.
                            GiftStarDialog(this@IvpSetPasswordActivity, R.style.imi_GiftStarDialog) {
                                claimBindReward()
                            }.show()
                        }

                        201 -> {
                            ToastUtils.showToast(getString(R.string.imi_toast_old_psw_error))
                        }
                    }
                }
            })
    }

    /**
     * This inflates the binding that every other method uses, so it must run before any binding
     * access.
     */
    override fun setContentViewByBinding() {
        binding = IvpSetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
