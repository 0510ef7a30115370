/*
 * Shows the interactive game list inside a GameDialogFragment and shares that parent's view model.
 * Each observed LiveData gets its own GameEventHandler kind: the game list, toasts, game start,
 * recharge prompts and messages map to kinds 0 to 4.
 */
package app.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvidor.natives.ivp.sdk.databinding.FragmentInteractiveGameBinding
import festival.FunctionObserver

class InteractiveGameListFragment : Fragment() {

    private var _binding: FragmentInteractiveGameBinding? = null
    val binding get() = _binding!!

    lateinit var viewModel: InteractiveGameViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInteractiveGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent must be a GameDialogFragment or the cast throws, and this must run before any
        // GameEventHandler reads viewModel.
        viewModel = (parentFragment as GameDialogFragment).viewModel

        // Observers are tied to viewLifecycleOwner, so they stop receiving values once the view is
        // destroyed, before binding is cleared.
        viewModel.gameUrl.observe(
            viewLifecycleOwner,
            FunctionObserver(4, GameEventHandler(this, 0))
        )

        viewModel.toast.observe(
            viewLifecycleOwner,
            FunctionObserver(4, GameEventHandler(this, 1))
        )

        viewModel.gameStarted.observe(
            viewLifecycleOwner,
            FunctionObserver(4, GameEventHandler(this, 2))
        )

        viewModel.rechargeRequired.observe(
            viewLifecycleOwner,
            FunctionObserver(4, GameEventHandler(this, 3))
        )

        viewModel.message.observe(
            viewLifecycleOwner,
            FunctionObserver(4, GameEventHandler(this, 4))
        )
    }

}
