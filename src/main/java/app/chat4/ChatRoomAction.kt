/*
 * Runs one of several fixed actions on a ConversationFragment, chosen by kind: opening recharge
 * for the current chat, asking for audio permission, pausing or resuming audio, or launching a
 * shield request in the view model's scope.
 */
package app.chat4

import androidx.lifecycle.viewModelScope
import app.bindings.getCurrentUser
import com.permissionx.guolindev.PermissionX
import utils.requestAudioPermission
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import kotlinx.coroutines.launch

class ChatRoomAction(private val kind: Int, private val fragment: ConversationFragment) :
    () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // This throws if the fragment has no target user yet. The id joins the current
                // user's IM token and the target's IM user id with a dash.
                val msgid =
                    getCurrentUser().imToken + "-" + fragment.targetUser!!.imUserId
                IvpCommonUtils.openRechargeIfNeeded(71, msgid)
            }

            1 -> {
                requestAudioPermission(PermissionX.init(fragment), fragment.requireActivity(), "")
            }

            2 -> {
                fragment.releaseAudioPlayer()
                (fragment.activity as? RoomLayoutInitActivity)?.pauseAudio()
            }

            3 -> fragment.resumeAudioPlayback()

            else -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = ShieldUserContinuation(viewModel))
            }
        }
    }
}
