/*
 * Hosts a Compose post screen inside a plain FrameLayout, with most behaviour reached through
 * callbacks handed to PostScreenContent. onCreate copies the saved auto-play choice into
 * PostStateHolder, creates a PlayerPool and subscribes a reward message view to the conversation
 * items it loads. The Compose tree never holds the pool directly: it asks for it through a lambda,
 * so it sees null once onDestroy has released it. A reward tap opens a RewardFragment, whose
 * submit callback passes the sent reward back to RecommendedEmceeViewModel.
 */
package com.welvidor.natives.ivp.post.components

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.reward.message.RenteTroMessageView
import com.welvidor.natives.ivp.specialeffect.MP4View
import app.ivp.hilt.ConversationViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.playerpool.PlayerPool
import app.post.PostStateHolder
import app.post.ui.PostScreenContent
import app.post.ui.RecommendedEmceeViewModel
import app.reward.RewardFragment
import app.ui2.SharedPrefs
import app.ui2.ToastUtils

@AndroidEntryPoint
class PostScreenActivity : Hilt_PostScreenActivity() {

    val viewModel by viewModels<RecommendedEmceeViewModel>()
    val rewardViewModel by viewModels<ConversationViewModel>()

    lateinit var rewardMessageView: RenteTroMessageView

    private lateinit var layout: FrameLayout

    private lateinit var mp4View: MP4View

    private var mediaPlayer: PlayerPool? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Auto-play defaults to true when "post_auto_play" has never been saved.
        PostStateHolder.autoPlayState.value = SharedPrefs.getInstance("").preferences.getBoolean("post_auto_play", true)
        // The pool is built with a size of 6 and lives until onDestroy, where it is released.
        mediaPlayer = PlayerPool(applicationContext, 6)
        rewardMessageView = RenteTroMessageView(this, null)
        // Registered as a lifecycle observer so the message view follows this activity's
        // lifecycle.
        lifecycle.addObserver(rewardMessageView)

        // The observer is attached before loadConversations, so whatever the load posts reaches
        // showMessages while the activity is active.
        rewardViewModel.items.observe(this) {
            rewardMessageView.showMessages(it)
        }
        rewardViewModel.loadConversations()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        // Cleared so later getMprPlayer calls return null instead of the released pool.
        mediaPlayer = null
    }

    private fun showRewardDialog(post: Post) {
        // Rewarding one's own post is not allowed
        if (viewModel.isCurrentUser(post.userId)) {
            ToastUtils.showToast("不能给自己打赏哦~")
            return
        }
        val rewardFragment = RewardFragment()
        // bundleOf accepts only bundle-compatible types, so Post must be Parcelable or
        // Serializable, or this call throws IllegalArgumentException.
        rewardFragment.arguments = bundleOf(Pair("post", post))
        // A sent reward is added to the post's reward list on screen.
        rewardFragment.onSubmit = { _, reward ->
            viewModel.updateReward(post.id, reward)
        }
        rewardFragment.show(supportFragmentManager, null)
    }

    override fun setContentViewByBinding() {
        val composeView = ComposeView(this).apply {
            // The composition is disposed when the lifecycle of the view tree it is attached to is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PostScreenContent(
                    viewModel.uiState,
                    getMprPlayer = { mediaPlayer },
                    reward = {
                        showRewardDialog(it)
                    },
                )
            }
        }

        layout = FrameLayout(this).apply {
            // A value of -1 is MATCH_PARENT, so the Compose view fills the frame in both
            // directions.
            addView(composeView, FrameLayout.LayoutParams(-1, -1))
        }
        setContentView(layout)
    }
}
