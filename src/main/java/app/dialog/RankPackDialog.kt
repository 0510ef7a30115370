/*
 * Shows a rank pack in a fragment whose view model is scoped to itself. On view creation it
 * observes the result LiveData, requests the pack info and wires the buy button to buyPack. Both
 * responses come back through the same observer as RankPackInfo or BuyPackSuccess. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.sdk.databinding.DialogRankPackBinding
import app.ui.MultiTypeItemAdapter
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RankPackDialog : HiltComponentFragment() {

    private var viewModelFactory: MultiTypeItemAdapter? = null
    private val viewModel by viewModels<RankPackViewModel>()
    var binding: DialogRankPackBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogRankPackBinding.bind(inflater.inflate(R.layout.dialog_rank_pack, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed and the
        // binding is null; a value already held is redelivered when the view is recreated.
        viewModel.result.observe(viewLifecycleOwner) {
            when (it) {
                is RankPackInfo -> {
                }

                is BuyPackSuccess -> {
                }
            }
        }

        // Called on every view creation, so pack info is fetched again after each view recreation.
        viewModel.refreshMessage()

        binding!!.rankPackBg.setOnClickListener {
        }

        binding!!.rankPackBuy.setOnClickListener {
            // Every click starts its own buyPack coroutine; nothing here blocks repeated
            // purchases.
            viewModel.buyPack()
        }
    }

}
