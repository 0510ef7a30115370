/*
 * Turns window insets into padding or a top margin in one of three ways picked by type. It also
 * labels tabs from RankTabs.titles by position, whatever the type.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.rank.RankTabs
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as TabConfigurator
import com.google.android.material.tabs.TabLayout

/**
 * Small callbacks grouped in one class; [type] selects the behaviour. (The library callbacks the
 * shrinker had merged in are in ViewFactoryLibraryCopies.)
 */
class ViewFactory(private val type: Int) :
    OnApplyWindowInsetsListener,
    TabConfigurator {

    /**
     * Type 1 pads the sides and bottom, leaves the top at 0 and passes the insets on. Type 0 pads
     * all four sides from a different inset mask and consumes the insets, so children get none.
     * Any other type sets the top margin instead.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            1 -> {
                val insetsInsets = windowInsets.getInsets(647)
                view.setPadding(insetsInsets.left, 0, insetsInsets.right, insetsInsets.bottom)
                return windowInsets
            }

            0 -> {
                val insetsInsets = windowInsets.getInsets(655)
                LogHolder.logger.debug(insetsInsets.toString())
                view.setPadding(insetsInsets.left, insetsInsets.top, insetsInsets.right, insetsInsets.bottom)
                return WindowInsetsCompat.CONSUMED
            }
            else -> {
                val insetsInsets = windowInsets.getInsets(647)
                // Throws ClassCastException if the view's layout params carry no margins.
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insetsInsets.top
                view.layoutParams = params
                return windowInsets
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (type) {
            else -> {
                tab.setText(RankTabs.titles[position])
            }
        }
    }
}
