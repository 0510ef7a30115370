package com.welvidor.ivp.login.phone

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import app.view.g2_2
import platform.ui.bindings.t1_2
import login.LoginAwareActivity
import phonelogin.LoginViewModel
import phonelogin.PhoneLoginComposable
import x3.b_2

@AndroidEntryPoint
class PhoneLoginActivity : LoginAwareActivity() {

    private val viewModel: LoginViewModel by viewModels()

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: g2_2,
        persistentInsets: b_2
    ): g2_2 {
        // Insets are returned unchanged, so the compose content handles them itself.
        return windowInsets
    }

    override fun setContentViewByBinding() {
        setContentView(ComposeView(this).apply {
            setViewCompositionStrategy(t1_2.b)
            setContent {
                PhoneLoginComposable(
                    onSendVerificationCode = viewModel::sendVerificationCode,
                    onLogin = { phoneNumber, verificationCode, unionId ->
                        viewModel.loginByPhone(phoneNumber, verificationCode, unionId.takeIf { it.isNotEmpty() })
                    },
                    subscribePhoneLoginRequest = viewModel::subscribePhoneLoginRequest,
                    onGetRequiredData = viewModel::getRequiredData,
                    onExit = { finish() },
                    onSetupError = { throwable ->
                        Toast.makeText(this@PhoneLoginActivity, "Failed to load data.", Toast.LENGTH_SHORT).show()
                        Log.e("PhoneLoginActivity", "Failed to get config url.", throwable)
                        finish()
                    },
                    onSwitchLoginWay = {
                        val intent = NavHelper.getPasswordLoginBuilder()(this@PhoneLoginActivity, null, null)
                        startActivity(intent)
                        finish()
                    }
                )
            }
        })
    }
}
