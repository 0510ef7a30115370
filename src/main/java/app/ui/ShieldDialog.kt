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

/** The option confirmed in the shield dialog: shield the user, or lift the shield. */
enum class ShieldOpt { SHIELD, UNSHIELD }

/**
 * The shield dialog's content: one option (shield, or unshield when [isShield]) that confirms, and
 * a cancel row that dismisses.
 */
@Composable
fun ShieldDialog(isShield: Boolean, onDismiss: () -> Unit, onConfirm: (ShieldOpt) -> Unit) {
    Column(Modifier.fillMaxWidth().background(Color.White)) {
        ShieldRow(if (isShield) "取消屏蔽" else "屏蔽") {
            onConfirm(if (isShield) ShieldOpt.UNSHIELD else ShieldOpt.SHIELD)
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
