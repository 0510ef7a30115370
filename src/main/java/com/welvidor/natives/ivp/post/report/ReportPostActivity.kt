/*
 * Hosts the post-reporting screen as a Compose view inside this activity.
 * `setContentViewByBinding` renders `ReportPostScreen` with the activity-scoped `ReportViewModel`,
 * and its back callback finishes the activity. The companion `start` method puts the post id and
 * an optional comment id into the launching intent as extras. Window insets pass through
 * unchanged.
 */
package com.welvidor.natives.ivp.post.report

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.welvidor.ivp.core.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import app.report2.ReportViewModel

@AndroidEntryPoint
class ReportPostActivity : Hilt_ReportPostActivity() {

    val viewModel: ReportViewModel by viewModels()

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets
    ): WindowInsetsCompat {
        // The insets are returned as given, and neither view gets any padding applied here.
        return windowInsets
    }

    override fun setContentViewByBinding() {
        val view = ComposeView(this)
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view is detached from its window.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            ReportPostScreen(viewModel = viewModel, onBack = { finish() })
        }
        setContentView(view)
    }

    companion object {
        /** Opens the report page for post [postId], or for its comment [commentId] when one is given. */
        fun start(context: Context, postId: Int, commentId: Int?) {
            val intent = Intent(context, ReportPostActivity::class.java)
            intent.putExtra("post_id", postId)
            // The cast selects the `Serializable` overload of `putExtra`, which takes a nullable
            // boxed value, so a null `commentId` is still stored under the key.
            intent.putExtra("comment_id", commentId as Serializable?)
            context.startActivity(intent)
        }
    }
}
