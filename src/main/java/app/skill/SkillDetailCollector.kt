/*
 * Fills the skill detail views of SkillUpgradeActivity from flow values. A SkillBean sets the
 * name, description, background, rating, upgrade button and cost, while a UiText sets the item
 * count cost. Each emit overwrites the same views, so the screen shows the latest value.
 */
package app.skill

import com.welvidor.ivp.core.UiText
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillUpgradeActivity
import kotlinx.coroutines.flow.FlowCollector

class SkillDetailCollector(
    private val activity: SkillUpgradeActivity,
    private val kind: Int
) : FlowCollector<Any> {

    // kind 0 receives the SkillBean, any other kind receives the cost text.
    override suspend fun emit(value: Any) {
        val binding = activity.binding

        if (kind == 0) {
            // A value of another type throws ClassCastException here, so a kind 0 collector must
            // only see SkillBean values.
            val skillBean = value as SkillBean
            binding.skillDetailTvName.text = skillBean.name
            binding.skillDetailTvDetail.text = skillBean.desc
            binding.ivpSkillDetailIvBg.setBackgroundResource(
                when (skillBean.skillType) {
                    1 -> R.drawable.ivp_skill_list_bg_big_1
                    2 -> R.drawable.ivp_skill_list_bg_big_2
                    3 -> R.drawable.ivp_skill_list_bg_big_3
                    4 -> R.drawable.ivp_skill_list_bg_big_4
                    5 -> R.drawable.ivp_skill_list_bg_big_5
                    6 -> R.drawable.ivp_skill_list_bg_6
                    7 -> R.drawable.ivp_skill_list_bg_big_7
                    else -> R.drawable.ivp_skill_iv_default_head
                }
            )

            binding.ratingbar.rating = skillBean.level.toFloat()

            // Upgrading is open only when a next-level price exists and is nonzero. Null or 0
            // disables the button and puts the wait text in both labels.
            if (skillBean.nextLevelMoney != null && skillBean.nextLevelMoney != 0L) {
                binding.skillDetailBtnUpgrade.isEnabled = true
                binding.skillDetailTvUpgrade.text = skillBean.nextLevelDesc ?: ""
                // Shows skillGiftOneNum over nextLevelProp, so values 2 and 5 read "2/5".
                binding.skillDetailItemProps.setCostTv("${skillBean.skillGiftOneNum}/${skillBean.nextLevelProp}")
            } else {
                binding.skillDetailBtnUpgrade.isEnabled = false
                binding.skillDetailTvUpgrade.text = activity.resources.getString(R.string.imi_skill_name_wait)
                binding.skillDetailItemProps.setCostTv(activity.resources.getString(R.string.imi_skill_name_wait))
            }
        } else {
            val uiText = value as UiText
            binding.skillDetailItemCount.setCostTv(uiText.resolveString(activity))
        }
    }
}
