/*
 * Shows the gift dialog inside a conversation, sharing the ConversationFragment's giftViewModel,
 * and dismisses itself once that view model emits a Success event. A non-empty roomId switches it
 * to the dark look.
 */
package app.gift

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.chat4.ConversationFragment
import carbon.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class GiftPanelFragment : BaseGiftDialog() {

    lateinit var vm: GiftViewModel

    override fun initViews() {
        // This throws ClassCastException unless the parent fragment is a ConversationFragment. vm
        // is lateinit, so onViewCreated fails if this has not run first.
        viewModel = (parentFragment as ConversationFragment).giftViewModel
        vm = viewModel as GiftViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dark = vm.roomId.isNotEmpty()
        val eventFlow = vm.eventFlow
        // Collection is tied to the view lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            eventFlow.collect {
                when (it) {
                    is Success -> {
                        dismiss()
                    }

                    else -> {

                    }
                }
            }
        }
        if (vm.roomId.isNotEmpty()) {
            val binding = binding!!
            (binding.root as ConstraintLayout).setBackgroundColor(Color.parseColor("#2A2E43"))
            binding.tvImGiftGold.setTextColor(Color.WHITE)
        }
    }
}
