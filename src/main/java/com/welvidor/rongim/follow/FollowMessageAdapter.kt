/*
 * Binds each follow notification row: time, avatar with a default placeholder, nickname, VIP and
 * rich level icons, plus greet and chat buttons. Greeting is handed to the onGreet callback from
 * the owner, while chat opens a conversation directly through NavUtil. Both clicks pass through
 * runIfNotFastClick. The adapter never changes hasGreet itself, so the owner must update the item
 * and rebind for the greet button to turn disabled.
 */
package com.welvidor.rongim.follow

import android.graphics.Color
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.IMUserConverter
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.TimeUtil
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.rongim.R

class FollowMessageAdapter(
    list: List<FollowMsg> = ArrayList(),
    val onGreet: (FollowMsg) -> Unit,
) : BaseRecyclerAdapter<FollowMsg>(list) {

    override fun getItemLayoutId(position: Int) = R.layout.item_follow_message

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: FollowMsg) {
        holder.getTextView(R.id.message_time).text = TimeUtil.formatTimestamp(item.timestamp)
        val avatarView = holder.getImageView(R.id.avatar)
        BitmapHelper.loadImageWithPlaceholder(
            avatarView.context,
            avatarView,
            item.avatar,
            com.welvidor.natives.ivp.sdk.R.drawable.ivp_common_default_avatar_80,
        )
        holder.getTextView(R.id.nickname).text = item.nickname
        holder.getImageView(R.id.vip_level).setImageResource(UserLevelUtils.getVipLevelIcon(item.vip))
        holder.getImageView(R.id.rich_level).setImageResource(UserLevelUtils.getRichLevelIcon(item.richLevel))
        holder.getButton(R.id.greet).apply {
            // Disabled once this user has been greeted. The next line reads the value just set, so
            // the text colour always follows hasGreet.
            isEnabled = !item.hasGreet
            setTextColor(if (isEnabled) Color.BLACK else Color.parseColor("#9898c4"))
            // Listeners are set again on every bind because holders are recycled, so the lambda
            // always captures the item currently at this position.
            setOnClickListener { view ->
                runIfNotFastClick(view) {
                    onGreet(item)
                }
            }
        }
        holder.getButton(R.id.chat).setOnClickListener { view ->
            runIfNotFastClick(view) {
                // Converts the follow message into an IM user before opening the chat with that
                // user.
                NavUtil.openConversation(IMUserConverter.toIMUser(item))
            }
        }
    }
}
