/*
 * Runs one of two conversation actions inside a suspend function: setting up the message list, or
 * showing a ShieldDialogFragment that carries the current blacklist state.
 */
package app.chat4

import android.os.Bundle
import app.ui.ShieldDialogFragment

class ShieldDialogCoroutine(private val owner: ConversationFragment, private val type: Int) {
    // 0 prepares the conversation, any other value shows the shield dialog
    suspend fun invokeSuspend() {
        when (type) {
            0 -> owner.setupMessageList()
            else -> {
                val vm = owner.viewModel
                val isInBlacklist = vm.isInBlacklist()

                val arguments = Bundle().apply {
                    putBoolean("arg_is_shield", isInBlacklist)
                }

                // Confirming the dialog runs ChatRoomAction 4 on the owner, and dismissing it
                // resets owner.isShowingBlackDialog to false.
                ShieldDialogFragment()
                    .apply { setArguments(arguments) }
                    .apply { callback = { ChatRoomAction(4, owner).invoke() } }
                    .apply { onDismiss = { owner.isShowingBlackDialog = false } }
                    .show(owner.childFragmentManager, ShieldDialogFragment::class.java.simpleName)
            }
        }
    }
}
