/*
 * Binds rows for two ranking lists in one adapter: love ranking rows from NetworkLoveBean and fans
 * rows from NetworkDalsaVoBean. The constructor used fixes the mode, and isHost picks both the
 * layout and how the place is shown. Taps on a row's follow icon go to clickListener with the item
 * and its position. Chat entries get fixed click handlers built from the item.
 */
package app.love

import android.support.v4.media.session.AppHelpers
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import unnamed.ClickActionListener
import app.account2.ClickRouter
import app.ui2.LogHolder
import com.welvidor.ivp.core.util.setNicknameText
import com.welvidor.natives.ivp.love.LoveInfoUtil
import com.welvidor.ivp.core.api.model.NetworkDalsaVoBean
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.specialeffect.WelnoVoView

/**
 * viewType is fixed for the whole adapter: 0 binds NetworkLoveBean rows, any other value binds
 * NetworkDalsaVoBean rows.
 */
class RankAdapter private constructor(
    private val viewType: Int,
    list: MutableList<Any>,
    private val isHost: Boolean) : BaseListAdapter<Any>(list) {

    /**
     * Love ranking mode (viewType 0), starting with an empty list.
     */
    constructor(isHost: Boolean) : this(0, mutableListOf<Any>(), isHost)

    /**
     * Fans mode (viewType 1) over the given list.
     */
    constructor(list: List<Any>, isHost: Boolean) : this(1, list as MutableList<Any>, isHost)

    /**
     * Read at tap time, so it can be set after binding; while it is null, follow taps do nothing.
     */
    var clickListener: ((item: Any, position: Int) -> Unit)? = null

    override fun getItemLayoutId(viewType: Int): Int {
        // Uses the adapter's own viewType field, so the parameter is ignored and all rows share
        // one layout.
        return when (this.viewType) {
            0 -> when (isHost) {
                true -> R.layout.item_love_rank_1
                else -> R.layout.item_love_rank_host
            }
            else -> when (isHost) {
                true -> R.layout.item_live_fans_rank
                else -> R.layout.item_live_fans_rank_host
            }
        }
    }

    override fun bindData(holder: SparseViewHolder, position: Int, item: Any) {
        when (viewType) {
            0 -> {
                // Every item in love ranking mode must be a NetworkLoveBean, or this cast throws
                // ClassCastException.
                item as NetworkLoveBean
                LogHolder.d(item.toString())
                val place = holder.getView<ImageView>(R.id.iv_item_love_rank_place)
                val rank = holder.getView<TextView>(R.id.tv_item_love_rank_place)
                val avatar = holder.getView<WelnoVoView>(R.id.iv_item_love_rank_avatar)
                val nick = holder.getView<TextView>(R.id.tv_item_love_rank_name)
                val value = holder.getView<TextView>(R.id.tv_item_love_rank_value)
                val rich = holder.getView<ImageView>(R.id.iv_item_love_member_rich)
                val richTxt = holder.getView<TextView>(R.id.tv_item_love_member_level)
                // followIcon, chatEntry and line are used through safe calls below, so a layout
                // that lacks them skips those steps.
                val followIcon = holder.getView<ImageView>(R.id.follow_icon)
                val chatEntry = holder.getView<ImageView>(R.id.chat_entry)
                val line = holder.getView<View>(R.id.line_item_love_rank)

                // Host rows show the rank as text; other rows pass the rank string to
                // LoveInfoUtil.setRankView together with the place view.
                if (isHost) {
                    rank.text = item.rank
                } else {
                    LoveInfoUtil.setRankView(rank, place, item.rank)
                }

                // Only the first seven rows get an avatar frame: position 6 passes avatarFrameId,
                // while position 7 passes 0.
                avatar.loadAvatar(if (position < 7) item.avatarFrameId else 0, item.avatar)
                nick.setNicknameText(item.nickname.orEmpty())
                value.text = item.loveNum.toString()
                when {
                    // The rich level icon needs a positive userId; otherwise the image is cleared
                    // with resource 0.
                    item.userId > 0 -> {
                        AppHelpers.setRichLevelIcon(rich, item.userId, item.richLevel)
                    }
                    else -> {
                        rich.setImageResource(0)
                    }
                }
                LoveInfoUtil.setLoveLevel(richTxt, item.loveName, item.loveLv)
                // The divider is hidden only on the last row: with 10 items, position 9 hides it.
                line?.visibility = if (position == getData().size - 1) View.GONE else View.VISIBLE

                followIcon?.run {
                    val follow = item.follow
                    // The follow icon shows only when follow is 0, and the listener passes the
                    // position captured at this bind.
                    visibility = if (follow == 0) View.VISIBLE else View.GONE
                    setOnClickListener {
                        clickListener?.invoke(item, position)
                    }
                }
                chatEntry?.run {
                    setOnClickListener(ClickActionListener(4, item))
                }
            }
            else -> {
                // Every item in a fans adapter must be a NetworkDalsaVoBean, or this cast throws
                // ClassCastException.
                item as NetworkDalsaVoBean
                val rank = holder.getView<TextView>(R.id.tv_item_live_fans_index)
                val avatar = holder.getView<WelnoVoView>(R.id.iv_item_live_fans_avatar)
                val nick = holder.getView<TextView>(R.id.tv_item_live_fans_nick)
                val vip = holder.getView<ImageView>(R.id.iv_item_live_fans_vip)
                val rich = holder.getView<ImageView>(R.id.iv_item_live_fans_rich)
                val value = holder.getView<TextView>(R.id.tv_item_live_fans_num)
                val followIcon = holder.getView<ImageView>(R.id.follow_icon)
                val chatEntry = holder.getView<ImageView>(R.id.chat_entry)
                val line = holder.getView<View>(R.id.line_item_live_fans_rank)

                if (isHost) {
                    // Host rows show the position plus 4 as text, so position 0 shows 4.
                    rank.text = position.plus(4).toString()
                } else {
                    // Other rows pick a background from the position plus 3: position 0 gives
                    // ivp_common_index_4, position 6 gives ivp_common_index_10, and position 7 or
                    // later clears it with 0.
                    when (position.plus(3)) {
                        0 -> rank.setBackgroundResource(R.drawable.ivp_common_index_1)
                        1 -> rank.setBackgroundResource(R.drawable.ivp_common_index_2)
                        2 -> rank.setBackgroundResource(R.drawable.ivp_common_index_3)
                        3 -> rank.setBackgroundResource(R.drawable.ivp_common_index_4)
                        4 -> rank.setBackgroundResource(R.drawable.ivp_common_index_5)
                        5 -> rank.setBackgroundResource(R.drawable.ivp_common_index_6)
                        6 -> rank.setBackgroundResource(R.drawable.ivp_common_index_7)
                        7 -> rank.setBackgroundResource(R.drawable.ivp_common_index_8)
                        8 -> rank.setBackgroundResource(R.drawable.ivp_common_index_9)
                        9 -> rank.setBackgroundResource(R.drawable.ivp_common_index_10)
                        else -> rank.setBackgroundResource(0)
                    }
                }

                // Uses the same frame rule as love rows: only positions 0 to 6 get a frame.
                avatar.loadAvatar(if (position < 7) item.avatarFrameId else 0, item.avatar)
                nick.setNicknameText(item.nickName)
                // The VIP icon shows only for a positive vip value, with its drawable taken from
                // IvpCommonUtils.getVipIconRes.
                if (item.vip > 0) {
                    vip.visibility = View.VISIBLE
                    vip.setImageResource(IvpCommonUtils.getVipIconRes(item.vip))
                } else {
                    vip.visibility = View.GONE
                }
                when {
                    // Passes item.level as the level, with the same positive userId rule as love
                    // rows.
                    item.userId > 0 -> {
                        AppHelpers.setRichLevelIcon(rich, item.userId, item.level)
                    }
                    else -> {
                        rich.setImageResource(0)
                    }
                }
                value.text = item.score.toString()
                // Uses the same last-row divider rule and follow icon rule as love rows; chat taps
                // use ClickRouter instead of ClickActionListener.
                line?.visibility = if (position == getData().size - 1) View.GONE else View.VISIBLE
                followIcon?.run {
                    visibility = if (item.follow == 0) View.VISIBLE else View.GONE
                    setOnClickListener {
                        clickListener?.invoke(item, position)
                    }
                }
                chatEntry?.run {
                    setOnClickListener(ClickRouter(18, item))
                }
            }
        }
    }
}
