/*
 * Hosts the Compose mobile-binding flow and decides where the user goes when it closes. Two intent
 * extras mark whether the screen was opened from login or from the welcome flow. fromLogin is
 * passed into BindMobileRoute. fromWelcome makes finish open the main screen first, so the back
 * action, skip action and view model close events all lead there. Extras are read before
 * super.onCreate, which the code relies on to build the content, so the flags are set before the
 * composable first reads them.
 */
package com.welvidor.natives.ivp.setting

import app.codegen.post.HiltInjectorActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.WindowInsetsCompat
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlinx.coroutines.launch
import app.account2.BindAccountViewModel
import app.account2.BindMobileRoute
import app.ui2.ToastUtils
import androidx.core.graphics.Insets

@AndroidEntryPoint
@Route(path = "/app/activity/bind_mobile")
class IvpBindMobileActivity : HiltInjectorActivity(5) {

    private val viewModel by viewModels<BindAccountViewModel>()

    private var fromWelcome = false
    private var fromLogin = false
    /**
     * On RESULT_OK from the welcome flow, the flags switch to login mode and fromWelcome is
     * cleared, so finish no longer opens the main screen; outside the welcome flow the screen
     * closes. Other result codes change nothing.
     */
    val bindLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            if (fromWelcome) {
                fromLogin = true
                fromWelcome = false
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both extras default to false when missing, as with the plain start helpers below, which
        // add no extras.
        fromLogin = intent.getBooleanExtra("isFromLogin", false)
        fromWelcome = intent.getBooleanExtra("isFromWelcome", false)

        super.onCreate(savedInstanceState)

        // Collection runs only while the activity is at least STARTED and starts again on each
        // return to STARTED; every event, whatever its value, finishes the screen.
        lifecycleScope.launch {
            this@IvpBindMobileActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Event.Close: the binding is done or skipped.
                viewModel.events.collect {
                    finish()
                }
            }
        }

        viewModel.toast.observe(this) {
            ToastUtils.showToast(it)
        }
    }

    override fun setContentViewByBinding() {
        val composeView = ComposeView(this)
        composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BindMobileRoute(viewModel, fromLogin, onBack = ::finish, onSkip = ::finish)
            }
        }
        setContentView(composeView)
    }

    /**
     * Every close path passes through here. When fromWelcome is true, the main activity starts
     * before this one finishes.
     */
    override fun finish() {
        if (fromWelcome) {
            startActivity(Intent(this, IvpMainActivity::class.java))
        }
        super.finish()
    }

    /**
     * Returns the incoming insets untouched; this override does not touch contentView or rootView.
     */
    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets,
    ): WindowInsetsCompat {
        return windowInsets
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, IvpBindMobileActivity::class.java))
        }

        /** The answer comes to [fragment]'s onActivityResult under [requestCode]. */
        @JvmStatic
        fun startForResult(fragment: androidx.fragment.app.Fragment, context: Context?, requestCode: Int) {
            // No extras are added, so the opened screen starts with both flags false.
            fragment.startActivityForResult(Intent(context, IvpBindMobileActivity::class.java), requestCode)
        }
    }
}
