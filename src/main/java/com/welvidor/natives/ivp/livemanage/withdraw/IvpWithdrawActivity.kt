/*
 * Hosts a Compose WithdrawScreen backed by a LiveDurationViewModel, and finishes the activity when
 * the screen calls onBack. After the content is set, onCreate asks the view model to load data
 * using a request built from the current user id.
 */
package com.welvidor.natives.ivp.livemanage.withdraw

import app.codegen.post.HiltInjectorActivity
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.ui2.CommonUtils
import util.AppUtils
import app.liveduration.LiveDurationViewModel
import app.liveduration.loadData
import app.withdraw.hilt.WithdrawScreen
import com.welvidor.ivp.core.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IvpWithdrawActivity : HiltInjectorActivity(28) {
    /**
     * Scoped to this activity; the same instance feeds the screen and receives the load request.
     */
    private val viewModel by viewModels<LiveDurationViewModel>()

    // Insets are passed through unchanged.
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

        setContent {
            WithdrawScreen(
                viewModel = viewModel,
                onBack = { finish() }
            )
        }

        // Runs on every onCreate, so a recreated activity starts another load even though the view
        // model instance is kept.
        viewModel.loadData(
            AppUtils.buildUserRequest(CommonUtils.getCurrentUid())
        )
    }
}
