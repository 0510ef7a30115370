package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The option confirmed in the shield dialog, as its row reads: shield the user (屏蔽), or lift the
 * shield (取消屏蔽). A text, as the profile's callback reads it (ProfileUiCallback's report text).
 */
typealias ShieldOpt = String

/**
 * The shield dialog's content: one option (shield, or unshield when [isShield]) that confirms and
 * closes the sheet, and a cancel row that dismisses.
 */
@Composable
fun ShieldDialog(isShield: Boolean, onDismiss: () -> Unit, onConfirm: (ShieldOpt) -> Unit) {
    Column(Modifier.fillMaxWidth().background(Color.White)) {
        val option = if (isShield) "取消屏蔽" else "屏蔽"
        ShieldRow(option) {
            onConfirm(option)
            onDismiss()
        }
        ShieldRow("取消", onDismiss)
    }
}

@Composable
private fun ShieldRow(text: String, onClick: () -> Unit) {
    Text(
        text,
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        textAlign = TextAlign.Center,
    )
}
