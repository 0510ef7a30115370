package app.reward

import androidx.compose.runtime.q1_2
import app.bindings.ChatUtils
import app.ui.AlertDialogBuilder
import app.gift.Event as ComponentBase
import app.gift.GiftDismiss
import app.gift.Success as GiftSuccess
import app.gift2.TextMessage2
import kotlinx.coroutines.flow.FlowCollector

class RewardEventCollector(
    private val fragment: RewardFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * kind decides the cast: 0 expects ComponentBase, 1 a Boolean, any other a TextMessage2. A
     * mismatched value throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> when (val e = value as ComponentBase) {
                is GiftSuccess -> {
                    // If onSubmit is null, a success event does nothing here.
                    fragment.onSubmit?.invoke(e.gift, e.reward)
                }

                GiftDismiss -> {
                    // Allowing state loss keeps the dismiss from throwing after the fragment's
                    // state is saved.
                    fragment.dismissAllowingStateLoss()
                }
            }

            1 -> {
                // A false value shows nothing.
                if (value as Boolean) {
                    val context = fragment.requireContext()
                    ChatUtils.showPrompt(context, q1_2(2, fragment))
                }
            }

            else -> {
                val e = value as TextMessage2
                val message = e.message
                AlertDialogBuilder(fragment.requireContext()).apply {
                    title = "提示"
                    setMessage(message)
                    setPositiveButton(com.welvidor.natives.ivp.sdk.R.string.imi_positive_btn_text_known, null)
                    create().show()
                }
            }
        }
    }
}
