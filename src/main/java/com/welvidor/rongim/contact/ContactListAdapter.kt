/*
 * Fills a contact row from an IMContact, showing the framed avatar, nickname, level badge, live
 * animation and friend tag. Taps go to two optional callbacks that the caller sets.
 * contactClickListener fires from the avatar of a live contact, and userClickListener fires from
 * the chat icon with the contact converted to an IMUser. If a callback is null, the tap does
 * nothing.
 */
package com.welvidor.rongim.contact

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.welvidor.ivp.core.api.model.IMContact
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.intOrZero
import com.welvidor.ivp.core.util.setLevelBadge
import com.welvidor.natives.ivp.common.util.IMUserConverter
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import com.welvidor.rongim.R

class ContactListAdapter(
    list: ArrayList<IMContact> = ArrayList(),
) : BaseRecyclerAdapter<IMContact>(list) {
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_contact_list
    }

    var userClickListener: ((IMUser) -> Unit)? = null

    var contactClickListener: ((IMContact) -> Unit)? = null
    override fun bindData(holder: RecyclerViewHolder, position: Int, item: IMContact) {
        val root = holder.itemView.findViewById<ConstraintLayout>(R.id.root_item_contact)
        val avatarView =
            holder.itemView.findViewById<WelnoVoView>(R.id.iv_item_contact_avatar)
        val nickView = holder.itemView.findViewById<TextView>(R.id.tv_item_contact_nick)
        val liveTag = holder.itemView.findViewById<ImageView>(R.id.live_tag)
        val friendTag = holder.itemView.findViewById<TextView>(R.id.friend_tag)
        val chat = holder.itemView.findViewById<ImageView>(R.id.chat)
        val userId = holder.itemView.findViewById<TextView>(R.id.user_id)

        if (item.inRoom) {
            root.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    com.welvidor.natives.ivp.sdk.R.color.room_dark_bg_secondary
                )
            )
        }
        avatarView.loadAvatar(item.avatarFrameId.intOrZero(), item.avatar)

        // Only a live contact's avatar reacts to taps. Otherwise the listener is cleared, so a
        // recycled view does not keep the handler from a previous item.
        if (item.isLive == 1) {
            avatarView.setOnClickListener {
                // If the contact is the host of the current room, a toast is shown and the
                // callback is not called.
                if (item.currentRoomHost) {
                    ToastUtil.showShortIfNotEmpty("您已在该主播房间")
                } else {
                    contactClickListener?.invoke(item)
                }
            }
        } else {
            avatarView.setOnClickListener(null)
        }

        nickView.text = item.nickname
        userId.setLevelBadge(item.userId, item.goodNum, 12)
        if (!item.inRoom) {
            chat.imageTintList = ColorStateList.valueOf(Color.BLACK)
        }
        // The contact is converted to an IMUser at tap time, from the item this row was bound
        // with.
        chat.setOnClickListener {
            val user = IMUserConverter.toIMUser(item)
            userClickListener?.invoke(user)
        }

        if (item.isLive == 1) {
            // The cast below assumes that live_colorful_anim inflates to an AnimationDrawable, and
            // the animation starts right away.
            liveTag.background = ContextCompat.getDrawable(
                liveTag.context,
                com.welvidor.natives.ivp.resource.R.drawable.live_colorful_anim
            )
            (liveTag.background as AnimationDrawable).start()
        } else {
            // Clearing the background removes the animation when a recycled row now shows a
            // contact who is not live.
            liveTag.background = null
        }

        friendTag.visibility = if (item.friend) View.VISIBLE else View.GONE
    }
}
