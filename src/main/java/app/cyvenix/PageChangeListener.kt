/*
 * Moves an indicator's tab highlight when the ViewPager2 page changes. The indicator's callback is
 * invoked first. The old tab is reset and animated with mAnimatorIn, the new tab is highlighted
 * and animated with mAnimatorOut, and then selectedIndex and updateSelectedTab are refreshed.
 */
package app.cyvenix

import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.welvidor.natives.ivp.chatroom.gift.widget.ViewPager2WithTabsIndicator

class PageChangeListener(
    val indicator: ViewPager2WithTabsIndicator,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        indicator.onPageSelected?.invoke(position)
        val adapter = indicator.mViewpager.adapter!!
        val count = adapter.itemCount
        if (indicator.mViewpager.adapter == null || count <= 0) {
            return
        }
        with(indicator) {
            // Ending a running animator moves its current target to its final values before the
            // animator is retargeted below, so each new start begins from a finished state.
            if (mAnimatorIn.isRunning) {
                mAnimatorIn.end()
                mAnimatorIn.cancel()
            }

            if (mAnimatorOut.isRunning) {
                mAnimatorOut.end()
                mAnimatorOut.cancel()
            }

            val currentIv = getChildAt(selectedIndex) as? ImageView
            if (selectedIndex >= 0 && currentIv != null) {
                currentIv.setImageResource(unselectedDrawableResId)
                mAnimatorIn.setTarget(currentIv)
                mAnimatorIn.start()
            }

            // Example: moving from page 1 to page 3 gives child 1 the unselected drawable, gives
            // child 3 the selected drawable and sets selectedIndex to 3.
            val selectedIv = getChildAt(position) as? ImageView
            if (selectedIv != null) {
                selectedIv.setImageResource(selectedDrawableResId)
                mAnimatorOut.setTarget(selectedIv)
                mAnimatorOut.start()
            }
            selectedIndex = position
            updateSelectedTab(count)
        }
    }
}
