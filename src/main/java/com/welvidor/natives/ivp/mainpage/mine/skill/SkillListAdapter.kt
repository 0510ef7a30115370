/*
 * Shows skill entries as a RecyclerView list, each row tinted by its position, with an icon picked
 * by skill type and the skill's name. ListAdapter diffs each submitted list with the nested
 * callback, which matches rows by skillType. onCreateViewHolder inflates rows through the holder's
 * companion factory, and onBindViewHolder passes the item, its position and the shared click
 * listener to bind. A tap reports the row's adapter position back to whoever set
 * itemClickListener.
 */
package com.welvidor.natives.ivp.mainpage.mine.skill

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean
import com.welvidor.natives.ivp.common.util.runIfNotFastClick

class SkillListAdapter(diffCallback: Car1DiffCallback = Car1DiffCallback()) :
    ListAdapter<SkillBean, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * bind captures the value this holds at bind time, so a listener set or replaced later only
     * reaches rows as they are rebound.
     */
    var itemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return parent.let(SkillListViewHolder.Companion::create)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder always returns a SkillListViewHolder.
        val currentItem = getItem(position)
        (holder as SkillListViewHolder).bind(currentItem, position, itemClickListener)
    }

    class SkillListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each holder builds its own copy of these four colors, which rows cycle through by
         * position.
         */
        private val backgroundColors = arrayListOf(
            Color.parseColor("#ECCCF4"),
            Color.parseColor("#FFDADF"),
            Color.parseColor("#FBF2C6"),
            Color.parseColor("#CAEDFF")
        )
        private val topContent: View = itemView.findViewById(R.id.top_content)
        private val headIcon: ImageView = itemView.findViewById(R.id.ivp_item_skill_iv_head)
        private val nameText: TextView = itemView.findViewById(R.id.ivp_item_skill_tv_name)

        fun bind(model: SkillBean, position: Int, function: ((Int) -> Unit)?) {
            // For example, position 5 gives 5 % 4 = 1, the second color, so the colors repeat
            // every four rows.
            val actualPosition = position % backgroundColors.size
            topContent.setBackgroundColor(backgroundColors[actualPosition])
            val headIconDrawable = SkillHelperKt.getSkillListBackground(model.skillType)
            headIcon.setImageResource(headIconDrawable)
            nameText.text = model.name
            // The click reports the row's current adapter position, and runIfNotFastClick filters
            // rapid repeat taps.
            itemView.setOnClickListener { view ->
                view.runIfNotFastClick {
                    // The position is read at click time rather than taken from bind, so it stays
                    // correct after items move without a rebind; NO_POSITION, as for a removed
                    // row, is dropped.
                    val current = adapterPosition
                    if (current != RecyclerView.NO_POSITION) function?.invoke(current)
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): SkillListViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ivp_item_skill, parent, false)
                return SkillListViewHolder(view)
            }
        }
    }

    class Car1DiffCallback : DiffUtil.ItemCallback<SkillBean>() {
        override fun areItemsTheSame(oldItem: SkillBean, newItem: SkillBean): Boolean {
            // Two entries with the same skillType count as one row, so a new level of the same
            // skill updates that row instead of replacing it.
            return oldItem.skillType == newItem.skillType
        }

        override fun areContentsTheSame(oldItem: SkillBean, newItem: SkillBean): Boolean {
            // Uses SkillBean's equals, so any difference it reports rebinds the row.
            return oldItem == newItem
        }
    }
}
