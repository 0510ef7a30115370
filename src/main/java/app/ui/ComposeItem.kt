package app.ui

import androidx.compose.runtime.Composable

/** One row kind of a lazy list: draws the element at [index]. */
internal interface ComposeItem {
    @Composable
    fun Content(index: Int)
}
