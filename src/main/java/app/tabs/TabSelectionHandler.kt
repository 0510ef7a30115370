/*
 * Links a TabLayout to the view chosen by kind. Kind 0 moves a ViewPager to the selected tab, kind
 * 1 smooth-scrolls a ViewPager2, and any other kind posts a LivePageSelectedEvent on the default
 * EventBus. Unselect and reselect do nothing for every kind.
 */
package app.tabs

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.eventbus.EventBus
import app.live.LivePageSelectedEvent
import com.google.android.material.tabs.TabLayout

open class TabSelectionHandler(val host: ViewGroup, val kind: Int) :
    TabLayout.OnTabSelectedListener {
    private fun onTabAdded(tab: TabLayout.Tab) {}
    private fun onTabRemoved(tab: TabLayout.Tab) {}
    private fun onTabChanged(tab: TabLayout.Tab) {}
    private fun onTabUpdated(tab: TabLayout.Tab) {}
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            0 -> {
                val viewPager = (host as ViewPager)
                // host must match kind, since each branch casts it.
                viewPager.setCurrentItem(tab.position)
            }
            1 -> {
                val viewPager = (host as ViewPager2)
                viewPager.setCurrentItem(tab.position, true)
            }
            else -> {
                val eventBus = EventBus.getDefault()
                // The index is read from the host TabLayout rather than from tab.position.
                val index = (host as TabLayout).getSelectedTabPosition()
                val event = LivePageSelectedEvent()
                event.index = index
                eventBus.post(event)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        when (kind) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }

}
