/*
 * Fills a lazy grid with one cell per media item and, when showFooter is true, a trailing
 * load-more indicator.
 */
package app.media

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import com.welvidor.natives.ivp.profile.media.MediaUiModel

class LazyGridContent(
    val items: List<MediaUiModel>,
    val showFooter: Boolean,
    val enabled: Boolean,
    val headerContent: (MediaUiModel) -> Unit,
    val headerKey: () -> Unit,
    val itemContent: (MediaUiModel) -> Unit,
    val itemKey: () -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // Each cell's key is the item's hashCode, so items must hash differently, since the grid
        // needs unique keys.
        lazyGridScope.items(items, key = { it.hashCode() }) { item ->
            MediaGridCell(item, enabled, headerContent, headerKey, itemContent, itemKey)
        }
        if (showFooter) {
            // The footer always spans the whole row
            lazyGridScope.item(span = { GridItemSpan(maxLineSpan) }) {
                LoadMoreIndicator()
            }
        }
    }
}
