/*
 * Binds one audience row: avatar, nickname, VIP icon, wealth or auth level, seal and the level
 * block. Each view's image or visibility is set on every bind, so recycled rows carry nothing
 * over.
 */
package com.welvidor.natives.ivp.chatroom.adapter

import android.view.View
import android.widget.LinearLayout
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.setNicknameText
import com.welvidor.natives.ivp.chatroom.entity.CalraVioBean
import com.welvidor.natives.ivp.chatroom.seal.setSealImage
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.specialeffect.WelnoVoView

class CalraVioAdapter(
    list: List<CalraVioBean> = ArrayList(),
) : BaseRecyclerAdapter<CalraVioBean>(list) {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_live_audience
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, bean: CalraVioBean) {
        val avatar = holder.getView(R.id.iv_item_live_audience_avatar) as WelnoVoView
        val nickTv = holder.getTextView(R.id.tv_item_live_audience_nick)
        val vipIv = holder.getImageView(R.id.iv_item_live_audience_vip)
        val richIv = holder.getImageView(R.id.iv_item_live_audience_rich)

        val sealIv = holder.getImageView(R.id.iv_item_live_audience_seal)
        val levelLl = holder.getView(R.id.ll_item_live_audience_level) as LinearLayout

        // Only the first ten positions get their avatarId. From position 10 on, 0 is passed along
        // with the URL, so a row at position 12 gets 0.
        avatar.configure(avatarId = if (position < 10) bean.avatarId else 0, avatarUrl = bean.avatar)
        nickTv.setNicknameText(bean.nickname)
        if (bean.vip > 0) {
            vipIv.visibility = View.VISIBLE
            vipIv.setImageResource(UserLevelUtils.getVipRes(bean.vip))
        } else {
            vipIv.visibility = View.GONE
        }

        // The rich image is always shown: authenticated users get their auth level icon, and
        // everyone else gets their rich level icon.
        if (bean.isAuth) {
            richIv.setImageResource(UserLevelUtils.getAuthLevelRes(bean.level))
        } else {
            richIv.setImageResource(UserLevelUtils.getRichLevelRes(bean.rich))
        }

        // 印章。
        if (bean.seal > 0) {
            sealIv.setSealImage(sealId = bean.seal)
            sealIv.visibility = View.VISIBLE
        } else {
            sealIv.visibility = View.GONE
        }

        // Visitors have the whole level block hidden, whatever the VIP and rich icons were set to
        // above.
        levelLl.visibility = if (bean.isVisitor) View.GONE else View.VISIBLE
    }
}
