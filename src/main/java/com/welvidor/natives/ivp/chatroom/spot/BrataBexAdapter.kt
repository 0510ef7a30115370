/*
 * Renders one row of a spot history list, filling each row from a SpotMessage. The row's number
 * comes from the adapter position. That number's color depends on whether the message is lucky.
 * The sender, receiver, count and gift name are joined into one colored text. All views are looked
 * up on the supplied holder, so rows recycle without holding state of their own.
 */
package com.welvidor.natives.ivp.chatroom.spot

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.common.util.SystemUtils
import com.welvidor.natives.ivp.common.util.UnicodeUtil
import com.welvidor.natives.ivp.sdk.R

class BrataBexAdapter(
    list: MutableList<SpotMessage> = mutableListOf(),
) : BaseRecyclerAdapter<SpotMessage>(list) {

    /**
     * Every position uses the same layout, so all rows share one view type.
     */
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_lucky_spot
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: RecyclerViewHolder, position: Int, item: SpotMessage) {
        val tvNum = holder.getTextView(R.id.tv_item_lucky_spot_num)
        val ivGift = holder.getImageView(R.id.iv_item_lucky_spot_gift)
        val tvContent = holder.getTextView(R.id.tv_item_lucky_spot_content)
        val tvTime = holder.getTextView(R.id.tv_item_lucky_spot_time)
        // Only an isLuck of exactly 0 gets the secondary color; any other value, negative ones
        // included, gets the lucky color.
        if (item.isLuck == 0) {
            tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.room_text_secondary))
        } else {
            tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.spot_lucky))
        }
        val color = Color.parseColor("#F73DA2")
        // The shown number is the list position plus one, so the first row reads 1, whatever
        // number the message carries.
        tvNum.text = (position + 1).toString()
        BitmapHelper.displayGift(mContext, ivGift, item.giftSn)
        // The five appended parts alternate colors: the two nicknames and the gift name take the
        // highlight color, while the fixed joining text and the count take white; each
        // setForegroundColor applies to the part appended just before it.
        tvContent.text = SpanUtils()
            .append(SystemUtils.getShortNickname(UnicodeUtil.unicodeToString(item.fn)))
            .setForegroundColor(color)
            .append("送给了")
            .setForegroundColor(Color.WHITE)
            .append(SystemUtils.getShortNickname(UnicodeUtil.unicodeToString(item.tn)))
            .setForegroundColor(color)
            .append(item.giftNum.toString())
            .setForegroundColor(Color.WHITE)
            .append("个")
            .setForegroundColor(Color.WHITE)
            .append(item.giftName)
            .setForegroundColor(color)
            .create()
        tvTime.text = item.timestamp
    }
}
