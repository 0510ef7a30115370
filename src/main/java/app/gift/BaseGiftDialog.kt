/*
 * Base for a bottom-sheet gift picker. onCreateView registers for recharge events, runs the
 * subclass's initViews and then inflates the layout. onViewCreated binds the wallet view model's
 * flows and LiveData to the views, wires the click handlers and asks for the gift list.
 * onDestroyView unregisters and drops the binding. Both viewModel and dark must be set before
 * onViewCreated reads them.
 */
package app.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.welvidor.rongim.databinding.DialogImGiftBinding
import app.gallery.DeferredTask
import app.gift2.WalletViewModel
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseBottomDialogFragment
import com.welvidor.natives.ivp.common.bean.event.RechargeResultEvent
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.rongim.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseGiftDialog: BaseBottomDialogFragment() {
    /**
     * Read without a check in onViewCreated, so it must be assigned before then, for example in
     * initViews. Only onRechargeEvent tolerates it being unset.
     */
    lateinit var viewModel: WalletViewModel

    private var _binding: DialogImGiftBinding? = null

    /**
     * Throws a NullPointerException before onCreateView binds the view and after onDestroyView
     * clears it, so use it only between those two calls.
     */
    val binding get() = _binding!!

    lateinit var selectedGift: SocialGiftItem

    /**
     * Chooses the dark or light drawables for the rank and conch boxes. It is read once in
     * onViewCreated, so changing it later does not restyle the view already shown.
     */
    var dark = false

    /** The selected row of the gift list, and the one selected before it (GiftCallback). */
    var currentPosition = 0

    var lastPosition = 0

    /** Built when the gift list arrives (GiftFlowCollector); null until then. */
    internal var itemAdapter: GiftAdapter? = null

    var listener: GiftDialogListener? = null

    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Registered before initViews and inflation, so a recharge event can arrive while
        // viewModel is still unset; onRechargeEvent checks for that.
        EventBus.getDefault().register(this)

        // Runs before the layout is inflated, so binding is still null here and touching it
        // throws.
        initViews()

        val view = inflater.inflate(R.layout.dialog_im_gift, container, false)
        _binding = DialogImGiftBinding.bind(view)
        return binding.root
    }

    abstract fun initViews()

    final override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with the register call in onCreateView; a view created later registers again.
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeEvent(event: RechargeResultEvent) {
        // Only a successful recharge refreshes the balance, which then reaches tvImGiftGoldNum
        // through balanceText.
        if (event.success && ::viewModel.isInitialized) {
            viewModel.requestBalance()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvImGiftPay.run {
            (parent as View).let { it.post(DeferredTask(this, 10 * 2, it, 7)) }
        }

        if (dark) {
            binding.imRankCheck.setButtonDrawable(R.drawable.im_cb_rank_dark)
            binding.imConchCheck.setButtonDrawable(R.drawable.im_cb_conch_dark)
        } else {
            binding.imRankCheck.setButtonDrawable(R.drawable.im_cb_rank)
            binding.imConchCheck.setButtonDrawable(R.drawable.im_cb_conch)
        }

        viewModel.resultFlow.run {
            // Collectors run in the view lifecycle's scope and are cancelled when the view is
            // destroyed, so they stop writing to binding before it is cleared.
            viewLifecycleOwner.lifecycleScope.launch {
                collect {
                }
            }
        }

        viewModel.toastFlow.run {
            viewLifecycleOwner.lifecycleScope.launch {
                collect {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }

        viewModel.exchangeLabel.run {
            viewLifecycleOwner.lifecycleScope.launch {
                collect {
                    // The cast throws if exchangeLabel emits anything other than a UiText; the
                    // same holds for mineLabel below.
                    binding.tvImGiftPay.text = (it as UiText).asString(requireContext())
                }
            }
        }

        viewModel.mineLabel.run {
            viewLifecycleOwner.lifecycleScope.launch {
                collect {
                    binding.tvImGiftGold.text = (it as UiText).asString(requireContext())
                }
            }
        }

        viewModel.balanceText.run {
            viewLifecycleOwner.lifecycleScope.launch {
                collect {
                    binding.tvImGiftGoldNum.text = it
                }
            }
        }

        viewModel.noRank.run {
            viewLifecycleOwner.lifecycleScope.launch {
                collect {
                    // The value is inverted: noRank true clears the rank box, and false checks it.
                    binding.imRankCheck.isChecked = !it
                }
            }
        }

        // The conch box and the rows' currency follow the selected currency.
        viewModel.currency.run {
            viewLifecycleOwner.lifecycleScope.launch {
                collectFlow(this@run, this@BaseGiftDialog, 6)
            }
        }

        // flowWithLifecycle collects only while the view is at least STARTED, and it restarts
        // collection each time the view returns to STARTED.
        viewModel.messageFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The gift list fills the adapter and selects its first gift.
        viewModel.items.run {
            viewLifecycleOwner.lifecycleScope.launch {
                collectFlow(this@run, this@BaseGiftDialog, 7)
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // True shows the progress bar; false removes it from the layout with GONE rather than
            // just hiding it.
            binding.loadingProgress.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.tvImGiftPay.setOnClickListener {
            viewModel.startImChat()
        }
        // Keeps the rank and conch boxes exclusive: checking one clears the other, while
        // unchecking leaves both clear. Only user clicks reach these listeners, so setting
        // isChecked from noRank does not clear the conch box.
        binding.imRankCheck.setOnClickListener {
            if (binding.imRankCheck.isChecked) {
                binding.imConchCheck.isChecked = false
            }
        }
        binding.imConchCheck.setOnClickListener {
            if (binding.imConchCheck.isChecked) {
                binding.imRankCheck.isChecked = false
            }
        }
        binding.tvImGiftSend.setOnClickListener {
            viewModel.sendSelectedGift()
        }

        // Called last, after every collector and listener is in place, so the list and its related
        // state arrive at views that are already wired.
        viewModel.loadGiftList()
    }
}
