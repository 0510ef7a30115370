package navigation

import androidx.activity.OnBackPressedCallback
import app.chat4.ConversationFragment

/**
 * A screen's system Back callback, chosen by kind. Kind 2, the conversation page: an open panel or
 * the keyboard closes first; otherwise Back goes on to the screen.
 */
class BackPressedCallback(private val kind: Int, private val target: Any) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val fragment = target as ConversationFragment
        if (!fragment.binding.insetPaddingContainer.onBackPressed()) {
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
