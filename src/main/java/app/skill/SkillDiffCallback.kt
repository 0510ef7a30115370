/*
 * Lets ListAdapter diff skill lists: rows match by skillType, and a matched row is redrawn only
 * when SkillBean's equals reports a difference.
 */
package app.skill

import androidx.recyclerview.widget.DiffUtil
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean

class SkillDiffCallback : DiffUtil.ItemCallback<SkillBean>() {
    override fun areItemsTheSame(oldItem: SkillBean, newItem: SkillBean): Boolean {
        return oldItem.skillType == newItem.skillType
    }

    override fun areContentsTheSame(oldItem: SkillBean, newItem: SkillBean): Boolean {
        return oldItem == newItem
    }
}
