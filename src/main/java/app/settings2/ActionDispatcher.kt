/*
 * Acts as a no-argument callback that picks one UI action by the integer kind and runs it on two
 * untyped captured values, casting each to the type that kind expects. Most kinds cause a side
 * effect, such as opening a screen, toggling auto-play or finishing an activity, and return Unit,
 * while kind 8 returns a Boolean. Every kind not matched earlier, other than 15, falls through to
 * phone-number validation. Callers must pass values of the types the chosen kind expects, or the
 * casts throw ClassCastException.
 */
package app.settings2

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.bindings.ChatUtils
import app.playerpool.PlayerPool
import app.post.PostActionListener
import app.post.PostStateHolder
import app.post.ui.PostDetailStateAction
import app.post.ui.PostNavigator
import app.post.ui.RecommendedEmceeViewModel
import app.reward.PostLazyListState
import app.skill.SkillDetailFragment
import app.ui2.ToastUtils
import app.util.RoomUtils
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.ivp.login.login.LoginActivity
import com.welvidor.natives.ivp.common.widget.AudioView
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillUpgradeActivity
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.publish.PublishPostActivity
import com.welvidor.natives.ivp.profile.gallery.GalleryUiModel
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity
import login2.LoginViewModel
import java.util.regex.Pattern

/**
 * Runs one of several small actions, selected by [kind], on the two captured values.
 */
class ActionDispatcher(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        val branch = kind
        if (branch == 1) {
            val context = first as Context
            val owner = second as RecommendedEmceeViewModel
            // Shows a follow dialog whose action is built from the view model with a zero
            // argument.
            ChatUtils.showFollowDialog(context, PostDetailStateAction(owner, 0))
            return Unit
        } else if (branch == 3) {
            val pool = first as PlayerPool?
            val listener = second as PostActionListener?
            PostStateHolder.autoPlayState.value = !PostStateHolder.isAutoPlay()
            if (pool != null) {
                pool.setAutoPlay(PostStateHolder.isAutoPlay())
            }
            if (listener != null) {
                listener.onPostEmpty()
            }
            return Unit
        } else if (branch == 4) {
            val context = first as Context
            val url = second as String
            // Opens the gallery at index 0 with a one-item list that holds only the given URL.
            RoomUtils.openGallery(
                context,
                0,
                arrayListOf(GalleryUiModel(url))
            )
            return Unit
        } else if (branch == 5) {
            val context = first as Context
            val comment = second as NetworkPostComment
            PostNavigator.showCommentMenu(context, comment)
            return Unit
        } else if (branch == 6) {
            val context = first as Context
            val post = second as Post
            PostNavigator.openProfile(context, post)
            return Unit
        } else if (branch == 7) {
            val viewModel = first as RecommendedEmceeViewModel
            val sheet = second as Function0<*>
            viewModel.noRepeatClick()
            sheet.invoke()
            return Unit
        } else if (branch == 8) {
            val source = first as PostLazyListState
            val state = second as androidx.compose.foundation.lazy.LazyListState
            // True only when the list is in the DETAIL state and not scrolling; DETAIL during a
            // fling gives false.
            return source == PostLazyListState.DETAIL && !state.isScrollInProgress
        } else if (branch == 9) {
            val rootView = first as View
            val fragment = second as SkillDetailFragment
            val context = rootView.context
            val bean = fragment.model
            val viewModel = fragment.viewModel
            val roomId = viewModel.roomId
            // The intent carries the fragment's model and its view model's room id, and the
            // fragment is dismissed only after the activity starts.
            val intent = Intent(context, SkillUpgradeActivity::class.java)
            intent.putExtra("skill_bean", bean)
            intent.putExtra("roomId", roomId)
            context.startActivity(intent)
            fragment.dismissAllowingStateLoss()
            return Unit
        } else if (branch == 10) {
            val voiceView = first as AudioView
            val activity = second as PublishPostActivity
            // Hides the voice view and resets the recording panel; the old media URL goes into
            // deletedKeys before publishMedia is cleared, then the publish button is refreshed.
            voiceView.visibility = View.GONE
            val binding = activity.binding
            val inputPanel = binding.voiceInput
            inputPanel.reset()
            inputPanel.hasRecord = false
            inputPanel.deleteTempFile()
            val media = activity.publishMedia
            if (media != null) {
                activity.deletedKeys.add(media.url)
            }
            activity.publishMedia = null
            activity.updatePublishButton()
            return Unit
        } else if (branch == 12) {
            val activity = first as LoginActivity
            val callback = second as Function0<*>
            val privacyStatusManager = activity.loginHelper
            // Agreement is recorded before the callback runs, so the callback sees the agreed
            // state.
            privacyStatusManager.agree()
            callback.invoke()
            return Unit
        } else if (branch == 14) {
            val keyboardController = first as SoftwareKeyboardController?
            val activity = second as TeenagerPwdActivity
            // A null controller skips hiding, but the activity still finishes.
            keyboardController?.hide()
            activity.finish()
            return Unit
        } else if (branch != 15) {
            val phone = first as String?
            val callback = second as Function0<*>
            // Accepts exactly eleven digits only; null or a ten-digit "1234567890" shows a toast
            // and skips the callback.
            if ((phone == null || !Pattern.compile("^[0-9]{11}$").matcher(phone).find())) {
                ToastUtils.showToastResource(R.string.imi_need_correct_num)
            } else {
                callback.invoke()
            }
            return Unit
        } else {
            val viewModel = first as LoginViewModel
            val flag = second as MutableState<*>
            // Logs in with the state's value cast to String and an empty second argument; a
            // non-String value throws.
            viewModel.login(flag.value as String, "")
            return Unit
        }
    }
}
