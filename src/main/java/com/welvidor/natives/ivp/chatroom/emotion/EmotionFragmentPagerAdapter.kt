/*
 * Supplies one EmotionFragment per category to a ViewPager2 and forwards each page's selection,
 * together with its category, to onCategoryClick.
 */
package com.welvidor.natives.ivp.chatroom.emotion

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class EmotionFragmentPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val categoryList: List<EmotionCategory>,
    private val onCategoryClick: ((EmotionCategory, Int) -> Unit)? = null
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = categoryList.size

    override fun createFragment(position: Int): Fragment {
        val category = categoryList[position]
        return EmotionFragment.newInstance(category).also {
            // This position is the emotion's index within the category, not the page index that it
            // shadows.
            it.onEmotionSelected = { position ->
                onCategoryClick?.invoke(category, position)
            }
        }
    }
}
