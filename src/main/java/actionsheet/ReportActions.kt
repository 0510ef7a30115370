package actionsheet

import androidx.compose.runtime.Composable
import ui.compose.BottomSheetItem

/**
 * The report sheet's rows, in the order the profile menu lists them: report the user, then block
 * or unblock.
 */
@Composable
fun ReportActions(onReport: () -> Unit, isBlacked: Boolean, onToggleBlock: () -> Unit) {
    BottomSheetItem(text = "举报此人", onClick = onReport)
    BottomSheetItem(text = if (isBlacked) "解除屏蔽" else "屏蔽此人", onClick = onToggleBlock)
}
