package common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.compose.TopAppBar

/** A screen section: a top bar with back, [title] and [topBarEnd] at its end, over [content]. */
@Composable
fun SectionContent(
    title: String,
    onBack: () -> Unit,
    topBarEnd: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    TopAppBar(title = title, onBack = onBack, actions = { topBarEnd() }) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            content()
        }
    }
}

/** A plain alert: [title], [content], and buttons that both close it ([dismissButtonTitle] null: no second button). */
@Composable
fun CommonAlertDialog(
    onDismissRequest: () -> Unit,
    content: String,
    title: String,
    confirmButtonTitle: String,
    dismissButtonTitle: String?,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onDismissRequest) { Text(confirmButtonTitle) } },
        dismissButton = dismissButtonTitle?.let { { TextButton(onClick = onDismissRequest) { Text(it) } } },
        title = { Text(title) },
        text = { Text(content) },
    )
}
