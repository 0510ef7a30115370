package androidx.room

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import clickable.CancelPressTask
import clickable.PressableNode
import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.ivp.account.AccountManagerActivity
import com.welvidor.natives.ivp.chatroom.chat.LiveInsetsPaddingLayout
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import com.welvidor.natives.ivp.common.util.MessageUtils
import com.welvidor.natives.ivp.follow.IvpFollowActivity
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.components.FavoritesPostScreenActivity
import com.welvidor.natives.ivp.post.components.OfficialRewardPostScreenActivity
import com.welvidor.natives.ivp.post.components.PostDetailScreenActivity
import com.welvidor.natives.ivp.post.components.PostScreenActivity
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity
import com.welvidor.natives.ivp.resource.R
import com.welvidor.natives.ivp.sdk.R as SdkR
import commands.KeyCommandAction
import coroutines.FailureHandler
import coroutines.Launcher
import global.AppState
import inputs.TextInputHandler
import interaction.PressState
import keyinput.KeyEvents
import androidx.compose.ui.input.key.KeyEvent as KeyInputEvent
import logging.Logger
import app.post.ui.FavoritesPostAction
import app.post.ui.OfficialRewardPostAction
import app.post.ui.PostMenuAction
import postactions.PostListPostMoreAction
import app.profile2.PostActionHandler
import router.Router
import setting.SettingPanel
import app.post.PostActionDialog
import state.StateUtils
import androidx.compose.ui.text.input.CommitTextCommand as CommitText
import textfield.TextHistory
import textfield.TextKeyInput
import textselection.PreparedSelection
import app.ui2.Logs
import com.welvidor.ivp.core.util.ToastUtil

import java.util.concurrent.locks.ReentrantLock

/**
 * Runs one of several callbacks chosen by callbackIndex; each branch casts p1 and receiver to
 * fixed types, so a mismatched argument throws ClassCastException. Every branch returns Unit
 * except 15, which returns whether the key event was handled; any index above 25 falls to the
 * focus branch.
 */
class s(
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
            0 -> {
                val s = p1 as Set<Int>
                val tracker = receiver as t_2
                val lock: ReentrantLock = tracker.e
                // The observer list is copied under the lock and notified after unlocking, so
                // callbacks never run while the lock is held.
                lock.lock()
                val list = try {
                    tracker.d.values.toList()
                } finally {
                    lock.unlock()
                }
                for (wrapper in list) {
                    val tableIds = wrapper.b
                    // wrapper.c must be parallel to wrapper.b. With b = [3, 7], c = [x, y] and s =
                    // {7}, the result is {y}. A single id reuses wrapper.d whole, and no ids
                    // yields an empty set.
                    val tables = when {
                        (tableIds.size != 0) -> {
                            if ((tableIds.size != 1)) {
                                buildSet {
                                    for ((index, item) in tableIds.withIndex()) {
                                        if (s.contains(item)) {
                                            add(wrapper.c[index])
                                        }
                                    }
                                }
                            } else {
                                if (s.contains(tableIds[0])) {
                                    wrapper.d
                                } else {
                                    emptySet()
                                }
                            }
                        }
                        else -> emptySet()
                    }
                    // Observers are called only when at least one of their tables changed.
                    if ((!tables.isEmpty())) {
                        wrapper.a.a(tables)
                    }
                }
            }
            1 -> {
                val post = p1 as Post
                val activity = receiver as ProfileScreenActivity
                // The author of a post gets four owner actions and no host flag; anyone else gets
                // three visitor actions.
                if (activity.userChecker().isSelf(post.userId)) {
                    val supportFragmentManager = activity.supportFragmentManager
                    val sheet = PostActionDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("arg_post", post)
                    bundle.putBoolean("arg_is_self", true)
                    bundle.putBoolean("arg_host", false)
                    sheet.arguments = bundle
                    // The numbers select the action within ProfilePostMoreAction; each action
                    // class numbers its actions independently, so the same sheet slot uses
                    // different numbers in other branches.
                    sheet.onPinClick = PostActionHandler(activity, post, 3)
                    sheet.onCommentSwitchClick = PostActionHandler(activity, post, 4)
                    sheet.onManageCommentsClick = PostActionHandler(activity, post, 5)
                    sheet.onDeleteClick = PostActionHandler(activity, post, 6)
                    sheet.show(supportFragmentManager, "PostMoreBottomSheet")
                } else {
                    val supportFragmentManager = activity.supportFragmentManager
                    // The host flag is true only when the user's authentication value is exactly
                    // 1.
                    val isHost = AppState.getUser().getIsAuthenticated() == 1
                    val sheet = PostActionDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("arg_post", post)
                    bundle.putBoolean("arg_is_self", false)
                    bundle.putBoolean("arg_host", isHost)
                    sheet.arguments = bundle
                    sheet.onLikeClick = PostActionHandler(activity, post, 0)
                    sheet.onShareClick = PostActionHandler(activity, post, 1)
                    sheet.onReportClick = PostActionHandler(activity, post, 2)
                    sheet.show(supportFragmentManager, "PostMoreBottomSheet")
                }
            }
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
                    MessageUtils.showMessage(message)
                }
            }
            4 -> {
                val text = p1 as String
                // An empty string opens the publish screen; any other text is shown as a toast
                // instead.
                if (text.length == 0) {
                    Router.getInstance()
                    Router.build("/app/activity/publish_post").navigation()
                } else {
                    ToastUtil.showText(text)
                }
            }
            5 -> {
                val profileInfo = p1 as ProfileInfo
                val activity = receiver as ProfileScreenActivity
                // With zero fans a toast is shown and the list screen is not opened.
                if (profileInfo.fansNum == 0) {
                    ToastUtil.showTextRes(SdkR.string.imi_toast_profile_none_fans)
                } else {
                    val userId = profileInfo.userId
                    val intent = Intent(activity, IvpFollowActivity::class.java)
                    intent.putExtra("targetId", userId)
                    // Type 0 opens the fan list for targetId; branch 6 passes 1 for the followed
                    // list.
                    intent.putExtra("type", 0)
                    activity.startActivity(intent)
                }
            }
            6 -> {
                val profileInfo = p1 as ProfileInfo
                val activity = receiver as ProfileScreenActivity
                if (profileInfo.focusNum == 0) {
                    ToastUtil.showTextRes(SdkR.string.imi_toast_profile_none_followed)
                } else {
                    val userId = profileInfo.userId
                    val intent = Intent(activity, IvpFollowActivity::class.java)
                    intent.putExtra("targetId", userId)
                    intent.putExtra("type", 1)
                    activity.startActivity(intent)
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
                    AppState.stopWindowLive()
                }
            }
            9 -> {
                val loading = p1 as Boolean
                val activity = receiver as AccountManagerActivity
                activity.toggleLoading(loading)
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
            15 -> {
                val keyEvent: KeyEvent = (p1 as KeyInputEvent).nativeKeyEvent
                val input = receiver as TextKeyInput
                val selectionState = input.selectionState
                val editable = input.editable
                val command: CommitText?
                if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val combiner = input.deadKeyCombiner
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((0x80000000.toInt() and unicodeChar) != 0) {
                        // Dead key: remember it and combine it with the next character
                        combiner.pendingDeadKey = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val deadKey = combiner.pendingDeadKey
                        if (deadKey != null) {
                            // The pending accent is used at most once, whether or not it combines.
                            combiner.pendingDeadKey = null
                            // getDeadChar returns 0 when the pair has no combined form; then the
                            // plain character is typed and the pending accent is dropped.
                            val deadChar = KeyCharacterMap.getDeadChar(deadKey, unicodeChar)
                            var combined: Int? = deadChar
                            if (deadChar == 0) {
                                combined = null
                            }
                            if (combined == null) {
                                combined = unicodeChar
                            }
                            codePoint = combined
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        val typed = StringBuilder().appendCodePoint(codePoint).toString()
                        CommitText(typed, 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                val handled: Boolean
                if (command != null) {
                    // On a read-only field typed text is reported as not handled, so the event can
                    // go elsewhere.
                    if (editable) {
                        input.applyCommands(android.support.v4.media.LiveRoomUtils.singletonListOf(command))
                        // Typing ends any selection in progress by dropping its anchor.
                        selectionState.anchor = null
                        handled = true
                    } else {
                        handled = false
                    }
                } else if (KeyEvents.getType(keyEvent) == 2) {
                    val keyCommand = input.keyMapping.map(keyEvent)
                    // Commands that edit text are refused on a read-only field; navigation
                    // commands still run.
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        val consumed = kotlin.jvm.internal.Ref.BooleanRef()
                        // Starts as handled; the command action may set it false to let the event
                        // pass on.
                        consumed.element = true
                        val action = KeyCommandAction(keyCommand, input, consumed, 12)
                        val value = input.value
                        val prepared = PreparedSelection(value, input.offsetMapping, input.textState.layoutResult(), selectionState)
                        action.invoke(prepared)
                        val sameSelection = prepared.selection == value.selection
                        val text = prepared.text
                        // onValueChange fires only when the text or selection actually changed.
                        if (!sameSelection || text != value.text) {
                            input.onValueChange.invoke(value.copy(text, prepared.selection))
                        }
                        val history: TextHistory? = input.history
                        if (history != null) {
                            // History is marked dirty after every executed command, even one that
                            // changed nothing.
                            history.dirty = true
                        }
                        handled = consumed.element
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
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
                    val isHost = AppState.getUser().getIsAuthenticated() == 1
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
                    val isHost = AppState.getUser().getIsAuthenticated() == 1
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
                    val isHost = AppState.getUser().getIsAuthenticated() == 1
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
                    val isHost = AppState.getUser().getIsAuthenticated() == 1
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
            else -> {
                val focused = p1 as Boolean
                val node = receiver as PressableNode
                val presses = node.keyPresses
                if (focused) {
                    node.onFocusGained()
                } else {
                    // Cancel tasks are launched only when there is an interactions source to
                    // report the cancellation to.
                    if (node.interactions != null) {
                        val values = presses.values
                        val metadata = presses.metadata
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            // Walk every occupied slot of the hash table, eight slots per metadata word
                            while (true) {
                                var slot = metadata[i]
                                // The mask test skips words whose slots are all empty or deleted,
                                // so only words holding at least one entry are scanned.
                                if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                    // In the last metadata word only seven slots are scanned, and
                                    // in every earlier word all eight. With three metadata words,
                                    // lastIndex is 1, so i = 0 scans 8 slots and i = 1 scans 7,
                                    // and the loop stops there.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A slot byte below 128 holds an entry, and the press is
                                        // read from the same slot index, word times eight plus
                                        // position.
                                        if ((0xffL and slot) < 128L) {
                                            val press = values[(i shl 3) + j] as PressState
                                            // Each tracked press gets its own cancel task,
                                            // launched before the map is cleared below.
                                            Launcher.launch(node.scope(), null, null, CancelPressTask(node, press, null, 0), 3)
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                    // Presses are cleared even when interactions is null, so no press survives a
                    // focus loss.
                    presses.clear()
                    node.onFocusLost()
                }
            }
        }
        return unit
    }
}
