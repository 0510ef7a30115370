/*
 * Fills a lazy grid with one RankGridCell per item, passing each cell the shared model, flags and
 * click callback.
 */
package app.recharge

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items

/**
 * Content of a LazyVerticalGrid: one cell per entry of [items].
 */
class RankGridContent(
    val items: List<Any?>,
    val model: RankGridModel,
    val selectable: Boolean,
    val enabled: Boolean,
    val onItemClick: (Any?, Int) -> Unit,
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        val rows = items
        // With a single item, that cell spans the full row (maxLineSpan, for example 3 in a
        // three-column grid). Otherwise each item takes one column.
        scope.items(
            items = rows,
            span = { GridItemSpan(if (rows.size == 1) maxLineSpan else 1) },
        ) { item ->
            RankGridCell(item, model, selectable, enabled, onItemClick)
        }
    }
}
