/*
 * Draws the top three ranking entries as a single header row with three fixed slots. The adapter
 * owns rankList, and addAll replaces it wholesale before a full refresh. onBindViewHolder then
 * fills slot n only when the list holds at least n entries and hides the rest. Slot taps go
 * through runIfNotFastClick and report index 0, 1 or 2 to onItemClick, which are positions in the
 * same list.
 */
package com.welvidor.natives.ivp.mainpage.rank.common

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabBean
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.mainpage.rank.bindGiftText
import com.welvidor.natives.ivp.mainpage.rank.loadGiftImage
import com.welvidor.natives.ivp.mainpage.rank.setLevelIcon
import com.welvidor.natives.ivp.mainpage.rank.setLiveAnimation
import com.welvidor.natives.ivp.specialeffect.WelnoVoView

/**
 * 排行榜页面前3列表
 */
internal class RankTopThreeAdapter(
    private val rankType: Int,
    private val rankList: ArrayList<RankTabBean> = ArrayList(),
    private val onItemClick: (index: Int) -> Unit
) : RecyclerView.Adapter<RankTopThreeAdapter.HeaderViewHolder>() {

    /**
     * Clears before adding, so each call replaces the previous data rather than appending; the
     * full notify then redraws the single header row with all three slots.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addAll(data: List<RankTabBean>) {
        rankList.clear()
        rankList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list object, so changes made through it skip any notify call.
     */
    fun getData() = rankList

    /**
     * Holds the views for all three slots of the one header row; each slot's ids differ only by
     * their top_1, top_2 or top_3 prefix.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val top1Layout: ConstraintLayout = view.findViewById(R.id.top_1_layout)
        val top1Avatar: ImageView = view.findViewById(R.id.top_1_avatar)
        val top1WelnoVo: WelnoVoView = view.findViewById(R.id.top_1_animated_avatar)
        val top1Nickname: TextView = view.findViewById(R.id.top_1_nickname)
        val top1Desc: TextView = view.findViewById(R.id.top_1_desc)
        val top1RichLevel: ImageView = view.findViewById(R.id.top_1_rich_level)
        val top1LiveAnim: ImageView = view.findViewById(R.id.top_1_live_anim)

        val top2Layout: ConstraintLayout = view.findViewById(R.id.top_2_layout)
        val top2Avatar: ImageView = view.findViewById(R.id.top_2_avatar)
        val top2WelnoVo: WelnoVoView = view.findViewById(R.id.top_2_animated_avatar)
        val top2Nickname: TextView = view.findViewById(R.id.top_2_nickname)
        val top2Desc: TextView = view.findViewById(R.id.top_2_desc)
        val top2RichLevel: ImageView = view.findViewById(R.id.top_2_rich_level)
        val top2LiveAnim: ImageView = view.findViewById(R.id.top_2_live_anim)

        val top3Layout: ConstraintLayout = view.findViewById(R.id.top_3_layout)
        val top3Avatar: ImageView = view.findViewById(R.id.top_3_avatar)
        val top3WelnoVo: WelnoVoView = view.findViewById(R.id.top_3_animated_avatar)
        val top3Nickname: TextView = view.findViewById(R.id.top_3_nickname)
        val top3Desc: TextView = view.findViewById(R.id.top_3_desc)
        val top3RichLevel: ImageView = view.findViewById(R.id.top_3_rich_level)
        val top3LiveAnim: ImageView = view.findViewById(R.id.top_3_live_anim)

        companion object {
            // Inflates without attaching to the parent, since RecyclerView attaches the view
            // itself.
            fun create(parent: ViewGroup): HeaderViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_rank_top_three, parent, false)
                return HeaderViewHolder(view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        return HeaderViewHolder.create(parent)
    }

    /**
     * Position is ignored because there is only one row. An empty list hides all three slots, and
     * a two-entry list shows slots 1 and 2 while hiding slot 3.
     */
    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        if (rankList.isNotEmpty()) {
            holder.top1Layout.visibility = View.VISIBLE
            val top1 = rankList[0]
            holder.top1Avatar.loadGiftImage(rankType, top1)
            // Rank type 5 always gets frame id 0, as in the rows past third place.
            holder.top1WelnoVo.applyPlaceholder(if (rankType == 5) 0 else top1.avatarFrameId)
            holder.top1Nickname.text = top1.nickname
            holder.top1Desc.bindGiftText(rankType, top1)
            holder.top1RichLevel.setLevelIcon(rankType, top1)
            // Unlike the lower rows, the live animation here depends only on isLive and not on the
            // rank type.
            setLiveAnimation(imageView = holder.top1LiveAnim, isLive = top1.isLive == 1)
            // The listener is set again on each bind, replacing any earlier one on the same view.
            holder.top1Layout.setOnClickListener {
                onTopOneClicked(it)
            }
        } else {
            // GONE rather than INVISIBLE, so the empty slot takes no space.
            holder.top1Layout.visibility = View.GONE
        }
        if (rankList.size > 1) {
            holder.top2Layout.visibility = View.VISIBLE
            val top2 = rankList[1]
            holder.top2Avatar.loadGiftImage(rankType, top2)
            holder.top2WelnoVo.applyPlaceholder(if (rankType == 5) 0 else top2.avatarFrameId)
            holder.top2Nickname.text = top2.nickname
            holder.top2Desc.bindGiftText(rankType, top2)
            holder.top2RichLevel.setLevelIcon(rankType, top2)
            setLiveAnimation(imageView = holder.top2LiveAnim, isLive = top2.isLive == 1)
            holder.top2Layout.setOnClickListener {
                onTopTwoClicked(it)
            }
        } else {
            holder.top2Layout.visibility = View.GONE
        }
        if (rankList.size > 2) {
            holder.top3Layout.visibility = View.VISIBLE
            val top3 = rankList[2]
            holder.top3Avatar.loadGiftImage(rankType, top3)
            holder.top3WelnoVo.applyPlaceholder(if (rankType == 5) 0 else top3.avatarFrameId)
            holder.top3Nickname.text = top3.nickname
            holder.top3Desc.bindGiftText(rankType, top3)
            holder.top3RichLevel.setLevelIcon(rankType, top3)
            setLiveAnimation(imageView = holder.top3LiveAnim, isLive = top3.isLive == 1)
            holder.top3Layout.setOnClickListener {
                onTopThreeClicked(it)
            }
        } else {
            holder.top3Layout.visibility = View.GONE
        }
    }

    /**
     * Always one row, even for an empty list, so the header is present with all slots hidden.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * The tap reaches onItemClick only through runIfNotFastClick, with index 0 for the first slot;
     * the other two handlers differ only in reporting index 1 or 2.
     */
    private fun onTopOneClicked(it: View) {
        it.runIfNotFastClick {
            onItemClick(0)
        }
    }

    private fun onTopTwoClicked(it: View) {
        it.runIfNotFastClick {
            onItemClick(1)
        }
    }

    private fun onTopThreeClicked(it: View) {
        it.runIfNotFastClick {
            onItemClick(2)
        }
    }
}
