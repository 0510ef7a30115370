/*
 * A list adapter with two row kinds, chosen once by mode. Mode 0 binds CyteTro rows for the VIP
 * privilege detail dialog: a level icon, plus a description tinted in the given color when active.
 * Any other mode binds RankTabBean rank rows, where color is passed to the shared rank helpers and
 * also compared against fixed values. The secondary constructors pick the mode, so callers choose
 * the kind by which constructor they use.
 */
package app.cytetro

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.welvidor.natives.ivp.mainpage.rank.bindGiftText
import com.welvidor.natives.ivp.mainpage.rank.loadGiftImage
import com.welvidor.natives.ivp.mainpage.rank.setLevelIcon
import com.welvidor.natives.ivp.mainpage.rank.setLiveAnimation
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabBean
import com.welvidor.natives.ivp.common.util.VipIcons
import com.welvidor.natives.ivp.specialeffect.WelnoVoView

class CyteTroAdapter constructor(
    private val mode: Int,
    private val color: Int,
    list: MutableList<Any>,
) :
    BaseListAdapter<Any?>(list) {

    /**
     * The no-argument form gives mode 0, the default tint "#dd566a" and an empty list.
     * CyteTroDialog fills it later with addAll.
     */
    constructor() : this(0, Color.parseColor("#dd566a"), ArrayList())

    /**
     * Any caller passing a color and list gets rank mode 1.
     */
    constructor(color: Int, list: MutableList<Any>) : this(1, color, list)

    /**
     * The layout follows mode alone, so every row in one adapter shares a layout.
     */
    override fun getItemLayoutId(position: Int): Int {
        return when (mode) {
            0 -> R.layout.item_vip_detail
            else -> R.layout.item_rank_list
        }
    }

    override fun bindData(holder: SparseViewHolder, position: Int, item: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects CyteTro items. Any other item type throws ClassCastException.
                item as CyteTro
                val icon = holder.getView<ImageView>(R.id.level_icon)
                val desc = holder.getView<TextView>(R.id.desc)
                val levelIcons = VipIcons.vipIcons
                // Index 11 is the upper clamp, so VipIcons.vipIcons needs at least 12 entries.
                icon.setImageResource(
                    when {
                        // Negative levels use the first icon, and levels above 11 use index 11.
                        item.level < 0 -> levelIcons[0]
                        item.level > 11 -> levelIcons[11]
                        else -> levelIcons[item.level]
                    }
                )
                desc.text = item.desc
                // The active row takes the adapter's color and all other rows are black.
                desc.setTextColor(if (item.active) color else Color.BLACK)
            }
            else -> {
                // Rank mode expects RankTabBean items and throws ClassCastException on anything
                // else.
                item as RankTabBean
                val number = holder.getView<TextView>(R.id.rank_number)
                val user = holder.getView<ImageView>(R.id.icon)
                val avatar = holder.getView<WelnoVoView>(R.id.animated_avatar)
                val nickname = holder.getView<TextView>(R.id.nickname)
                val desc = holder.getView<TextView>(R.id.desc)
                val liveText = holder.getView<TextView>(R.id.live_text)
                val liveAnim = holder.getView<ImageView>(R.id.live_anim)
                val level = holder.getView<ImageView>(R.id.rich_level)
                // Numbering starts at 4, so the adapter's first row shows "4" and its third shows
                // "6".
                number.text = "${holder.adapterPosition + 4}"
                user.loadGiftImage(color, item)
                // When color is 5, frame id 0 is passed instead of the item's own frame.
                avatar.applyPlaceholder(if (color == 5) 0 else item.avatarFrameId)
                nickname.text = item.nickname
                desc.bindGiftText(color, item)
                // The live animation can be shown only when color is 2 and the item's isLive is 1.
                setLiveAnimation(liveText, liveAnim, (color == 2) && (item.isLive == 1))
                level.setLevelIcon(color, item)
            }
        }
    }

}
