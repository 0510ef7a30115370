/*
 * Snaps RecyclerView pages to their start edge instead of PagerSnapHelper's centring. Only the
 * distance step is overridden, so PagerSnapHelper still chooses the target view. One
 * OrientationHelper is cached per axis.
 */
package app.snap

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class DistanceSnapHelper : PagerSnapHelper() {
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
    ): IntArray? {
        return IntArray(2).apply {
            // The distance is the view's decorated start minus the padded start. For example, a
            // view at 120 px with 16 px padding scrolls 104 px, and negative values scroll back.
            // An axis that cannot scroll gets 0.
            this[0] = if (layoutManager.canScrollHorizontally()) {
                getHorizontalHelper(layoutManager).run {
                    getDecoratedStart(targetView) - startAfterPadding
                }
            } else {
                0
            }
            this[1] = if (layoutManager.canScrollVertically()) {
                getVerticalHelper(layoutManager).run {
                    getDecoratedStart(targetView) - startAfterPadding
                }
            } else {
                0
            }
        }
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // The helper is rebuilt when the layout manager changes, so measurements always come from
        // the current one.
        if (verticalHelper == null || verticalHelper?.layoutManager != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper!!
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null || horizontalHelper?.layoutManager != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper!!
    }
}
