/*
 * Builds the report-reason list rows and a two-page pager body; the list reads and writes one
 * shared selected-reason state.
 */
package app.report

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

class ReasonListContent(
    private val reasons: List<Int>,
    private val selectedReason: MutableIntState
) {

    fun LazyListScope.Content() {
        // A row is selected when the state equals its 1-based number, e.g. index 0 is reason 1, so
        // a value of 0 selects none; the click lambda is remembered per reason to keep it stable
        // across recompositions.
        items(reasons.size) { index ->
            // Reasons are numbered starting at 1
            val reason = index + 1
            ReasonItem(
                stringResource(reasons[index]),
                selectedReason.intValue == reason,
                remember(reason) { { selectedReason.intValue = reason } },
                null
            )
        }
    }
}

class ReportPagerContent(
    private val firstPage: @Composable () -> Unit,
    private val secondPage: @Composable () -> Unit
) {

    @Composable
    fun PagerScope.Content(page: Int) {
        // Any page other than 0 shows the second page.
        if (page == 0) {
            firstPage()
        } else {
            secondPage()
        }
    }
}
