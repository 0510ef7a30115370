/*
 * Measures the badge list once it has been laid out and stores in fragment.tabIndex how many
 * fixed-width slots fit across it. It then asks dataViewModel to load badges for badgeSource and
 * rawBadgeIds and unregisters itself.
 */
package profile

import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.ui2.DimensionUtil

class BadgeLayoutListener(
    private val fragment: ProfileFragment,
    private val rawBadgeIds: String,
    private val badgeSource: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // If the binding is gone, the method returns before the removal at the end. The listener
        // then stays registered and runs again on the next layout pass.
        val binding = fragment.binding ?: return
        val containerWidth = binding.badgeList.width
        val binding2 = fragment.binding!!
        val leftMargin = (binding2.badgeList.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        val binding3 = fragment.binding!!
        val rightMargin = (binding3.badgeList.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        val availableWidth = containerWidth - leftMargin - rightMargin
        // number of 31dp slots that fit into the container's inner width
        val itemWidth = DimensionUtil.dpToPx(31)
        // Integer division drops the remainder: 328 px of inner width with 93 px slots gives 3.
        fragment.tabIndex = availableWidth / itemWidth

        val viewModel = fragment.dataViewModel
        viewModel.loadBadges(source = badgeSource, rawBadgeIds = rawBadgeIds)
        val binding4 = fragment.binding!!
        binding4.badgeList.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
