/*
 * Shows the user's horn decorations in a grid. On view creation it wires the adapter's avatar taps
 * to a preview DecorationDialog and its description taps to setting the skin, then feeds the view
 * model's horns LiveData into the adapter through HornListCallback. The list comes from the view
 * model's cached myHorns when present; otherwise it is built from the catalog and the user's owned
 * entries.
 */
package horn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.love.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import welnovo.DecorationViewBinder
import com.welvidor.natives.ivp.databinding.FragmentHornBinding
import app.decoration.ui.setAvatarClickListener
import app.decoration.ui.setDescriptionClickListener
import app.decoration.ui.setupGrid
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import com.welvidor.natives.ivp.user.decoration.HornModel
import com.welvidor.natives.ivp.user.decoration.MyHornModel
import com.welvidor.natives.ivp.user.decoration.toHornModel
import arrow.core.Either
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HornFragment : BaseFragment() {

    val viewModel by viewModels<MyHornViewModel>()

    private var binding: FragmentHornBinding? = null

    internal lateinit var hornListAdapter: DecorationViewBinder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentHornBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hornListAdapter = DecorationViewBinder(1)
            .setAvatarClickListener(::onHornClickListener)
            .setDescriptionClickListener(::setSkinId)

        binding!!.hornList.setupGrid(hornListAdapter)
        // Mode 0 of the callback submits each posted list to the adapter, so hornListAdapter has
        // to be set before this observer is registered.
        viewModel.horns.observe(viewLifecycleOwner, HornListCallback(this, 0))
        with(viewModel) {
            // Reuses the cached list instead of fetching again; mode 1 loads the user's own horns,
            // shown with the catalog's data (mode 0, or the stored catalog when the server sends none).
            if (myHorns != null) {
                mutableHorns.value = myHorns
            } else {
                viewModelScope.launch {
                    // If the catalog request fails or returns an empty list, the horns stored in
                    // hornDao stand in for it.
                    val all = (loadDataCoroutine(0) as Either<*, List<HornModel>>).getOrNull().orEmpty()
                        .ifEmpty { hornDao.getAll().map { it.toHornModel() } }
                    // Each owned entry is matched by id against the catalog and copied with its
                    // own validDays and inUse; owned ids with no catalog match are dropped, so
                    // owned ids 3 and 9 against catalog ids 1 to 5 give one item.
                    mutableHorns.value = (loadDataCoroutine(1) as List<MyHornModel>).mapNotNull { my ->
                        all.find { it.id == my.id }?.let { Decoration(it.copy(validDays = my.validDays, inUse = my.inUse), true) }
                    }
                }
            }

        }

    }

    // Opens the preview dialog for the tapped decoration
    private fun onHornClickListener(decoration: Decoration<*>) {
        DecorationDialog().apply {
            arguments = bundleOf("anim_avatar" to decoration)
        }.show(childFragmentManager, null)
    }

    private fun setSkinId(skinId: Int) {
        HornListCallback(this, 1).invoke(skinId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


}
