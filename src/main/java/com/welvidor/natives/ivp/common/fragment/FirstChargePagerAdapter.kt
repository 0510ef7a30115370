/*
 * Supplies the two pages of the first-charge dialog's pager; getItemCount and the cases in
 * createFragment must stay in step, since any other position throws IndexOutOfBoundsException.
 */
package com.welvidor.natives.ivp.common.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FirstChargePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> GradeFragment.newInstance()
            1 -> SuperValuableFragment.newInstance()
            else -> throw IndexOutOfBoundsException()
        }
    }
}
