/*
 * Feeds a ViewPager2 one page per MallItem in list order, building each page's fragment by class
 * name through the FragmentManager's fragment factory.
 */
package com.welvidor.natives.ivp.mainpage.mall

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

class MallAdapter(
    fragmentActivity: FragmentActivity,
    private val fm: FragmentManager,
    private val classLoader: ClassLoader,
    private val list: List<MallItem>
) : FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        // The factory receives only the class name, so the default factory needs a public
        // no-argument constructor unless a custom factory is set on fm.
        return fm.fragmentFactory.instantiate(
            classLoader,
            list[position].clazz.name
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
