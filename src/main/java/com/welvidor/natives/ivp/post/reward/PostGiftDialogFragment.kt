/*
 * Shows a gift dialog for rewarding a post. The send button is labelled, and its clicks pass
 * through a fast-click guard before calling viewModel.sendSelectedGift. The dialog observes
 * vm.result for the outcome. A success posts a refresh event for the post list and hands the gift
 * to giftSelectedListener, while an insufficient result closes the dialog. vm is lateinit, so
 * observing in onViewCreated relies on initInjection having already assigned it.
 */
package com.welvidor.natives.ivp.post.reward

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.rongim.gift.RenteTroResult
import com.welvidor.rongim.gift.RefreshPostListEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class PostGiftDialogFragment : Hilt_PostGiftDialogFragment() {

    private lateinit var vm: PostGiftViewModel
    /**
     * This callback is set by the caller; if it is left null, a successful reward only posts the
     * refresh event.
     */
    var giftSelectedListener: ((SocialGiftItem) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRewardButton()
        observeViewModel()
    }

    override fun initInjection() {
        // vm holds the same instance as viewModel, typed as PostGiftViewModel so its result can
        // be observed.
        viewModel = ViewModelProvider(this)[PostGiftViewModel::class.java]
        vm = viewModel as PostGiftViewModel
    }

    @SuppressLint("SetTextI18n")
    private fun bindRewardButton() {
        binding.tvImGiftSend.text = "打赏"
        binding.tvImGiftSend.setOnClickListener { onRewardClick(it) }
    }

    /**
     * runIfNotFastClick keeps rapid repeated taps on the button from sending several rewards.
     */
    private fun onRewardClick(view: View) = runIfNotFastClick(view) { submitReward() }

    private fun submitReward() = viewModel.sendSelectedGift()

    private fun observeViewModel() {
        vm.result.observe(viewLifecycleOwner) { event ->
            when (val result = event.getContentIfNotHandled()) {
                // An event with no content to hand out lands here and causes no action.
                null -> {}
                is RenteTroResult.Success -> {
                    // rewardSuccess = true marks this refresh as caused by a completed reward.
                    EventBus.getDefault().post(RefreshPostListEvent(rewardSuccess = true))
                    giftSelectedListener?.invoke(result.gift)
                }

                // An insufficient result closes the dialog without notifying the listener.
                RenteTroResult.Insufficient -> dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        fun newInstance(postId: Int): PostGiftDialogFragment {
            return PostGiftDialogFragment().apply {
                // Fragment arguments feed the SavedStateHandle of view models created with this
                // fragment as owner, so "post_id" is available to them there.
                arguments = bundleOf(
                    "post_id" to postId,
                )
            }
        }
    }
}
