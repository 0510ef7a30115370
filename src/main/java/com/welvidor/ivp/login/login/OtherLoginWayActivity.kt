package com.welvidor.ivp.login.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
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
import com.tencent.tauth.Tencent
import com.welvidor.ivp.login.account.AccountLoginActivity
import com.welvidor.natives.ivp.common.Constant
import app.login.onQqLogin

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

    /** The QQ SDK's instance for this screen. */
    val tencent: Tencent by lazy { Tencent.createInstance(Constant.getQqAppId(), this) }

    // A QQ login with its user info logs in through onQqLogin.
    private val resultArgs by lazy {
        QqLoginHelper(this, tencent).also { it.loginWayComposable = { info, user -> onQqLogin(info, user) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects boxStore during super.onCreate, so the box can only be opened after that
        // call. Using urlsBox earlier would throw for an uninitialised lateinit.
        urlsBox = boxStore.boxFor(Urls::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogHolder.d()
        // Request code used by the third-party login SDK
        if (requestCode == 11101) {
            // Only results with that code go to the QQ SDK, with the listener from the helper.
            Tencent.onActivityResultData(requestCode, resultCode, data, resultArgs.listener)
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
                LoginWayComposable()
            }
        })
    }

    /** QQ login (scope all); the helper's listener receives the answer. */
    fun loginWithQq() {
        tencent.login(this, "all", resultArgs.listener)
    }

    fun loginWithPassword() {
        startActivity(Intent(this, AccountLoginActivity::class.java))
    }

    /** Switches to the other partition and stores its server URLs. */
    fun switchPartition() {
        viewModel.switchPartition(urlsBox)
    }
}
