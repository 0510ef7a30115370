package ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A page under the common top bar ([title], back arrow running [onBack]); [content] sits below the bar. */
@Composable
fun TopBarScaffold(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    TopAppBar(title = title, onBack = onBack) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            content()
        }
    }
}
