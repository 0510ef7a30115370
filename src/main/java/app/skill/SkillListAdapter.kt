/*
 * Adapter for the skill list. Rows are inflated from ivp_item_skill and bound from a SkillBean,
 * and list diffing is left to the ItemCallback passed in. A tap sends the row's adapter position
 * to clickHandler.
 */
package app.skill

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean

class SkillListAdapter(itemCallback: DiffUtil.ItemCallback<SkillBean>) :
    ListAdapter<SkillBean, SkillViewHolder>(itemCallback) {
    var clickHandler: SkillListHandler? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ivp_item_skill, parent, false)
        return SkillViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        val skill = getItem(position)
        // The handler is read at bind time, so a clickHandler set after a row is bound reaches
        // that row only once it is bound again.
        val mListener = clickHandler
        holder.apply {
            // Background colors cycle through the holder's colors by position; with four colors,
            // position 5 uses index 1.
            topContent.setBackgroundColor(colors[position % colors.size])
            headView.setImageResource(
                when (skill.skillType) {
                    1 -> R.drawable.ivp_skill_list_bg_1
                    2 -> R.drawable.ivp_skill_list_bg_2
                    3 -> R.drawable.ivp_skill_list_bg_3
                    4 -> R.drawable.ivp_skill_list_bg_4
                    5 -> R.drawable.ivp_skill_list_bg_5
                    6 -> R.drawable.ivp_skill_list_bg_6
                    7 -> R.drawable.ivp_skill_list_bg_7
                    else -> R.drawable.ivp_skill_iv_default_head
                }
            )
            nameView.text = skill.name
            itemView.setOnClickListener {
                // Reports the row's current adapter position, which the handler uses to index
                // currentList.
                val current = adapterPosition
                // NO_POSITION occurs while the row is being removed or the adapter is updating,
                // and such clicks are dropped.
                if (current != RecyclerView.NO_POSITION) mListener?.invoke(current)
            }
        }
    }
}
