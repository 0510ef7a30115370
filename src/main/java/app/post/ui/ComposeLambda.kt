/*
 * Dispatches one shared two-argument callback type to several screens, with the integer kind
 * choosing the branch and the captured object supplying its target. Kinds 0, 3, 4, 5 and 13 act
 * directly on that target: they forward an emoji pick, put an emoji into a comment, start a follow
 * request, set a friend's checked flag or submit a login. Kinds 1 and 2 take p1 as the current
 * Composer and render a composable for captured data. Any other kind does nothing.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.post.ui

import android.widget.EditText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import com.welvidor.ivp.login.account.AccountLoginActivity
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import com.welvidor.natives.ivp.post.HighlightReward
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import com.welvidor.natives.ivp.post.publish.PostChooseFriendActivity
import app.emotion.EmotionUtils
import app.codegen.post.PostFriend
import app.codegen.post.SelectionMode
import androidx.lifecycle.viewModelScope
import app.guard.GuardianListFragment
import com.welvidor.natives.ivp.chatroom.entity.GuardianBean
import app.guard.followAction
import kotlinx.coroutines.launch
import app.love.RankActionTask

// Shared two-argument callback: [kind] selects the body that runs, [captured] is the object it works on.
@Suppress("all")
class ComposeLambda(@JvmField val kind: Int, @JvmField val captured: Any?) : Function2<Any?, Any?, Any> {

    /**
     * Takes captured first and kind last, and ignores the middle Int; both constructors store the
     * same two fields.
     */
    constructor(captured: Any?, unused: Int, kind: Int) : this(kind, captured)

    /**
     * How p1 and p2 are read depends on kind, and each cast throws ClassCastException if the
     * caller passes other types.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
        0 -> {
            // The callback is read from the state when the call is made, so a replaced callback
            // takes effect without rebuilding this object.
            val callback = captured as MutableState<Function2<EmotionCategory, Int, Unit>>
            val category = p1 as EmotionCategory
            val index = p2 as Int
            callback.value.invoke(category, index)
        }
        1 -> {
            val images = captured as ArrayList<com.welvidor.natives.ivp.profile.media.MediaUiModel.Media>
            // The composer comes from p1 and p2 is unused, as in kind 2.
            emit(p1, updateChangedFlags(1)) { imageCarousel(images) }
        }
        2 -> {
            val reward = captured as HighlightReward
            emit(p1, updateChangedFlags(1)) { rewardHighlight(reward) }
        }
        3 -> {
            val activity = captured as PostDetailActivity
            val category = p1 as EmotionCategory
            val index = p2 as Int
            // An index outside the category's emotions throws here, before either branch runs.
            val value = category.emotions[index]
            // A VIP emoji is sent as a comment at once; any other emoji is inserted as built text
            // at the input's selection end, replacing nothing.
            if (with(EmotionUtils) { category.isVipCategory() }) {
                activity.sendComment(value)
            } else {
                (activity.binding.stateInputEdit as EditText).text.insert(
                    (activity.binding.stateInputEdit as EditText).selectionEnd,
                    EmotionUtils.buildEmotionText(activity.resources, value.toString())
                )
            }
        }
        4 -> {
            val fragment = captured as GuardianListFragment
            val position = p1 as Int
            val bean = p2 as GuardianBean
            val viewModel = fragment.guardianViewModel
            val uid = bean.uid
            // The task gets the bean, fragment, list position and the constant 5, so the follow
            // result can be tied back to this row.
            val callback = RankActionTask(bean, fragment, position, 5)
            // The follow runs in viewModelScope, so it is cancelled if the view model is cleared
            // before it finishes.
            viewModel.viewModelScope.launch { followAction(viewModel, uid, callback) }
        }
        5 -> {
            val activity = captured as PostChooseFriendActivity
            val bvoTag = p1 as Boolean
            val friend = p2 as PostFriend
            val state = activity.viewModel.repository
            val id = friend.userId
            // Only the list that matches the current mode is searched; any other mode ignores the
            // toggle.
            when (state.mode) {
                SelectionMode.SPECIFIED -> {
                    // If the list holds users 7, 9 and 7 and id is 7, only index 0 changes. If
                    // there is no match, idx is -1 and nothing changes.
                    val idx = state.specifiedFriends.indexOfFirst { it.userId == id }
                    if (idx != -1) state.specifiedFriends[idx].checked = bvoTag
                }
                SelectionMode.EXCLUDED -> {
                    val idx = state.excludedFriends.indexOfFirst { it.userId == id }
                    if (idx != -1) state.excludedFriends[idx].checked = bvoTag
                }
                else -> Unit
            }
        }
        13 -> {
            val activity = captured as AccountLoginActivity
            val account = p1 as String
            val password = p2 as String
            // The first submit while loginRequested is set only shows verification and clears the
            // flag. The next submit logs in, passing an empty string as the third argument.
            if (activity.loginRequested) {
                activity.showVerifyDialog()
                activity.loginRequested = false
            } else {
                activity.submitLogin(account, password, "")
            }
        }
        }
        // All kinds, known or not, return Unit after their branch.
        return Unit
    }

    /** Runs a library or app @Composable from this compiled-form code with the caller's composer. */
    private fun emit(composer: Any?, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed)
    }
}
