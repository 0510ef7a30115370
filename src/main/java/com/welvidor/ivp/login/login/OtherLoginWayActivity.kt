package com.welvidor.ivp.login.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import app.ui2.LogHolder
import com.welvidor.ivp.core.data.Urls
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.WindowInsetsCompat
import androidx.compose.ui.platform.ViewCompositionStrategy
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Inject
import login.LoginAwareActivity
import app.login.LoginWayComposable
import app.login.OtherLoginViewModel
import app.login.QqLoginHelper
import androidx.core.graphics.Insets
import app.auth2.d_2

@AndroidEntryPoint
class OtherLoginWayActivity : Hilt_OtherLoginWayActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, OtherLoginWayActivity::class.java))
        }
    }

    @Inject
    lateinit var boxStore: BoxStore

    private lateinit var urlsBox: Box<Urls>

    val viewModel: OtherLoginViewModel by viewModels()

    private val argsHolder by lazy {
        OtherLoginWayActivityArgs(this)
    }

    private val resultArgs by lazy {
        QqLoginHelper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects boxStore during super.onCreate, so the box can only be opened after that
        // call. Using urlsBox earlier would throw for an uninitialised lateinit.
        urlsBox = boxStore.boxFor(Urls::class.java)
        // Both outcomes are only logged here. Any user-facing message comes from the bind-phone
        // observer below.
        viewModel.loginEvent.observe(this, Observer {
            when (it) {
                is OtherLoginUiEvent.Failed -> {
                    Log.e("OtherLoginWayActivity", it.toString())
                }
                is OtherLoginUiEvent.Succeed -> {
                    Log.e("OtherLoginWayActivity", "Login success.")
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogHolder.d()
        // Request code used by the third-party login SDK
        if (requestCode == 11101) {
            // Only results with that code go to d_2.h, with the listener from the helper.
            d_2.h(requestCode, resultCode, data, resultArgs.uiListener)
        }
        // Runs for every request code, after any forwarding, so other result handlers still
        // receive the result.
        super.onActivityResult(requestCode, resultCode, data)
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
            setContent {
                LoginWayComposable(
                    initialPhoneNumber = argsHolder.getInitialPhoneNumberArg(),
                    subscribeQqComposeRequest = resultArgs.subscribeQqComposeRequest,
                    onExit = { finish() },
                    onSwitchLoginWay = { phoneNumber ->
                        if (phoneNumber == null) {
                            // With no phone number, the user goes to password login. This screen
                            // finishes so it is not left on the back stack.
                            val intent =
                                NavHelper.getPasswordLoginBuilder()(this@OtherLoginWayActivity, null, null)
                            startActivity(intent)
                            finish()
                        } else {
                            // A known phone number is passed on so the phone login screen starts
                            // prefilled.
                            val intent =
                                NavHelper.getPhoneLoginBuilder()(this@OtherLoginWayActivity, phoneNumber)
                            startActivity(intent)
                            finish()
                        }
                    },
                    onLogin = { verifyCode, phoneNumber, unionId, scope ->
                        if (verifyCode.isNotEmpty() && phoneNumber.isNotEmpty()) {
                            // A non-empty unionId selects the WECHAT channel and is also passed on
                            // as index. An empty one means a plain verification-code login.
                            val channel = if (unionId.isNotEmpty()) LoginChannel.WECHAT else LoginChannel.PHONE_VERIFICATION_CODE
                            viewModel.login(verifyCode, phoneNumber, channel, scope, index = unionId)
                        }
                    },
                    bindPhoneResult = {
                        viewModel.bindPhoneResult.observe(this@OtherLoginWayActivity) {
                            it(false) {
                                when (this) {
                                    is Grant.Failure -> {
                                        SnackbarGlobal.showMessage(error.message)
                                    }
                                    is Grant.Success -> {
                                        SnackbarGlobal.showMessage(res.msg)
                                    }
                                }
                            }
                        }
                    }
                )
            }
        })
    }
}
