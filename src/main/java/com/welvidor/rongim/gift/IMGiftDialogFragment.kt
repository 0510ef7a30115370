/*
 * Gift picker dialog that must sit inside a ConversationFragment, because it reuses that parent's
 * giftViewModel instead of creating its own. When the view model reports a room id, the dialog
 * switches to a dark theme and dark colours. Each time sending turns true, an analytics event is
 * logged.
 */
package com.welvidor.rongim.gift

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.chatroom.util.UmengAnalyticsEvent
import com.welvidor.rongim.conversation.ConversationFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IMGiftDialogFragment : Hilt_IMGiftDialogFragment() {

    companion object {
        fun newInstance(target: IMUser, roomId: String = ""): IMGiftDialogFragment {
            return IMGiftDialogFragment().apply {
                arguments = bundleOf("target_user" to target, "roomId" to roomId)
            }
        }
    }

    /**
     * Set only in initInjection, so that must run before onViewCreated reads it.
     */
    private lateinit var vm: IMGiftViewModel

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the dialog's view is
        // destroyed.
        vm.sending.observe(viewLifecycleOwner) { sending ->
            if (sending) {
                UmengAnalyticsEvent.trackSweetSendGift(context)
            }
        }
    }

    private fun initView() {
        if (vm.hasRoomId()) {
            binding.contentLayout.setBackgroundColor(Color.parseColor("#2A2E43"))
            binding.tvImGiftGold.setTextColor(Color.WHITE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the rest of setup so later code in this class sees the final theme.
        darkTheme = vm.hasRoomId()
        observeViewModel()
        initView()
    }

    override fun initInjection() {
        // This cast throws if the dialog is shown with any other parent.
        val conversationFragment = parentFragment as ConversationFragment
        viewModel = conversationFragment.giftViewModel
        vm = viewModel as IMGiftViewModel
    }
}
