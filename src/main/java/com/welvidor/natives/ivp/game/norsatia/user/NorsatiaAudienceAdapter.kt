/*
 * Fills one audience row: loads the avatar from a URL resolved from item.avatar, picks rich and
 * vip level icons as drawable resources, sets the nickname, and shows a seal image only when
 * sealId is set.
 */
package com.welvidor.natives.ivp.game.norsatia.user

import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.chatroom.seal.setSealImage
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.sdk.R

/**
 * Binds each NorsatiaAudience row. The list defaults to empty and is filled later through the base
 * adapter.
 */
class NorsatiaAudienceAdapter(list: MutableList<NorsatiaAudience> = mutableListOf()) :
    BaseRecyclerAdapter<NorsatiaAudience>(list) {

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_norsatia_audience

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: NorsatiaAudience) {
        val avatarUrl = UrlHelper.resolveAvatarUrl(item.avatar)
        BitmapHelper.loadImage(holder.getImageView(R.id.iv_item_norsatia_audience_avatar), avatarUrl)

        // Level numbers become drawable resource ids through UserLevelUtils rather than images
        // loaded from URLs.
        val richDrawableRes = UserLevelUtils.getRichLevelRes(item.rich)
        val vipDrawableRes = UserLevelUtils.getVipLevelRes(item.vip)

        holder.getImageView(R.id.iv_item_norsatia_audience_rich).setImageResource(richDrawableRes)
        holder.getImageView(R.id.iv_item_norsatia_audience_vip).setImageResource(vipDrawableRes)

        holder.getTextView(R.id.tv_norsatia_audience_nickname).text = item.nickname

        val sealView = holder.getImageView(R.id.iv_item_norsatia_audience_seal)
        // Rows are recycled, so the seal is cleared first; otherwise a user with no sealId would
        // keep the seal drawn for an earlier user in the same view.
        sealView.setImageDrawable(null)
        item.sealId?.let {
            sealView.setSealImage(it)
        }
    }

}
