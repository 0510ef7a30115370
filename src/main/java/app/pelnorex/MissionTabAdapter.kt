/*
 * Binds mission tab rows in a single layout. Each MissionTabBean drives a status star, a connector
 * bar to the previous tab, a selected highlight with a scale animation and a number image. Items
 * are typed Any? in the base adapter and cast back to MissionTabBean here.
 */
package app.pelnorex

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.chatroom.entity.MissionTabBean
import com.welvidor.natives.ivp.sdk.R

class MissionTabAdapter(private val list: ArrayList<MissionTabBean>) : BaseListAdapter<Any?>(list) {

    /**
     * Both connector drawables are created once and reused as the background of every row.
     */
    private val unfinishedColor = ColorDrawable(Color.parseColor("#503511"))
    private val finishedColor = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(
            Color.parseColor("#E8A907"),
            Color.parseColor("#FFF4DA"),
            Color.parseColor("#FEE8AE")
        )
    )

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_mission_tab
    }

    override fun bindData(holder: SparseViewHolder, position: Int, item: Any?) {
        // A null item returns early, leaving the recycled row's views as they were.
        val missionTab = (item as MissionTabBean?) ?: return
        // Earlier rows are raised above later ones: with 5 items, position 0 gets translationZ 5
        // and position 4 gets 1.
        holder.itemView.translationZ = (list.size - position).toFloat()
        val connector = holder.findViewCached<ImageView>(R.id.connector)
        val itemMissionTabStar = holder.findViewCached<ImageView>(R.id.iv_item_mission_tab_star)
        val itemMissionTabStarSelected =
            holder.findViewCached<ImageView>(R.id.iv_item_mission_tab_star_selected)
        val itemMissionTabNumber =
            holder.findViewCached<ImageView>(R.id.item_mission_tab_number)

        // The first tab has no predecessor, so its connector is hidden.
        connector.visibility = if (position == 0) View.GONE else View.VISIBLE

        // A status other than 0 or 1 changes neither the star nor the connector, so a recycled
        // holder keeps its previous state.
        when (missionTab.status) {
            0 -> {
                itemMissionTabStar.isSelected = false
                itemMissionTabStar.setImageResource(R.drawable.host_mission_star_unfinished)
                connector.background = unfinishedColor
            }
            1 -> {
                itemMissionTabStar.isSelected = true
                itemMissionTabStar.setImageResource(R.drawable.host_mission_star_finished)
                connector.background = finishedColor
            }
        }

        if (missionTab.selected) {
            itemMissionTabStarSelected.visibility = View.VISIBLE
            // Every bind of a selected item replays a 200 ms scale-in from 0.8 to 1 on both axes.
            val anim1 = ObjectAnimator.ofFloat(itemMissionTabStarSelected, "scaleX", 0.8f, 1f)
            val anim2 = ObjectAnimator.ofFloat(itemMissionTabStarSelected, "scaleY", 0.8f, 1f)
            AnimatorSet().apply {
                playTogether(anim1, anim2)
                duration = 200
            }.start()
        } else {
            itemMissionTabStarSelected.visibility = View.GONE
        }

        // Any number outside 1 to 4, including 0 and negative values, shows host_mission_5.
        val numberSrc: Int = when (missionTab.number) {
            1 -> R.drawable.host_mission_1
            2 -> R.drawable.host_mission_2
            3 -> R.drawable.host_mission_3
            4 -> R.drawable.host_mission_4
            else -> R.drawable.host_mission_5
        }
        itemMissionTabNumber.setImageResource(numberSrc)
    }
}
