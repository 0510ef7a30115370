// Stand-in for panelSwitchHelper's com.effective.android.panel.interfaces.ContentScrollMeasurer: how far a content view scrolls when a panel opens.
package com.effective.android.panel.interfaces

interface ContentScrollMeasurer {
    /** The distance the view scrolls, given the panel's height as [defaultDistance]. */
    fun getScrollDistance(defaultDistance: Int): Int

    /** The id of the view that scrolls. */
    fun getScrollViewId(): Int
}
