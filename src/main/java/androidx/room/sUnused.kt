package androidx.room

import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity
import app.ui2.ToastUtils
import state.StateUtils
import android.content.SharedPreferences
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.ivp.chatroom.chat.LiveInsetsPaddingLayout
import com.welvidor.natives.ivp.post.components.FavoritesPostScreenActivity
import com.welvidor.natives.ivp.post.components.OfficialRewardPostScreenActivity
import com.welvidor.natives.ivp.post.components.PostDetailScreenActivity
import com.welvidor.natives.ivp.post.components.PostScreenActivity
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import com.welvidor.natives.ivp.resource.R
import coroutines.FailureHandler
import inputs.TextInputHandler
import logging.Logger
import app.post.ui.FavoritesPostAction
import app.post.ui.OfficialRewardPostAction
import app.post.ui.PostMenuAction
import postactions.PostListPostMoreAction
import setting.SettingPanel
import app.ui2.Logs

/**
 * Another version's kinds 2, 3, 7, 8, 10-14 and 16-25 of [ActivityCallbackReference] (the profile screen's open-post
 * reference and its error callback, the window-live switches, a failure handler, the insets layout's
 * padding, text input, the post screens' menus and open-post references, the panel switch and the
 * emoji panel reset), moved out of it: nothing in the tree constructs those kinds outside the upper
 * list, and the screens, members and types they read exist nowhere.
 */
class sUnused(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val callbackIndex: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val s1 = "小窗播放已关闭"
        val unit = Unit
        when (callbackIndex) {
            2 -> {
                val post = p1 as Post
                val activity = receiver as ProfileScreenActivity
                activity.openPost(post)
            }
            3 -> {
                val message = p1 as String
                val activity = receiver as ProfileScreenActivity
                // finishOnError takes priority; the state reset and message happen only when the
                // screen stays open.
                if (activity.finishOnError) {
                    activity.finish()
                } else {
                    if (activity.resetOnError) {
                        val viewModel = activity.profileViewModel()
                        // The view model goes back to its initial state before the message is
                        // shown.
                        StateUtils.reset(viewModel.stateHolder, viewModel.initialState)
                    }
                    ToastUtils.showMessage(message)
                }
            }
            7 -> {
                val enabled = p1 as Boolean
                val panel = receiver as SettingPanel
                val settings = panel.panelViewModel().windowLiveSettings
                // The live state is set before saving, so observers see the change even though
                // apply() writes to disk asynchronously.
                settings.windowLiveState.value = enabled
                val editor: SharedPreferences.Editor = settings.preferences.edit()
                editor.putBoolean("window_live", enabled)
                editor.apply()
                panel.toaster
                // s1 holds the disabled-state message.
                ToastUtil.showText(if (enabled) "小窗播放已开启" else s1)
            }
            8 -> {
                val enabled = p1 as Boolean
                val activity = receiver as IvpSettingActivity
                val settings = activity.settingViewModel().windowLiveStore
                settings.windowLiveState.value = enabled
                val editor: SharedPreferences.Editor = settings.preferences.edit()
                editor.putBoolean("window_live", enabled)
                editor.apply()
                activity.settingToaster
                ToastUtil.showText(if (enabled) "小窗播放已开启" else s1)
                // Only this settings path stops a running window live session when disabled;
                // branch 7 only stores the flag.
                if ((!enabled)) {
                    CommonUtils.releaseLiveWindow()
                }
            }
            10 -> {
                val throwable = p1 as Throwable
                (receiver as FailureHandler).handleFailure(throwable)
            }
            11 -> {
                p1 as View
                val layout = receiver as LiveInsetsPaddingLayout
                // The insets controller is collapsed before the padding is restored, so the
                // restored padding is not overridden by the expanded state.
                layout.insetsController.setExpanded(false)
                layout.restorePadding()
            }
            12 -> {
                (receiver as LiveInsetsPaddingLayout).refreshPadding()
            }
            13 -> {
                val text = p1 as String
                TextInputHandler.submitText(receiver as TextInputHandler, text)
            }
            14 -> {
                val text = p1 as String
                TextInputHandler.submitText(receiver as TextInputHandler, text)
            }
            16 -> {
                val post = p1 as Post
                val activity = receiver as FavoritesPostScreenActivity
                if (activity.userChecker().isSelf(post.userId)) {
                    val supportFragmentManager = activity.supportFragmentManager
                    val sheet = PostActionDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("arg_post", post)
                    bundle.putBoolean("arg_is_self", true)
                    bundle.putBoolean("arg_host", false)
                    sheet.arguments = bundle
                    // The owner slots start at 6 here, unlike the profile and detail branches,
                    // which use 3 to 6.
                    sheet.onPinClick = FavoritesPostAction(activity, post, 6)::invoke
                    sheet.onCommentSwitchClick = FavoritesPostAction(activity, post, 0)::invoke
                    sheet.onManageCommentsClick = FavoritesPostAction(activity, post, 1)::invoke
                    sheet.onDeleteClick = FavoritesPostAction(activity, post, 2)::invoke
                    sheet.show(supportFragmentManager, "PostMoreBottomSheet")
                } else {
                    val supportFragmentManager = activity.supportFragmentManager
                    val isHost = CommonUtils.getUser().isAuthenticated == 1
                    val sheet = PostActionDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("arg_post", post)
                    bundle.putBoolean("arg_is_self", false)
                    bundle.putBoolean("arg_host", isHost)
                    sheet.arguments = bundle
                    sheet.onLikeClick = FavoritesPostAction(activity, post, 3)::invoke
                    sheet.onShareClick = FavoritesPostAction(activity, post, 4)::invoke
                    sheet.onReportClick = FavoritesPostAction(activity, post, 5)::invoke
                    sheet.show(supportFragmentManager, "PostMoreBottomSheet")
                }
            }
            17 -> {
                val post = p1 as Post
                val activity = receiver as FavoritesPostScreenActivity
                activity.openPost(post)
            }
            18 -> {
                val post = p1 as Post
                val activity = receiver as OfficialRewardPostScreenActivity
                if (activity.userChecker().isSelf(post.userId)) {
                    val supportFragmentManager = activity.supportFragmentManager
                    val sheet = PostActionDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("arg_post", post)
                    bundle.putBoolean("arg_is_self", true)
                    bundle.putBoolean("arg_host", false)
                    sheet.arguments = bundle
                    sheet.onPinClick = OfficialRewardPostAction(activity, post, 3)::invoke
                    sheet.onCommentSwitchClick = OfficialRewardPostAction(activity, post, 4)::invoke
                    sheet.onManageCommentsClick = OfficialRewardPostAction(activity, post, 5)::invoke
                    sheet.onDeleteClick = OfficialRewardPostAction(activity, post, 6)::invoke
                    sheet.show(supportFragmentManager, "PostMoreBottomSheet")
                } else {
                    val supportFragmentManager = activity.supportFragmentManager
                    val isHost = CommonUtils.getUser().isAuthenticated == 1
                    val sheet = PostActionDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("arg_post", post)
                    bundle.putBoolean("arg_is_self", false)
                    bundle.putBoolean("arg_host", isHost)
                    sheet.arguments = bundle
                    sheet.onLikeClick = OfficialRewardPostAction(activity, post, 0)::invoke
                    sheet.onShareClick = OfficialRewardPostAction(activity, post, 1)::invoke
                    sheet.onReportClick = OfficialRewardPostAction(activity, post, 2)::invoke
                    sheet.show(supportFragmentManager, "PostMoreBottomSheet")
                }
            }
            19 -> {
                val post = p1 as Post
                val activity = receiver as OfficialRewardPostScreenActivity
                activity.openPost(post)
            }
            20 -> {
                val post = p1 as Post
                val activity = receiver as PostDetailScreenActivity
                if (activity.userChecker().isSelf(post.userId)) {
                    val supportFragmentManager = activity.supportFragmentManager
                    val sheet = PostActionDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("arg_post", post)
                    bundle.putBoolean("arg_is_self", true)
                    bundle.putBoolean("arg_host", false)
                    sheet.arguments = bundle
                    sheet.onPinClick = PostMenuAction(activity, post, 3)
                    sheet.onCommentSwitchClick = PostMenuAction(activity, post, 4)
                    sheet.onManageCommentsClick = PostMenuAction(activity, post, 5)
                    sheet.onDeleteClick = PostMenuAction(activity, post, 6)
                    sheet.show(supportFragmentManager, "PostMoreBottomSheet")
                } else {
                    val supportFragmentManager = activity.supportFragmentManager
                    val isHost = CommonUtils.getUser().isAuthenticated == 1
                    val sheet = PostActionDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("arg_post", post)
                    bundle.putBoolean("arg_is_self", false)
                    bundle.putBoolean("arg_host", isHost)
                    sheet.arguments = bundle
                    sheet.onLikeClick = PostMenuAction(activity, post, 0)
                    sheet.onShareClick = PostMenuAction(activity, post, 1)
                    sheet.onReportClick = PostMenuAction(activity, post, 2)
                    sheet.show(supportFragmentManager, "PostMoreBottomSheet")
                }
            }
            21 -> {
                val post = p1 as Post
                val activity = receiver as PostDetailScreenActivity
                activity.openPost(post)
            }
            22 -> {
                val post = p1 as Post
                val activity = receiver as PostScreenActivity
                if (activity.userChecker().isSelf(post.userId)) {
                    val supportFragmentManager = activity.supportFragmentManager
                    val sheet = PostActionDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("arg_post", post)
                    bundle.putBoolean("arg_is_self", true)
                    bundle.putBoolean("arg_host", false)
                    sheet.arguments = bundle
                    // The visitor slots here use 2 to 4, and the owner slots wrap from 6 to 0.
                    sheet.onPinClick = PostListPostMoreAction(activity, post, 5)
                    sheet.onCommentSwitchClick = PostListPostMoreAction(activity, post, 6)
                    sheet.onManageCommentsClick = PostListPostMoreAction(activity, post, 0)
                    sheet.onDeleteClick = PostListPostMoreAction(activity, post, 1)
                    sheet.show(supportFragmentManager, "PostMoreBottomSheet")
                } else {
                    val supportFragmentManager = activity.supportFragmentManager
                    val isHost = CommonUtils.getUser().isAuthenticated == 1
                    val sheet = PostActionDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("arg_post", post)
                    bundle.putBoolean("arg_is_self", false)
                    bundle.putBoolean("arg_host", isHost)
                    sheet.arguments = bundle
                    sheet.onLikeClick = PostListPostMoreAction(activity, post, 2)
                    sheet.onShareClick = PostListPostMoreAction(activity, post, 3)
                    sheet.onReportClick = PostListPostMoreAction(activity, post, 4)
                    sheet.show(supportFragmentManager, "PostMoreBottomSheet")
                }
            }
            23 -> {
                val post = p1 as Post
                val activity = receiver as PostScreenActivity
                activity.openPost(post)
            }
            24 -> {
                val visible = p1 as Boolean
                val container = receiver as PanelSwitchContainer
                Logs.logger
                Logger.log()
                // switching is reset before the pending view is applied, because switchTo may set
                // it again, and the listener check below then sees the new value.
                container.switching = false
                val pendingView = container.pendingView
                if (pendingView != null) {
                    // The pending view is cleared before switching to it, so a switch requested
                    // during switchTo is kept rather than lost.
                    container.pendingView = null
                    Logger.mark()
                    container.switchTo(pendingView)
                }
                // State changes are reported only once the keyboard is hidden and no switch is in
                // flight, and only while callbacks are enabled.
                if (!container.isKeyboardVisible() && !container.switching && container.callbackEnabled) {
                    val listener = container.onStateChanged
                    listener?.invoke(visible)
                }
            }
            25 -> {
                val activity = receiver as PostDetailActivity
                (activity.binding.emojiIcon as ImageView).setImageResource(R.drawable.input_emoji_light)
                (activity.binding.emojiPanel as View).visibility = View.GONE
                // Keeps the flag in step with the hidden panel and the emoji icon.
                activity.emojiPanelVisible = false
                val input: TextView = activity.binding.commentInput as EditText
                // Clearing the text and resetting the hint returns the comment box to its default
                // state.
                input.setText("")
                input.hint = activity.getString(com.welvidor.natives.emotion.R.string.default_comment_hint)
            }
        }
        return unit
    }
}
