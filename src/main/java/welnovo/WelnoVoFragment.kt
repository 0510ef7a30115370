/*
 * Shows the user's avatars in a grid and lets the user open and equip one. Item clicks open a
 * DecorationDialogFragment, and equip clicks go to AvatarObserver, which also handles the view
 * model's list, frames and toast LiveData. Avatars restored from saved state are published
 * directly; otherwise a load starts in the view model's scope.
 */
package welnovo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.love.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SingleListBinding
import app.decoration.ui.setupGrid
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WelnoVoFragment : BaseFragment() {

    private var binding: SingleListBinding? = null
    internal lateinit var avatarListAdapter: DecorationViewBinder
    val viewModel: WelnoVoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = SingleListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dialogs that the child fragment manager restores after recreation are new instances
        // without their lambda, so the equip hookup is set again. The lambda reads
        // avatarListAdapter only when it is called, which is after the assignment below.
        childFragmentManager.fragments.filterIsInstance<DecorationDialogFragment>().forEach {
            it.useCallback = { frameId -> avatarListAdapter.onEquipClick?.invoke(frameId as Int) }
        }
        avatarListAdapter = DecorationViewBinder(0).apply {
            onItemClick = { position ->
                DecorationDialogFragment().apply {
                    // DecorationDialogFragment reads this key in onAttach and fails in
                    // requireNotNull if it is missing.
                    arguments = bundleOf("anim_avatar" to currentList[position])
                    // The dialog's "使用" hands the frame id on to the list's equip action.
                    useCallback = { frameId -> avatarListAdapter.onEquipClick?.invoke(frameId as Int) }
                }.show(childFragmentManager, DecorationDialogFragment::class.java.name)
            }
            // Kind 3 lands in AvatarObserver's else branch, which sends the equip request.
            onEquipClick = { frameId ->
                AvatarObserver(this@WelnoVoFragment, 3)(frameId)
            }
        }
        binding!!.recyclerView.setupGrid(avatarListAdapter)
        viewModel.myAvatarsState.observe(viewLifecycleOwner, Observer(AvatarObserver(this, 0)))
        viewModel.frames.observe(viewLifecycleOwner, Observer(AvatarObserver(this, 1)))
        viewModel.toast.observe(viewLifecycleOwner, Observer(AvatarObserver(this, 2)))
        with(viewModel) {
            if (myAvatars != null) {
                mutableMyAvatars.value = myAvatars
            } else {
                viewModelScope.launch {
                    loadMyAvatars()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding!! is valid only between onCreateView and this point.
        binding = null
    }

}
