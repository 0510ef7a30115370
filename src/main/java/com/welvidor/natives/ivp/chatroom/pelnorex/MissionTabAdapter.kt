/*
 * Binds each mission tab row so that it shows a connector back to the previous tab, a star for the
 * mission's status, a highlighted star that scales in when the tab is selected, and a number
 * badge. Rows are layered through Z translation so that each tab draws above the tab that follows
 * it. The two connector drawables are built once per adapter and are reused for every row it
 * binds.
 */
package com.welvidor.natives.ivp.chatroom.pelnorex

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.chatroom.entity.MissionTabBean
import com.welvidor.natives.ivp.sdk.R

class MissionTabAdapter(
    private val items: List<MissionTabBean> = ArrayList(),
) : BaseRecyclerAdapter<MissionTabBean>(items) {

    /**
     * The same drawable instance is assigned to the connector of every unfinished tab rather than
     * a new one being created for each bind.
     */
    private val unselectedBackground = ColorDrawable(Color.parseColor("#503511"))
    private val finishedBackground = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(
            Color.parseColor("#E8A907"),
            Color.parseColor("#FFF4DA"),
            Color.parseColor("#FEE8AE"),
        )
    )

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_mission_tab
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, bean: MissionTabBean?) {

        if (bean == null) {
            return
        }

        // Earlier rows get a higher Z. With 5 items, position 0 gets 5 and position 4 gets 1, so
        // each tab overlaps the next one.
        holder.itemView.translationZ = (items.size - position).toFloat()
        val connector = holder.getView<View>(R.id.connector)
        val starImage = holder.getView<ImageView>(R.id.iv_item_mission_tab_star)
        val lightStarImage = holder.getView<ImageView>(R.id.iv_item_mission_tab_star_selected)
        val itemNumberIcon = holder.getView<ImageView>(R.id.item_mission_tab_number)

        // The first tab has no predecessor to link to, so its connector is hidden.
        connector.visibility = if (position == 0) View.GONE else View.VISIBLE

        // A status other than 0 or 1 matches no branch, so the star and connector keep whatever
        // this recycled holder showed before.
        when (bean.status) {
            0 -> {
                starImage.isSelected = false
                starImage.setImageResource(R.drawable.host_mission_star_unfinished)
                connector.background = unselectedBackground
            }
            1 -> {
                starImage.isSelected = true
                starImage.setImageResource(R.drawable.host_mission_star_finished)
                connector.background = finishedBackground
            }
        }
        // The animation replays on every bind of a selected item, not only when the selection
        // first changes.
        if (bean.selected) {
            lightStarImage.visibility = View.VISIBLE
            playSelectedAnimation(lightStarImage)
        } else {
            lightStarImage.visibility = View.GONE
        }

        itemNumberIcon.setImageResource(
            when (bean.number) {
                1 -> R.drawable.host_mission_1
                2 -> R.drawable.host_mission_2
                3 -> R.drawable.host_mission_3
                4 -> R.drawable.host_mission_4
                else -> R.drawable.host_mission_5
            }
        )
    }

    /**
     * Scales both axes from 0.8 to 1.0 at the same time over 200 ms; the started set is not kept
     * or cancelled when the view is rebound.
     */
    fun playSelectedAnimation(view: ImageView) {
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.0f)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1.0f)
        AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator)
            duration = 200
            start()
        }
    }
}
