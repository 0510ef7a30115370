package app.profile2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import profile.ProfileTab

/**
 * Moves the profile header between 0 (expanded) and minOffset (collapsed): an upward drag collapses
 * the header before the page's list scrolls, and a downward drag expands it with what the list
 * leaves over once it is back at its top.
 */
class ProfileNestedScrollConnection(
    tabs: List<ProfileTab>,
    pagerState: PagerState,
    listState: LazyListState,
    gridState: LazyGridState,
    staggeredGridState: LazyStaggeredGridState,
    private val headerOffset: MutableFloatState,
    private val minOffset: Float,
    collapseThresholdPx: Float,
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        if (available.y < 0) moveHeader(available.y) else Offset.Zero

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (available.y > 0) moveHeader(available.y) else Offset.Zero

    private fun moveHeader(dy: Float): Offset {
        val old = headerOffset.floatValue
        val new = (old + dy).coerceIn(minOffset, 0f)
        headerOffset.floatValue = new
        return Offset(0f, new - old)
    }
}
