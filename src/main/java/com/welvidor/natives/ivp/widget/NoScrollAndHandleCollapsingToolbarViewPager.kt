package com.welvidor.natives.ivp.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Like NoScrollViewPager, but window insets follow default view dispatch instead of the pager's
 * listener.
 */
class NoScrollAndHandleCollapsingToolbarViewPager(
    context: Context?,
    attrs: AttributeSet?
) : NoScrollViewPager(context, attrs) {

    init {
        // Remove the window insets listener installed by the ViewPager
        setOnApplyWindowInsetsListener(null)
    }
}
