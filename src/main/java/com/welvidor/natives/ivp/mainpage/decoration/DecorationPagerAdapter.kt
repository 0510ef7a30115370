/*
 * Supplies the ViewPager2 pages of the decoration screen: the position indexes the given type
 * list, and each DecorationType maps to the fragment for that kind. The page count is the list
 * size, so page order follows the list, not the enum declaration.
 */
package com.welvidor.natives.ivp.mainpage.decoration

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvidor.natives.ivp.mainpage.avatar.WelnoVoFragment
import com.welvidor.natives.ivp.mainpage.car.CarFragment
import com.welvidor.natives.ivp.mainpage.horn.HornFragment
import com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderFragment
import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecFragment
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillFragment
import com.welvidor.natives.ivp.user.badge.BadgeFragment

class DecorationPagerAdapter(activity: FragmentActivity, private val list: List<DecorationType>) :
    FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        // The when covers every DecorationType without an else, so a new enum constant fails to
        // compile until it gets a fragment here.
        return when (list[position]) {
            DecorationType.BADGE -> BadgeFragment.newInstance()
            DecorationType.CAR -> CarFragment.newInstance(0)
            DecorationType.CHAT_BORDER -> MessageBorderFragment.newInstance(true)
            DecorationType.SKILL -> SkillFragment.newInstance()
            DecorationType.ANIMATED_AVATAR -> WelnoVoFragment.newInstance()
            DecorationType.HORN_STYLE -> HornFragment.newInstance()
            DecorationType.ROOM_BG -> DalvoTecFragment.newInstance()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
