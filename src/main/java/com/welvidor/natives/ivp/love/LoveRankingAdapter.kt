/*
 * Binds NetLoveRankItem rows into the item_love_rank layout, showing rank, avatar, nickname, a
 * formatted love value and a follow button. Rank display is delegated to LoveInfoUtil.setRankView
 * and avatar loading to BitmapHelper. Taps on the follow button report the row position to the
 * OnAttentionListener given through setAttentionListener; until one is set, taps are ignored.
 */
package com.welvidor.natives.ivp.love

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Button
import androidx.core.text.HtmlCompat
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.common.bean.response.NetLoveRankItem
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.sdk.R

class LoveRankingAdapter(list: List<NetLoveRankItem>) :
    BaseRecyclerAdapter<NetLoveRankItem>(list) {
    private var attentionListener: OnAttentionListener? = null

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_love_rank
    }

    fun setAttentionListener(attentionListener: OnAttentionListener) {
        this.attentionListener = attentionListener
    }

    override fun bindData(holder: RecyclerViewHolder, pos: Int, item: NetLoveRankItem) {
        val placeImage = holder.getImageView(R.id.iv_item_love_rank_place)
        val placeText = holder.getTextView(R.id.tv_item_love_rank_place)
        val avatarImage = holder.getImageView(R.id.iv_item_love_rank_avatar)
        val nameText = holder.getTextView(R.id.tv_item_love_rank_name)
        val valueText = holder.getTextView(R.id.tv_item_love_rank_value)
        val button = holder.getButton(R.id.btn_item_love_rank_focus)
        val lineView = holder.getView(R.id.line_item_love_rank)
        // The divider is hidden only under the final row, so a one-item list shows no divider.
        val lastPosition = data.size - 1
        holder.run {
            val isFollow = item.isFollow == 1
            lineView.visibility =
                if (lastPosition == pos) View.GONE else View.VISIBLE
            LoveInfoUtil.setRankView(placeText, placeImage, item.rank)
            BitmapHelper.loadImage(mContext, avatarImage, item.avatar)
            nameText.text = item.nickname
            // The love number is inserted into the string resource's format and the result is
            // parsed as HTML, so that format can carry markup.
            val infoStr = String.format(button.context.getString(R.string.love_value_format), item.loveNum)
            valueText.text = HtmlCompat.fromHtml(infoStr, HtmlCompat.FROM_HTML_MODE_COMPACT)
            button.text = button.context.getString(
                if (isFollow) com.welvidor.natives.ivp.resource.R.string.following
                else com.welvidor.natives.ivp.resource.R.string.to_follow
            )
            // The button is disabled when isFollow is 1, so only rows that are not yet followed
            // can reach the listener.
            button.isEnabled = !isFollow
            // pos is the position captured at bind time and is what the listener receives.
            button.setThrottledClickListener {
                attentionListener?.onAttention(pos)
            }
        }
    }

    interface OnAttentionListener {
        fun onAttention(pos: Int)
    }
}
