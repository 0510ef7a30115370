package app.chat4

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The conversation screen's side of its message list: the fragment that plays voice messages and
 * opens media, and the gift a row's receive button claims. kind is the R8 lambda kind; the private
 * chat passes 0.
 */
class MessageItemListener(val kind: Int, val fragment: ConversationFragment) {

    /** Claims the gift sent with this usn; the answer updates the row's expansion. */
    fun onGiftClick(giftId: Int, giftUsn: String) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.SubmitTextLambda(giftUsn, giftId) }
    }
}
