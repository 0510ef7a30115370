/*
 * Shows the password-reset form in Compose and reports its outcome. The form's send-code and reset
 * actions go straight to PasswordViewModel. onCreate observes the model's reset event, toasting a
 * failure, or toasting and closing on success.
 */
package com.welvidor.ivp.login.password

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.WindowInsetsCompat
import androidx.compose.ui.platform.ViewCompositionStrategy
import login.LoginAwareActivity
import app.password.PasswordViewModel
import androidx.core.graphics.Insets
import util.toast

@AndroidEntryPoint
class RetrievePasswordActivity : Hilt_RetrievePasswordActivity() {

    private val viewModel: PasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A refusal (such as a wrong code) shows the server's message and keeps the form; a success
        // says so and closes it. The observer follows the activity lifecycle, so it stops when the
        // activity is destroyed.
        viewModel.resetPasswordEvent.observe(this, Observer {
            when (it) {
                is ResetPasswordUiEvent.Failed -> {
                    Log.e("RetrievePasswordActivity", it.message)
                    it.message.toast()
                }
                // Succeed carries no fields, so it is matched by equality rather than with an is
                // check.
                ResetPasswordUiEvent.Succeed -> {
                    "密码已重置".toast()
                    finish()
                }
            }
        })
    }

    /**
     * Returns the insets as received; nothing is consumed or padded here.
     */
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
                // The actions are bound references to this viewModel, so each press calls its
                // methods directly, and back from the form runs the activity's own back handling.
                RetrievePasswordCompose(
                    onSendVerificationCode = viewModel::sendVerificationCode,
                    onReset = viewModel::resetPassword,
                    onBack = { onBackPressed() }
                )
            }
        })
    }
}
