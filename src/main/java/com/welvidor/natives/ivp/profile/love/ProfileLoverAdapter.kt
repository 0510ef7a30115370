/*
 * Binds each Lover to a compact row showing only the avatar, stroked in its level colour, and the
 * nickname.
 */
package com.welvidor.natives.ivp.profile.love

import carbon.widget.ImageView
import com.welvidor.ivp.core.api.model.Lover
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper

class ProfileLoverAdapter(
    list: List<Lover> = ArrayList(),
) : BaseRecyclerAdapter<Lover>(list) {

    override fun getItemLayoutId(position: Int): Int = R.layout.item_profile_love

    override fun bindData(holder: RecyclerViewHolder, position: Int, lover: Lover) {
        // The result is cast to the carbon ImageView because setStroke comes from that type.
        val avatar = holder.getImageView(R.id.item_love_avatar) as ImageView
        val nickName = holder.getTextView(R.id.item_love_nick)

        BitmapHelper.loadAvatar(mContext, avatar, lover.avatar)
        avatar.setStroke(lover.level.levelColorStateList())
        nickName.text = lover.nickname
    }
}
