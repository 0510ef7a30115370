/*
 * Shows a grid of decorations from the shared view model. Tapping an item opens a preview dialog
 * as a child fragment, and tapping the header runs the shop dispatch. The binding exists only
 * between onCreateView and onDestroyView. DalvoTecStateCollector reads this fragment's viewModel
 * and adapter, so the adapter must be assigned before collection starts.
 */
package dalvotec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import app.love.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.welvidor.natives.ivp.databinding.FragmentDalvoTecListBinding
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration

import dagger.hilt.android.AndroidEntryPoint

import welnovo.DecorationViewBinder
import app.decoration.ui.setupGrid
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import app.fire.MultiLambda
import gift.DispatchLambda
import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecViewModel

@AndroidEntryPoint
class DalvoTecListFragment : BaseFragment() {

    val viewModel: DalvoTecViewModel by viewModels()
    private var _binding: FragmentDalvoTecListBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    internal lateinit var adapter: DecorationViewBinder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragmentDalvoTecListBinding.inflate(inflater, container, false)
        _binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding a destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preview dialogs that the child fragment manager restored already exist at this point and
        // hold no callback, because it is not kept in their arguments, so each one gets it again.
        childFragmentManager.fragments.filterIsInstance<DalvoTecPreviewFragment>().forEach {
            it.useCallback = MultiLambda(27, this)
        }
        // Must be assigned before the collector launches below, since the collector calls
        // adapter.submitList.
        adapter = DecorationViewBinder(3).apply {
            // it is the clicked position; the cast assumes an item at that position is a
            // Decoration, while header taps go to onHeaderClick instead.
            onItemClick = { navigateToDalvoTecPreview(currentList[it] as Decoration<*>) }
            onHeaderClick = { navigateToDalvoTecShop() }
        }
        binding.dalvoTecList.setupGrid(adapter)

        viewLifecycleOwner.lifecycleScope.launch {
            DalvoTecStateCollector(this@DalvoTecListFragment).collectUntilDestroyed()
        }

        // Runs after the collector is launched, so the collector is already subscribed when the
        // load starts.
        viewModel.getPageList()
    }

    private fun navigateToDalvoTecPreview(decoration: Decoration<*>) {
        // The preview's "使用" puts the background in use through this list's view model.
        DalvoTecPreviewFragment().apply {
            // The "room_bg" key must match the key DalvoTecPreviewFragment reads in onAttach.
            arguments = bundleOf("room_bg" to decoration)
            useCallback = MultiLambda(27, this@DalvoTecListFragment)
        }.show(childFragmentManager, null)
    }

    private fun navigateToDalvoTecShop() {
        DispatchLambda(14, this).invoke()
    }
}
