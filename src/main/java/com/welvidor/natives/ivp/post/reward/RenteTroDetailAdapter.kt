/*
 * Binds each reward record to a detail row. The row shows a circular 20dp avatar, the nickname,
 * rich-level and VIP icons, a "count x name" line and a 15dp gift icon. The adapter keeps no state
 * beyond the list it hands to BaseRecyclerAdapter.
 */
package com.welvidor.natives.ivp.post.reward

import android.annotation.SuppressLint
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvidor.ivp.core.api.model.NetworkRenteTro
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.rongim.user.addHttpsScheme

class RenteTroDetailAdapter(
    list: List<NetworkRenteTro> = arrayListOf(),
) : BaseRecyclerAdapter<NetworkRenteTro>(list) {
    override fun getItemLayoutId(position: Int) = R.layout.item_post_reward_detail

    /**
     * The lint warning is suppressed because the detail text is built by string templating. For
     * example, giftNum 3 and giftName "Rose" display as "3 x Rose".
     */
    @SuppressLint("SetTextI18n")
    override fun bindData(holder: RecyclerViewHolder, position: Int, item: NetworkRenteTro) {
        with(holder) {
            val avatarImageView = getImageView(R.id.reward_avatar)
            val nicknameTextView = getTextView(R.id.reward_nickname)
            val richLevelImageView = getImageView(R.id.rich_level)
            val vipImageView = getImageView(R.id.vip_level)
            val detailTextView = getTextView(R.id.reward_detail)
            val iconImageView = getImageView(R.id.gift_icon)

            val options = RequestOptions()
                .override(intDpToPx(20))
                .circleCrop()
            // The avatar string goes through addHttpsScheme before loading. The gift icon's
            // address comes from UrlHelper using the gift serial.
            Glide.with(avatarImageView.context)
                .load(addHttpsScheme(item.avatar))
                .apply(options)
                .into(avatarImageView)
            nicknameTextView.text = item.nickname
            // UserLevelUtils maps the numeric rich level and VIP value to drawable resource ids.
            richLevelImageView.setImageResource(UserLevelUtils.getRichLevelIcon(item.richLevel))
            vipImageView.setImageResource(UserLevelUtils.getVipLevelIcon(item.vip))
            detailTextView.text = "${item.giftNum} x ${item.giftName}"

            val giftOptions = RequestOptions()
                .override(intDpToPx(15))
            val url = UrlHelper.giftPngUrl(item.giftSn)
            Glide.with(iconImageView.context)
                .load(url)
                .apply(giftOptions)
                .into(iconImageView)
        }
    }
}
