/*
 * Collects an account and password on a Compose screen, checks them locally and passes valid ones
 * to LoginViewModel for an account login. The screen gets the history list, the current field
 * values and action objects built around this activity. Its login callback ends in submitLogin
 * with an empty captcha. On creation, the saved accounts are loaded off the main thread into the
 * history list, and the view model's toast, error and dialog LiveData are observed. A true dialog
 * value routes to showVerifyDialog.
 */
package com.welvidor.ivp.login.account

import com.welvidor.ivp.core.base.BaseActivity as CoBaseActivity
import account.AccountLoginAction
import account.AccountLoginRoute
import account.LoginFragment
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import app.login.LoginViewModel
import app.ui2.ToastUtils
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.login.R
import androidx.lifecycle.lifecycleScope
import com.welvidor.natives.ivp.common.util.AccountUtils
import com.welvidor.natives.ivp.common.util.PartitionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import gift.DispatchLambda
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.WindowInsetsCompat
import androidx.compose.ui.platform.ViewCompositionStrategy
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import util.toast
import androidx.core.graphics.Insets

@AndroidEntryPoint
class AccountLoginActivity : Hilt_AccountLoginActivity() {

    @Inject
    lateinit var partitionManager: PartitionManager

    val loginViewModel by viewModels<LoginViewModel>()
    /**
     * Compose watches this list, so accounts added after the first frame still show up in the
     * history without any other refresh.
     */
    val snapshotList = SnapshotStateList<AccountInfo>()
    /**
     * Read through .value inside setContent, so any write to this state recomposes the route with
     * the new text; the same holds for passwordState.
     */
    val accountState = mutableStateOf("")
    val passwordState = mutableStateOf("")
    var loginRequested = false

    override fun setContentViewByBinding() {
        val view = ComposeView(this)
        // Ties the composition's disposal to the destruction of the activity's view tree
        // lifecycle.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            // The login callback gets the typed values; the image code, when one is asked for, comes
            // through the verify dialog.
            AccountLoginRoute(
                loginViewModel,
                snapshotList,
                accountState.value,
                AccountLoginAction(this, 4),
                passwordState.value,
                AccountLoginAction(this, 5),
                DispatchLambda(25, this)::invoke,
                DispatchLambda(26, view)::invoke,
                AccountLoginAction(this, 6),
                AccountLoginAction(this, 1),
            ) { account, password ->
                submitLogin(account, password, "")
            }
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

        // The history list holds the accounts saved under the current partition.
        lifecycleScope.launch {
            // The lookup runs on the IO dispatcher, and addAll runs back on the main thread where
            // Compose reads the list; lifecycleScope cancels the load if the activity is destroyed
            // first.
            snapshotList.addAll(withContext(Dispatchers.IO) {
                AccountUtils.findAccountsByDivideId(partitionManager.currentPartition.id)
            })
        }

        loginViewModel.toastState.observe(this) {
            ToastUtils.showToast(it)
        }

        loginViewModel.errorState.observe(this) {
            ToastUtils.showToast(it)
        }

        // Only true opens the dialog; a false value is ignored and does not close a dialog that is
        // already shown.
        loginViewModel.dialogState.observe(this) {
            if (it) {
                showVerifyDialog()
            }
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and returns, so only fully valid
     * input reaches the view model.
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
        // Any input with '@' is checked as an email, anything else as an 11-digit number, e.g.
        // "13800000000" passes and "1380000000" (10 digits) is rejected.
        if (account.contains("@")) {
            async = "^\\w+([-|.]\\w+)*[-|.]?@(\\w+(-\\w+)?\\.)+[a-zA-Z]{2,}$".toPattern()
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

        // Length is taken after trimming, so " 12345 " counts as 5 and is rejected while "123456"
        // passes.
        if (password.length < 6) {
            R.string.imi_input_correct_pwd_hint.toast()
            return
        }

        loginViewModel.submitAccountLogin(account, password, captcha = validate)
    }

    // If the dialog is already showing, bump its counter instead of showing a second one
    fun showVerifyDialog() {
        // The same tag is used to look up and to show, so a second request finds the fragment
        // added by the first.
        val tag = LoginFragment::class.java.canonicalName
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            (fragment as LoginFragment).refreshCounter.intValue++
            return
        }
        LoginFragment().show(supportFragmentManager, tag)
    }

}
