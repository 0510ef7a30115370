/*
 * Hosts the reward dialog. It gets the AccountDialog view model, labels and wires the send button,
 * and starts three collectors tied to the view's lifecycle. Each collector hands one flow's values
 * to RewardEventCollector under kind 0, 1 or 2.
 */
package app.reward

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.account2.ClickRouter
import com.welvidor.ivp.core.api.model.NetworkRenteTro
import com.welvidor.natives.ivp.gift.SocialGiftItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class RewardFragment : HiltFragmentBase() {

    /**
     * Set in initViews. Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var vm: AccountDialog
    /**
     * Called by RewardEventCollector on GiftSuccess with the gift and reward.
     */
    var onSubmit: ((SocialGiftItem, NetworkRenteTro) -> Unit)? = null

    override fun initViews() {
        // The model is scoped to this fragment's viewModelStore, so the same instance comes back
        // after configuration changes.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[AccountDialog::class.java]

        // Throws ClassCastException if viewModel is something other than AccountDialog.
        vm = viewModel as AccountDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvImGiftSend.setText("打赏")
        binding.tvImGiftSend.setOnClickListener(ClickRouter(7, this))

        // Each kind must match its flow's values: 0 for gift Event objects, 1 for Booleans, and 2
        // for values read as AlertMessage. The view lifecycle scope cancels these jobs when the
        // view is destroyed.
        val rewardEvent = vm.rewardEvent
        viewLifecycleOwner.lifecycleScope.launch { RewardLifecycleJob(this@RewardFragment, rewardEvent, this@RewardFragment, 0).run() }
        val promptEvent = vm.promptEvent
        viewLifecycleOwner.lifecycleScope.launch { RewardLifecycleJob(this@RewardFragment, promptEvent, this@RewardFragment, 1).run() }
        val giftFlow = vm.giftFlow
        viewLifecycleOwner.lifecycleScope.launch { RewardLifecycleJob(this@RewardFragment, giftFlow, this@RewardFragment, 2).run() }

    }
}
