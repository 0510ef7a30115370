package app.chat4

import app.ui.AlertDialogBuilder
import app.gift2.AlertMessage
import com.welvidor.natives.ivp.common.widget.showReportSuccessDialog
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind 0 ignores the emitted value and shows the report-success dialog. Other kinds expect a AlertMessage and show its text in a
 * dialog.
 */
class ChatEventCollector(private val kind: Int, private val owner: ConversationFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> owner.requireContext().showReportSuccessDialog()
            else -> (value as AlertMessage).message.let {
                AlertDialogBuilder(owner.requireContext()).apply {
                    title = "提示"
                    message = it
                    // No listener is attached to the only button.
                    setPositiveButton(R.string.imi_positive_btn_text_known, null)
                }.create().show()
            }
        }
    }
}
