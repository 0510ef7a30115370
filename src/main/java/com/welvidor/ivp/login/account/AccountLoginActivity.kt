package com.welvidor.ivp.login.account

import com.welvidor.ivp.login.account.AccountLoginViewModel
import com.welvidor.ivp.core.base.BaseActivity as CoBaseActivity
import account.LoginFragment
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.welvidor.ivp.login.R
import com.welvidor.natives.ivp.common.util.DivideSettings
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.WindowInsetsCompat
import androidx.compose.ui.platform.ViewCompositionStrategy
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import util.toast
import androidx.core.graphics.Insets

@AndroidEntryPoint
class AccountLoginActivity : Hilt_AccountLoginActivity() {

    @Inject
    lateinit var divideSettings: DivideSettings

    private val viewModel by viewModels<AccountLoginViewModel>()
    private val accountList = SnapshotStateList<String>()
    val accountState = mutableStateOf("")
    val passwordState = mutableStateOf("")
    var loginRequested = false

    override fun setContentViewByBinding() {
        val view = ComposeView(this)
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            // The onLogin callback reads the state values when it runs, so it always submits what
            // is currently typed.
            AccountLoginScreen(
                accountList = accountList,
                accountState = accountState,
                passwordState = passwordState,
                onLogin = { validate ->
                    submitLogin(accountState.value, passwordState.value, validate)
                }
            )
        }
        setContentView(view)
    }

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets
    ): WindowInsetsCompat {
        return windowInsets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // collectLatest drops an unfinished handler when a newer event arrives. On AuthLoggedIn
        // the screen finishes after handing off to the main page.
        lifecycleScope.launch {
            viewModel.authorizedEvent.collectLatest {
                when (it) {
                    is AuthorizationState.AuthLoggedIn -> { // 已经登录
                        AccountManager.gotoMain(it.pushId)
                        finish()
                    }
                    is AuthorizationState.AuthTicketExpired -> { // 登录票据过期，需要重新登录
                        "登录票据过期，请重新登录".toast()
                    }
                }
            }
        }

        viewModel.toastState.observe(this) {
            it?.showToast()
        }

        viewModel.errorState.observe(this) {
            it?.showToast()
        }

        // Only true opens the dialog. False does nothing here, so closing is left to the dialog.
        viewModel.dialogState.observe(this) {
            if (it) {
                showVerifyDialog()
            }
        }
    }

    /**
     * Checks the trimmed input in order and stops at the first failure with one hint, so the view
     * model only gets a non-empty account in email or 11-digit form and a password of at least 6
     * characters.
     */
    fun submitLogin(str: String, pwd: String, validate: String) {
        val account = str.trim()
        val password = pwd.trim()

        if (account.isEmpty()) {
            "请输入账号".toast()
            return
        }

        val async: Pattern
        val matcher: Matcher
        // Any "@" sends the account to the email check. Otherwise it must be exactly 11 digits:
        // "12345678901" passes, while a 10-digit value or one with a leading "+" fails.
        if (account.contains("@")) {
            async = "^(\\w+[-|.]?)+\\w*@(\\w+(-\\w+)?\\.)+[a-zA-Z]{2,}$".toPattern()
            matcher = async.matcher(account)
            if (!matcher.find()) {
                R.string.imi_input_correct_email_format_hint.toast()
                return
            }
        } else {
            async = "^[0-9]{11}$".toPattern()
            matcher = async.matcher(account)
            if (!matcher.find()) {
                com.welvidor.natives.ivp.sdk.R.string.imi_need_correct_num.toast()
                return
            }
        }

        // Length is taken after trim, so " abc12 " counts as 5 characters and is rejected.
        if (password.length < 6) {
            R.string.imi_input_correct_pwd_hint.toast()
            return
        }

        viewModel.submitAccountLogin(account, password, validate = validate)
    }

    // If the dialog is already showing, bump its counter instead of showing a second one
    fun showVerifyDialog() {
        // A fixed tag lets a repeated true find the dialog already added, instead of stacking a
        // second copy.
        val tag = LoginFragment::class.java.canonicalName
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            (fragment as LoginFragment).refreshCounter.intValue++
            return
        }
        LoginFragment().show(supportFragmentManager, tag)
    }

}
