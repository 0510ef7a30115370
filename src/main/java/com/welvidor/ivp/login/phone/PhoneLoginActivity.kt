package com.welvidor.ivp.login.phone

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.WindowInsetsCompat
import androidx.compose.ui.platform.ViewCompositionStrategy
import login.LoginAwareActivity
import login2.LoginViewModel
import phonelogin.PhoneLoginComposable
import com.welvidor.ivp.login.account.AccountLoginActivity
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
                // The code goes out with no captcha ticket, as the program's send-code action sends it.
                PhoneLoginComposable(
                    onSendVerificationCode = { viewModel.login(it, "") },
                    onLogin = { phoneNumber, verificationCode ->
                        viewModel.loginByPhone(phoneNumber, verificationCode, false)
                    },
                    onExit = { finish() },
                    onSwitchLoginWay = {
                        startActivity(Intent(this@PhoneLoginActivity, AccountLoginActivity::class.java))
                        finish()
                    }
                )
            }
        })
    }
}
