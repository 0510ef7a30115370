package com.welvidor.ivp.login.phone

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.WindowInsetsCompat
import androidx.compose.ui.platform.ViewCompositionStrategy
import login.LoginAwareActivity
import phonelogin.LoginViewModel
import phonelogin.PhoneLoginComposable
import androidx.core.graphics.Insets

@AndroidEntryPoint
class PhoneLoginActivity : Hilt_PhoneLoginActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PhoneLoginActivity::class.java))
        }
    }

    private val viewModel: LoginViewModel by viewModels()

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets
    ): WindowInsetsCompat {
        // Insets are returned unchanged, so the compose content handles them itself.
        return windowInsets
    }

    override fun setContentViewByBinding() {
        setContentView(ComposeView(this).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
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
