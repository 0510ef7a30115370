/*
 * Implements one View.OnClickListener whose action code chooses among five behaviours, each
 * casting the three captured objects to the types it expects. Codes 0, 1, 3, 4 and 5 are handled,
 * and any other code makes a click do nothing. A cast that does not match the supplied objects
 * throws ClassCastException on click, not at construction.
 */
package app.dialog

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.chatroom.RoomCallback
import com.welvidor.natives.ivp.chatroom.chat.LiveInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.post.Post
import app.cyvenix.GiftAdapter
import app.cyvenix.GiftViewHolder
import app.post.adapter.PostItemViewHolder
import app.post.adapter.RewardPostViewHolder
import app.post.PostActionListener
import app.ui2.LogHolder

/**
 * Shared click listener; [action] selects the behaviour and how the three captured objects are used.
 * Action 1 opens the room chat's emotion panel. Action 2 and the rest, which nothing constructs,
 * stand in MultiActionClickListenerUnused.
 */
class MultiActionClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val action: Int
) : View.OnClickListener {

    /**
     * The leading Int is ignored; the remaining arguments are reordered into the primary
     * constructor.
     */
    constructor(unused: Int, action: Int, first: Any?, second: Any?, third: Any?) : this(first, second, third, action)

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val dialogCallback = first as RoomCallback
                val checkBox = second as CheckBox
                val dialog = third as AlertDialog
                // The callback receives the negation of the checkbox state, so a checked box
                // passes false. The dialog is dismissed after the callback returns.
                dialogCallback.invoke(!checkBox.isChecked)
                dialog.dismiss()
            }
            1 -> {
                val layout = first as LiveInsetsPaddingLayout
                val fragmentManager = second as FragmentManager?
                val lifecycle = third as Lifecycle
                val panelBinding = layout.binding
                // The emotion view must be attached to the fragment manager and lifecycle before
                // the panel shows it.
                panelBinding.emotionView.attach(fragmentManager, lifecycle)
                layout.showPanel(panelBinding.emotionView)
            }
            3 -> {
                val rewardPostViewHolder = first as RewardPostViewHolder
                val listener = second as PostActionListener?
                val post = third as Post
                // Actions 3 and 4 behave the same and differ only in the view holder type they
                // cast to; with a null listener the click only logs.
                LogHolder.logger.log()
                listener?.onPostFavorite(post, false)
            }
            4 -> {
                val postViewHolder = first as PostItemViewHolder
                val listener = second as PostActionListener?
                val post = third as Post
                LogHolder.logger.log()
                listener?.onPostFavorite(post, false)
            }
            5 -> {
                val info = first as GiftInfo
                val adapter = second as GiftAdapter
                val giftViewHolder = third as GiftViewHolder
                info.toString()
                LogHolder.logger.log()
                val selectListener = adapter.selectListener
                // The adapter's selection callback is optional; when it is set, it gets the
                // clicked item view and the holder's current layout position.
                if (selectListener != null) {
                    val itemView = giftViewHolder.itemView
                    val layoutPosition = giftViewHolder.layoutPosition
                    selectListener.invoke(itemView, layoutPosition)
                }
            }
        }
    }
}
