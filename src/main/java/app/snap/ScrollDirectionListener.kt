/*
 * Records the direction of each scroll on the owning PendingSnapHelper, overwriting the previous
 * value.
 */
package app.snap

import androidx.recyclerview.widget.RecyclerView

class ScrollDirectionListener(
    private val owner: PendingSnapHelper
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        owner.pendingDirection = when {
            // Forward is checked first, so dx 5 and dy -3 counts as Forward.
            dx > 0 || dy > 0 -> ScrollDirection.Forward
            dx < 0 || dy < 0 -> ScrollDirection.Backward
            // Scrolling by 0 means RecyclerView is laying out
            else -> ScrollDirection.Layout
        }
    }
}
