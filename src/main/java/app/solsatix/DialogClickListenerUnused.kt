package app.solsatix

import androidx.lifecycle.viewModelScope
import android.content.DialogInterface
import com.welvidor.rongim.conversationlist.ConversationListFragment
import conversation.DeleteConversationJob
import kotlinx.coroutines.launch
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

/**
 * Another version's kinds of [DialogClickListener] (the room's message dialog action, the
 * conversation list's delete confirmation), moved out of it: nothing constructs those kinds, and
 * the members and jobs they call exist nowhere.
 */
class DialogClickListenerUnused(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : DialogInterface.OnClickListener
{
    override fun onClick(di: DialogInterface?, i: Int): Unit
    {
        when (kind) {
            4 -> run {
                RoomLayoutInitActivity.onMessageDialogAction(
                    target as RoomLayoutInitActivity,
                    argument as String,
                    di,
                    i
                )
                return
            }
            6 -> run {
                val fragment = target as ConversationListFragment
                val targetId = argument as String
                val viewModel = fragment.getViewModel()
                viewModel.viewModelScope.launch(block = DeleteConversationJob(viewModel, targetId, null))
                if (di != null) {
                    di.dismiss()
                }
                return
            }
        }
    }
}
