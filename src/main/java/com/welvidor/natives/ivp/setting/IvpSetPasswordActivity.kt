/*
 * Hosts the set-password screen as Compose content driven by BindMobileViewModel and closes itself
 * once the view model reports success. Success arrives as a flow collected while started, and
 * toasts arrive as LiveData. The screen's back action also calls finish.
 */
package com.welvidor.natives.ivp.setting

import app.codegen.post.HiltInjectorActivity
import app.account2.BindMobileViewModel
import app.account2.SetPasswordRoute
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvidor.ivp.core.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.graphics.Insets as InsetsValue
import androidx.core.view.WindowInsetsCompat as WindowInsetsInfo
import kotlinx.coroutines.launch
import app.ui2.ToastUtils

@AndroidEntryPoint
class IvpSetPasswordActivity : HiltInjectorActivity(8) {

    private val viewModel: BindMobileViewModel by viewModels()

    /**
     * Returns the insets untouched and applies no padding to contentView or rootView.
     */
    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsInfo,
        persistentInsets: InsetsValue
    ): WindowInsetsInfo {
        // do nothing to ignore default
        return windowInsets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val setPasswordSuccess = viewModel.setPasswordSuccess
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and starts again each
            // time it returns to that state; a false value is ignored.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                setPasswordSuccess.collect { if (it) finish() }
            }
        }

        viewModel.toast.observe(this) { ToastUtils.showToast(it) }
    }

    override fun setContentViewByBinding() {
        setContentView(
            ComposeView(this).apply {
                // The composition is disposed when the activity's view-tree lifecycle is
                // destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    SetPasswordRoute(viewModel, onBack = ::finish)
                }
            }
        )
    }
}
