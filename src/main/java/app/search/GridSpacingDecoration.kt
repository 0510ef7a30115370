package app.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui2.DimensionUtil
import kotlin.math.abs

/**
 * Spacing decoration for 2-column grid recommendation list.
 *
 * Applies consistent spacing between items for [SearchResultItem] and [RecommendItem]:
 * - Horizontal: [spacing] between left/right columns
 * - Top: [spacing] for items in the first row
 * - Bottom: [spacing] for every item
 */
internal class GridSpacingDecoration(
    private val spacing: Int = DimensionUtil.dpToPx(8),
) : RecyclerView.ItemDecoration() {
    private val spanCount = 2
    private val edgeSpacing = DimensionUtil.dpToPx(12)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter attached the type is 0, so the view gets no offsets.
        val viewType = parent.adapter?.getItemViewType(position) ?: 0

        // 2: search result, 4: recommended host
        val isRecommendItem =
            viewType == 2 || viewType == 4

        if (isRecommendItem) {
            // Column comes from the absolute adapter position. The two columns line up only if
            // grid items start at an even position.
            val column = position % spanCount

            // With the defaults this is |8dp - 12dp| = 4dp, added on the outer side of each
            // column.
            val edgeOffset = abs(spacing - edgeSpacing)

            val leftEdge = if (column == 0) edgeOffset else 0
            val rightEdge = if (column == spanCount - 1) edgeOffset else 0

            // Horizontal: left column has right gap, right column has left gap
            outRect.left = spacing - column * spacing / spanCount + leftEdge
            outRect.right = (column + 1) * spacing / spanCount + rightEdge

            // First row: add top spacing
            if (position < spanCount) {
                outRect.top = spacing
            }

            // All items: add bottom spacing
            outRect.bottom = spacing
        } else {
            // All other view types get no spacing.
            outRect.set(0, 0, 0, 0)
        }
    }


}
