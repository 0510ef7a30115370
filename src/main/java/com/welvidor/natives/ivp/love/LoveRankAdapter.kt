/*
 * Binds NetworkLoveBean rows in one of two layouts chosen by isRankMode. Each bind fills rank,
 * avatar, nickname, love value, rich level and love level, hides the divider on the last row, and
 * wires the follow and chat clicks. Follow clicks go to itemClickListener with the bound position,
 * while chat clicks open a conversation directly; both do nothing for rows whose userId is not
 * positive.
 */
package com.welvidor.natives.ivp.love

import android.view.View
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.setNicknameText
import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean
import com.welvidor.natives.ivp.common.util.IMUserConverter
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.specialeffect.WelnoVoView

class LoveRankAdapter(
    list: List<NetworkLoveBean> = ArrayList(),
    private val isRankMode: Boolean
) : BaseRecyclerAdapter<NetworkLoveBean>(list) {

    var itemClickListener: ((position: Int, item: NetworkLoveBean) -> Unit)? = null

    /**
     * The layout depends only on isRankMode, so every row in one adapter uses the same layout
     * whatever i is.
     */
    override fun getItemLayoutId(i: Int) = if (isRankMode) {
        R.layout.item_love_rank_1
    } else {
        R.layout.item_love_rank_host
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: NetworkLoveBean) {
        val prefix = "item: $item"
        Timber.d(prefix)
        val rankImageView = holder.getImageView(R.id.iv_item_love_rank_place)
        val rankPlaceView = holder.getTextView(R.id.tv_item_love_rank_place)
        val rankAvatarView =
            holder.getView(R.id.iv_item_love_rank_avatar) as WelnoVoView
        val rankNickNameView = holder.getTextView(R.id.tv_item_love_rank_name)
        val rankNumberView = holder.getTextView(R.id.tv_item_love_rank_value)
        val rankRichLevelView =
            holder.getImageView(R.id.iv_item_love_member_rich)
        val rankLoveLevelView = holder.getTextView(R.id.tv_item_love_member_level)
        val rankFollowView = holder.getImageView(R.id.follow_icon)
        val chatEntry = holder.getImageView(R.id.chat_entry)
        val line = holder.getView(R.id.line_item_love_rank)

        // Rank mode shows item.rank as plain text; otherwise LoveInfoUtil decides how
        // rankPlaceView and rankImageView show the rank.
        if (isRankMode) {
            rankPlaceView.text = item.rank
        } else {
            // 设置排名视图信息
            LoveInfoUtil.setRankView(rankPlaceView, rankImageView, item.rank)
        }

        // 设置头像信息，前 7 名显示头像框
        rankAvatarView.loadAvatar(if (position < 7) item.avatarFrameId else 0, item.avatar)

        // 设置用户昵称
        rankNickNameView.setNicknameText(item.nickname ?: "")

        // 设置亲密度数值
        rankNumberView.text = item.loveNum.toString()

        // A userId above zero shows the rich level icon from UserLevelUtils.g; zero or negative
        // ids get resource 0, which clears any icon left over from a recycled row.
        if (item.userId > 0) {
            // 用户财富等级
            rankRichLevelView.setImageResource(UserLevelUtils.g(item.richLevel))
        } else {
            rankRichLevelView.setImageResource(0)
        }

        LoveInfoUtil.setLoveLevel(
            rankLoveLevelView,
            item.loveName,
            item.loveLv
        )

        // 最后一条数据不显示分隔线
        line?.visibility = if (data.size - 1 == position) View.GONE else View.VISIBLE

        // The follow icon and chat entry are accessed with safe calls, so a layout without them
        // binds normally and sets no listener.
        rankFollowView?.let {
            // 未关注时显示关注按钮
            it.visibility = if (item.follow == 0) View.VISIBLE else View.GONE
            // The listener captures position at bind time, and itemClickListener receives that
            // captured value.
            it.setOnClickListener { view ->
                view.runIfNotFastClick {
                    if (item.userId > 0) {
                        itemClickListener?.invoke(position, item)
                    }
                }
            }
        }

        // Chat opens a conversation built from the bean by IMUserConverter, only for a positive
        // userId.
        chatEntry?.setOnClickListener { v ->
            v.runIfNotFastClick {
                if (item.userId > 0) {
                    NavUtil.openConversation(IMUserConverter.toIMUser(item))
                }
            }
        }
    }
}
