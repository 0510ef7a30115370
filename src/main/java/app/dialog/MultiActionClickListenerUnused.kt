package app.dialog

import app.post.ui.ComposeLambda
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.chatroom.RoomCallback
import app.ui2.CommonUtils
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.ivp.core.data.BlockUser
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.post.Post
import app.contact.MultiItemAdapter
import com.welvidor.rongim.conversationlist.ConversationInfo
import conversation.ConversationListAdapter
import conversation.ConversationViewHolder
import app.cyvenix.GiftAdapter
import app.cyvenix.GiftViewHolder
import app.post.adapter.PostItemViewHolder
import app.post.adapter.RewardPostViewHolder
import app.post.PostActionListener
import app.ui2.LogHolder

/**
 * Another version's actions of MultiActionClickListener (conversation delete, a blacklist row's
 * payload), moved out of it: nothing in the app constructs them.
 */
class MultiActionClickListenerUnused(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val action: Int
) : View.OnClickListener {

    /**
     * The leading Int is ignored. Only the argument order differs: action comes before the three
     * objects.
     */
    constructor(unused: Int, action: Int, first: Any?, second: Any?, third: Any?) : this(first, second, third, action)

    /**
     * The types of first, second and third are fixed by action. Passing the wrong objects throws
     * ClassCastException on click.
     */
    override fun onClick(v: View) {
        when (action) {
            2 -> {
                val viewHolder = first as ConversationViewHolder
                val adapter = second as ConversationListAdapter
                val info = third as ConversationInfo
                val position = viewHolder.bindingAdapterPosition
                // The holder may already be unbound or removed. In that case there is no valid
                // position, and nothing is deleted.
                if (position != RecyclerView.NO_POSITION) {
                    adapter.deleteListener?.invoke(position, info)
                }
            }
            else -> {
                val adapter = first as MultiItemAdapter
                val viewHolder = second as SparseViewHolder
                val user = third as BlockUser
                // The payload runs only when the clicked view has no valid id, and it must be a
                // ComposeLambda.
                if (!CommonUtils.hasValidId(v)) {
                    (adapter.payload as ComposeLambda).invoke(viewHolder.layoutPosition, user)
                }
            }
        }
    }
}
