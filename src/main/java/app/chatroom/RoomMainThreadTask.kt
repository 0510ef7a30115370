/*
 * Runnable that picks its action by kind. Kind 0 passes flag to the activity's network-lost
 * handler. Kind 1 updates a conversation fragment's empty hint and then scrolls it.
 */
package app.chatroom

import android.view.View
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import app.chat4.ConversationFragment
import app.chat4.MessageListAdapter

/** Runnable whose action on [target] is chosen by [kind]. */
class RoomMainThreadTask(
    private val kind: Int,
    private val target: Any,
    private val flag: Boolean,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as RoomLayoutInitActivity).onNetworkLost(flag)
            1 -> {
                val fragment = target as ConversationFragment
                // Returns when the fragment has no binding.
                val panel = fragment.binding ?: return
                // The hint is shown only when the adapter is not a MessageListAdapter and its list
                // is null or empty. With a MessageListAdapter it stays hidden.
                panel.conversationEmptyHint.visibility =
                    if (fragment.messageAdapter !is MessageListAdapter &&
                        fragment.messageAdapter?.currentList.isNullOrEmpty()
                    ) View.VISIBLE else View.GONE
                if (flag) fragment.binding!!.recyclerMessageList.scrollToPosition(0)
                fragment.scrollToLatest()
            }
        }
    }
}
