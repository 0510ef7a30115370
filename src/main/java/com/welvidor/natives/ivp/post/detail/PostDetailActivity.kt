/*
 * Shows a post and its comments, with an input bar at the bottom for writing a top-level comment
 * or a reply. The comment list is a PostListFragment added to a container. Its onReplyTo callback,
 * like a reply comment already held by PostDetailViewModel, switches the input into reply mode by
 * storing the target comment and changing the hint. panelSwitchContainer coordinates the keyboard
 * and the emoji panel, and its onKeyboard, onPanel and onNone callbacks show or hide emotionView
 * to match. Sending, the back key, a touch on touchView and onPause all call onBackPressed on the
 * container, which collapses the input area.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welvidor.natives.ivp.post.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import colors.ColorResolver
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.api.model.ReplyComment
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.ActivityPostDetailBinding
import com.welvidor.natives.ivp.sdk.R as SdkR
import dagger.hilt.android.AndroidEntryPoint
import app.post.detail.PostDetailViewModel
import app.post.PostListFragment

@AndroidEntryPoint
@Route(path = "/app/activity/post_detail")
class PostDetailActivity : Hilt_PostDetailActivity() {

    val viewModel by viewModels<PostDetailViewModel>()

    lateinit var binding: ActivityPostDetailBinding

    private lateinit var postFragment: PostListFragment

    private var isReplying = false
    private var replyComment: ReplyComment? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Any touch here collapses the keyboard or panel, and returning false leaves the touch
        // unconsumed so it still reaches other handlers.
        binding.touchView.setOnTouchListener { view, event ->
            binding.panelSwitchContainer.onBackPressed()
            false
        }
        binding.postInputSend.setOnClickListener {
            sendComment(binding.stateInputEdit.text.toString())
        }
        binding.stateInputEdit.setOnEditorActionListener { v, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_SEND) {
                sendComment(binding.stateInputEdit.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        binding.stateInputEdit.doAfterTextChanged { text ->
            binding.postInputSend.isEnabled = !text.isNullOrBlank()
        }
        binding.emotionView.setEmotionListener { category, position ->
            binding.stateInputEdit.append(category.emotions[position])
        }
        binding.emotionView.lightTheme = false
        if (viewModel.showKeyboard) {
            // This is the same call showReplyTo and the keyboardShow observer make to bring the
            // input into use.
            binding.panelSwitchContainer.resetPanelState()
        }
        val postId = viewModel.postId
        lifecycle.addObserver(binding.mp4View)
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        postFragment = PostListFragment.newInstance(postId = postId)
        postFragment.onReplyTo = {
            showReplyTo(it)
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.post_fragment_container, postFragment)
            .commitAllowingStateLoss()

        binding.panelSwitchContainer.setupPanelSwitch(
            binding.contentParent,
            binding.panelContainer,
            binding.stateInputEdit,
            true
        )
        // The three callbacks keep emotionView visible only while the emoji panel is open:
        // keyboard hides it, panel shows it, none hides it.
        binding.panelSwitchContainer.onKeyboard = { height, _ -> onKeyboardShow(height, true) }
        binding.panelSwitchContainer.onPanel = {
            binding.emotionView.isVisible = true
        }
        binding.panelSwitchContainer.onNone = ::onKeyboardAndPanelHide
        // The emoji button toggles the panel: when it is active the panel state is reset,
        // otherwise emotionView is shown as the panel.
        binding.stateInputEmoji.setOnClickListener {
            if (binding.panelSwitchContainer.isPanelActive()) {
                binding.panelSwitchContainer.resetPanelState()
            } else {
                binding.panelSwitchContainer.showPanel(binding.emotionView)
            }
        }
        val panelColor = ColorResolver.parse(SdkR.color.emotion_panel_bg_light, binding.panelContainer.context)
        binding.panelContainer.setBackgroundColor(panelColor)
        // A reply target handed to the view model puts the screen into reply mode as soon as it
        // opens.
        viewModel.replyComment?.let {
            showReplyTo(it)
        }
        // The emitted value is ignored, and each emission only resets the panel state.
        viewModel.keyboardShow.observe(this) {
            binding.panelSwitchContainer.resetPanelState()
        }
    }

    override fun setContentViewByBinding() {
        binding = ActivityPostDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun onKeyboardShow(height: Int, animated: Boolean) {
        binding.emotionView.isVisible = false
    }

    private fun onKeyboardAndPanelHide(animated: Boolean) {
        binding.emotionView.isGone = true
    }

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets
    ): WindowInsetsCompat {
        // Keep the content below the top inset
        contentView.updatePadding(top = persistentInsets.top)
        // The same persistent insets are passed on so the panel container can adjust for them too.
        binding.panelSwitchContainer.updateInsets(persistentInsets)
        return windowInsets
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open keyboard or panel and consumes the key; only when neither
            // is active does normal back handling run.
            if (binding.panelSwitchContainer.isPanelActive()) {
                binding.panelSwitchContainer.onBackPressed()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen collapses any open keyboard or panel.
        binding.panelSwitchContainer.onBackPressed()
    }

    fun showReplyTo(replyComment: ReplyComment) {
        isReplying = true
        this.replyComment = replyComment
        // The hint names the reply target after a fixed prefix.
        binding.stateInputEdit.hint = "回复：" + replyComment.nickname
        binding.panelSwitchContainer.resetPanelState()
    }

    fun sendComment(content: String) {
        // Replying to comment 42 calls sendComment(42, content), while a top-level comment uses 0
        // as the parent id; reply mode with a null replyComment sends nothing.
        if (isReplying) {
            this.replyComment?.let {
                viewModel.sendComment(it.commentId, content)
            }
        } else {
            viewModel.sendComment(0, content)
        }
        // Reply state is cleared after every send, so the next comment is top-level unless
        // showReplyTo runs again.
        isReplying = false
        replyComment = null
        binding.panelSwitchContainer.onBackPressed()
    }

}
