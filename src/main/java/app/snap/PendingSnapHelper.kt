/*
 * Snaps a LinearLayoutManager list one item at a time, aligned to the start edge. On a fling,
 * findTargetSnapPosition picks the next or current position and stores it in pendingPosition. The
 * next findSnapView consumes that position and clears it. Without a pending position, findSnapView
 * consumes the last direction recorded by ScrollDirectionListener and lets findStartSnapView
 * choose between the current item and its neighbour, using 10% thresholds.
 */
package app.snap

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

// Helper that targets a specific view when scrolling
class PendingSnapHelper : PagerSnapHelper() {

    /**
     * This is kept so the listener can be removed from the previous RecyclerView when the helper
     * is re-attached.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Null means no fling target is waiting to be consumed.
     */
    var pendingPosition: Int? = null

    // Last scroll direction reported by the scroll listener
    internal var pendingDirection: ScrollDirection? = null

    private val scrollListener = ScrollDirectionListener(this)

    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        // The listener is removed from the old view before the swap, so only the attached list
        // reports directions.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
    }

    override fun findTargetSnapPosition(lm: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        // Any other layout manager throws ClassCastException.
        val linearManager = lm as LinearLayoutManager
        val isForward = if (linearManager.canScrollHorizontally()) velocityX > 0 else velocityY > 0 // normal ltr + vertical is forward
        val currentPosition = if (linearManager.reverseLayout) linearManager.findLastVisibleItemPosition() else linearManager.findFirstVisibleItemPosition()
        // A forward fling advances one item; any other fling stays on the current item. For
        // example, if first visible is 3 in a normal layout, forward gives 4. In a reverse layout
        // with last visible 3, forward gives 2.
        val nextPosition = if (isForward) currentPosition + (if (linearManager.reverseLayout) -1 else 1) else currentPosition
        // The clamp keeps the result within 0 to itemCount-1. With no items the range is empty and
        // coerceIn throws.
        return nextPosition.coerceIn(0 until linearManager.itemCount).also { pendingPosition = it }
    }

    override fun findSnapView(lm: RecyclerView.LayoutManager): View? {
        // The early return leaves pendingPosition null, as it already was. The direction is reset
        // so it is used only once.
        val pendingPosition = (pendingPosition ?: run {
            val direction = pendingDirection
            pendingDirection = null
            return when ((lm as LinearLayoutManager).orientation) {
                LinearLayoutManager.HORIZONTAL -> findStartSnapView(lm, getHorizontalHelper(lm), direction)
                LinearLayoutManager.VERTICAL -> findStartSnapView(lm, getVerticalHelper(lm), direction)
                else -> throw IllegalStateException()
            }
        }).also { this.pendingPosition = null }
        // This is null when the view at that position is not laid out.
        return lm.findViewByPosition(pendingPosition)
    }

    override fun calculateDistanceToFinalSnap(lm: RecyclerView.LayoutManager, targetView: View): IntArray? {
        return IntArray(2).also {
            it[0] = if (lm.canScrollHorizontally()) getHorizontalHelper(lm).run { getDecoratedStart(targetView) - startAfterPadding } else 0
            it[1] = if (lm.canScrollVertically()) getVerticalHelper(lm).run { getDecoratedStart(targetView) - startAfterPadding } else 0
        }
    }

    /**
     * Returns null when no current view exists or when it is already aligned.
     */
    private fun findStartSnapView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper, direction: ScrollDirection?): View? {
        val manager = layoutManager as LinearLayoutManager
        val increment = if (manager.reverseLayout) -1 else 1
        val currentPosition = if (manager.reverseLayout) layoutManager.findLastVisibleItemPosition() else layoutManager.findFirstVisibleItemPosition()
        val currentItem = manager.findViewByPosition(currentPosition)
        currentItem ?: return null
        val distanceCurrent = helper.getDecoratedStart(currentItem) - helper.startAfterPadding
        if (distanceCurrent == 0) return null // If it's aligned, then nothing to do
        return when (direction) {
            // Move on to the adjacent item once at least 10% of the current one has scrolled away
            ScrollDirection.Forward -> {
                // For example, with a current item measuring 400 px the threshold is 40. A start
                // at -50 moves to the next item, while -30 stays on the current one.
                if (abs(distanceCurrent) >= helper.getDecoratedMeasurement(currentItem) * 0.1f) {
                    // At the list's end the clamp yields the current position again, so the
                    // current view is returned.
                    manager.findViewByPosition((currentPosition + increment).coerceIn(0 until layoutManager.itemCount))
                } else {
                    currentItem
                }
            }
            // Use the adjacent item only if it is within 10% of being aligned
            ScrollDirection.Backward -> {
                // For example, a 400 px neighbour whose start is 30 px from the padded start is
                // within the 40 px limit and is chosen.
                val nextItem = manager.findViewByPosition((currentPosition + increment).coerceIn(0 until layoutManager.itemCount))
                if (nextItem != null && abs(helper.getDecoratedStart(nextItem) - helper.startAfterPadding) <= helper.getDecoratedMeasurement(nextItem) * 0.1f)
                    nextItem
                else currentItem
            }
            // Layout passes, and snaps with no recorded direction, keep the current item.
            ScrollDirection.Layout, null -> currentItem
        }
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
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
