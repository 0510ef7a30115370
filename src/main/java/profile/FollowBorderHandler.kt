/*
 * Implements a function object whose mode picks one of three jobs. Mode 0 answers whether a
 * Boolean input is true while the logged-in user's prefs have auth unset. Mode 1 handles a
 * successful follow result: it shows a toast, marks the cached profile as followed and tells
 * ChatUtils, and for hosts also IvpCommonUtils. Any other mode turns a border response into the
 * view model's border list, with a default entry in front. Every mode except 0 returns Unit.
 */
package profile

import com.welvidor.natives.ivp.profile.border.ProfileBorder
import app.bindings.ChatUtils
import com.welvidor.ivp.core.api.model.MessageBorderResponse
import com.welvidor.ivp.core.data.auth
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import app.ui2.ToastUtils
import kotlin.math.min

class FollowBorderHandler(private val viewModel: ProfileViewModel, private val mode: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        return when (mode) {
            // Yields true only when o is true and auth is false; an input that is not a Boolean
            // throws ClassCastException.
            0 -> o as Boolean && !viewModel.loggedInUserPrefs.auth
            1 -> {
                // The cast only checks that the call succeeded; any other HttpResult throws here,
                // before the toast or any state change.
                o as HttpResult.Success<*>
                ToastUtils.showToastResource(R.string.imi_toast_attention_following_seccess)
                val userId = viewModel.userId
                val profile = viewModel.profileInfo.value
                // Reads profileInfo but writes profileInfoState; copy keeps every other field, and
                // a null profile leaves the state null.
                viewModel.profileInfoState.value = profile?.copy(hasFocus = true)
                ChatUtils.addFocus(userId.toString())
                // Host tracking is updated only when the profile is known and is a host.
                if (profile != null && profile.isHost) {
                    IvpCommonUtils.focusHost(userId, true)
                }
                Unit
            }
            else -> {
                val success = o as HttpResult.Success<*>
                val response = success.data as MessageBorderResponse
                val list = ArrayList<ProfileBorder>()
                var hasSelected = false
                val borders = response.list.mapIndexed { index, border ->
                    val selected = border.chatId == response.currChatId
                    // Only the first three borders are shown, so a match counts only at index 0 to
                    // 2. Example: if currChatId matches index 4, hasSelected stays false and the
                    // default entry is selected.
                    if (selected && index < 3) {
                        hasSelected = true
                    }
                    ProfileBorder(border.iconImg, selected)
                }
                // The default border comes first and is selected when none of the shown borders is.
                list.add(ProfileBorder("", !hasSelected))
                // min caps the list at three and also handles shorter lists: with two borders the
                // final list holds the default plus those two, three items in all.
                list.addAll(borders.subList(0, min(borders.size, 3)))
                viewModel.borderList.value = list
                Unit
            }
        }
    }
}
