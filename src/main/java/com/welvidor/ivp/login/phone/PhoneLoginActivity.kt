/*
 * Runs phone-number login with a Compose form. Sending a code and logging in go to LoginViewModel,
 * and switching the way of login opens account login and closes this screen. onCreate observes
 * only the model's navigation event, for a first-time number, and handles it in order: the toast,
 * opening the main page, then the LoginSuccessEvent broadcast.
 */
package com.welvidor.ivp.login.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.welvidor.natives.ivp.common.bean.event.LoginSuccessEvent
import com.welvidor.natives.ivp.common.util.NavUtil
import org.greenrobot.eventbus.EventBus
import util.toast

@AndroidEntryPoint
class PhoneLoginActivity : Hilt_PhoneLoginActivity() {

    companion object {
        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PhoneLoginActivity::class.java))
        }
    }

    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new number's first login (isNewer): the user is stored; say so, as the login screen
        // does, and go on to the main page as a returning user's login does.
        viewModel.navigationEvent.observe(this) {
            "您尚未注册，请完善信息".toast()
            NavUtil.openMain()
            // Posted after the main page has been opened, so any EventBus subscriber learns of the
            // login once navigation has started.
            EventBus.getDefault().post(LoginSuccessEvent())
        }
    }

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets
    ): WindowInsetsCompat {
        return windowInsets
    }

    override fun setContentViewByBinding() {
        setContentView(ComposeView(this).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Every login from this form passes false as the view model's third argument.
            // Switching to account login finishes this activity, so it does not stay beneath the
            // new screen on the back stack.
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
