package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.welvidor.natives.emotion.R
import ui.compose.ActionSheet
import ui.compose.BottomSheetItem

/**
 * The option picked in the shield dialog, as its row reads: shield the user (屏蔽此人), lift the
 * shield (解除屏蔽), or a report reason. A text, as the profile's callback reads it
 * (ProfileUiCallback's report text).
 */
typealias ShieldOpt = String

/** The reasons a user is reported for, as the report dialog offers them (ReportDialog's list). */
private val reportReasons = listOf(
    R.string.report_item_adult_services,
    R.string.report_item_spam,
    R.string.report_item_personal_attacks,
    R.string.report_item_politically_sensitive,
    R.string.report_item_other,
)

/**
 * The shield dialog's content, an action sheet whose last row, 取消, only closes it: 举报此人 when
 * [onReport] is given, which turns the sheet into the report reasons and hands the picked one to
 * [onReport]; and one option (屏蔽此人, or 解除屏蔽 when [isShield]) that goes to [onConfirm]. A
 * pick closes the sheet.
 */
@Composable
fun ShieldDialog(
    isShield: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (ShieldOpt) -> Unit,
    onReport: ((ShieldOpt) -> Unit)? = null,
) {
    var reporting by remember { mutableStateOf(false) }
    ActionSheet(onDismiss = onDismiss, title = if (reporting) "举报此人" else "") {
        if (reporting && onReport != null) {
            reportReasons.forEach { id ->
                val reason = stringResource(id)
                BottomSheetItem(reason, {
                    onReport(reason)
                    onDismiss()
                })
            }
        } else {
            if (onReport != null) {
                BottomSheetItem("举报此人", { reporting = true })
            }
            val option = if (isShield) "解除屏蔽" else "屏蔽此人"
            BottomSheetItem(option, {
                onConfirm(option)
                onDismiss()
            })
        }
    }
}
