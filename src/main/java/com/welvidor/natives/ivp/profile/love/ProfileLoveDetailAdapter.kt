/*
 * Binds each Lover to a detail row showing the avatar with a stroke coloured by level, a
 * rich-level icon, the nickname and the love count, drawn from the list given to the base adapter.
 */
package com.welvidor.natives.ivp.profile.love

import carbon.widget.ImageView
import com.welvidor.ivp.core.api.model.Lover
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.UserLevelUtils

class ProfileLoveDetailAdapter(
    list: MutableList<Lover> = ArrayList(),
) : BaseRecyclerAdapter<Lover>(list) {

    override fun getItemLayoutId(position: Int): Int = R.layout.item_profile_love_detail

    override fun bindData(holder: RecyclerViewHolder, position: Int, lover: Lover) {
        // The cast gives access to setStroke below, and it throws at bind time if the layout holds
        // another view type.
        val avatar = holder.getView(R.id.item_love_detail_avatar) as ImageView
        val richLevel = holder.getImageView(R.id.rich_icon)
        val nickName = holder.getTextView(R.id.item_love_detail_nick)
        val loverValue = holder.getTextView(R.id.item_love_detail_value)

        BitmapHelper.loadAvatar(mContext, avatar, lover.avatar)
        avatar.setStroke(lover.level.levelColorStateList())
        // A missing rich level is treated as level 0 when the icon is picked.
        richLevel.setImageResource(UserLevelUtils.getRichLevelIcon(lover.richLevel ?: 0))
        nickName.text = lover.nickname
        // A missing love count is shown as "0" rather than left blank.
        loverValue.text = (lover.loveNum ?: 0).toString()
    }
}
