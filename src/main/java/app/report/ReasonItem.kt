package app.report

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.report2.ReasonOption

/** One report reason row: a radio button and [text]; tapping the row runs [onClick]. */
@Composable
fun ReasonItem(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier?) {
    ReasonOption(text, selected, { onClick() }, modifier ?: Modifier)
}
