/*
 * Handles clicks in ConversationFragment's input area, with the mode fixed at construction
 * choosing the action. Modes 0 and 4 prepare a panel (the emotion view or the voice input) and
 * then tell insetPaddingContainer to switch to it. Mode 1 collapses the container and closes the
 * chat, in a way that depends on the host activity. Mode 2 runs ShieldDialogCoroutine, mode 3
 * hides the civilized notice and stores a flag, and any other mode opens a GiftPanelFragment for
 * the current target user.
 */
package app.chat4

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.gift.GiftPanelFragment
import app.ui2.SharedPrefs
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.rongim.conversation.ConversationActivity
import kotlinx.coroutines.launch

class ChatInputClickListener(
    private val fragment: ConversationFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The emotion view is attached to the child fragment manager and lifecycle before
                // it is shown as a panel.
                fragment.binding.imEmotionView.attach(
                    fragment.childFragmentManager,
                    fragment.lifecycle,
                )
                fragment.binding.insetPaddingContainer.switchToPanel(fragment.binding.imEmotionView)
            }
            1 -> {
                // Collapses any open panel first, before the host is closed.
                fragment.binding.insetPaddingContainer.onBackPressed()
                // A detached fragment has no activity, and then nothing is closed; other activity
                // types are left open too.
                fragment.activity?.apply {
                    when (this) {
                        is ConversationActivity -> {
                            finish()
                        }
                        is RoomLayoutInitActivity -> {
                            fragment.dismissAllowingStateLoss()
                        }
                    }
                }
            }
            2 -> {
                // Runs in the fragment's lifecycle scope, so the coroutine is cancelled when the
                // fragment is destroyed.
                fragment.lifecycleScope.launch {
                    ShieldDialogCoroutine(fragment, 1).invokeSuspend()
                }
            }
            3 -> {
                fragment.binding.civilizedLayout.root.isVisible = false
                fragment.viewModel
                // Saves im_civilized as true in shared preferences.
                SharedPrefs.getInstance("").put(
                    "im_civilized",
                    true,
                )
            }
            4 -> {
                fragment.binding.voiceInput.bindViews()
                fragment.binding.insetPaddingContainer.switchToPanel(fragment.binding.voiceInput)
            }
            else -> {
                fragment.binding.insetPaddingContainer.onBackPressed()

                // Throws NullPointerException if no target user is set.
                val targetUser = fragment.targetUser!!
                val roomId = fragment.roomId

                GiftPanelFragment().apply {
                    arguments = bundleOf(
                        "target_user" to targetUser,
                        "roomId" to roomId,
                    )
                }.show(
                    fragment.childFragmentManager,
                    GiftPanelFragment::class.simpleName,
                )
            }
        }
    }

}
