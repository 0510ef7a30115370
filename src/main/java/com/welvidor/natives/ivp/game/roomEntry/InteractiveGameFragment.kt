/*
 * Child page of GameDialogFragment that shows the game list and reacts to game-request results. It
 * borrows the parent's GameViewModel, so it must be hosted inside that dialog or the cast throws.
 * It observes five LiveData streams: list emissions rebuild the adapter, a tap calls
 * requestInteractiveGame, and the Event results are consumed once. That single consumption keeps
 * navigation and dialogs from repeating when observers reattach.
 */
package com.welvidor.natives.ivp.game.roomEntry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import com.welvidor.natives.ivp.sdk.databinding.FragmentInteractiveGameBinding

class InteractiveGameFragment : Fragment() {

    private var _binding: FragmentInteractiveGameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentInteractiveGameBinding get() = _binding!!
    internal lateinit var viewModel: GameViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInteractiveGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit viewModel must be set before observeViewModel runs.
        viewModel = (parentFragment as GameDialogFragment).viewModel
        observeViewModel()
    }

    private fun observeViewModel() = with(viewModel) {
        // viewLifecycleOwner detaches these observers when the view is destroyed, in step with
        // _binding being cleared.
        interactiveGames.observe(viewLifecycleOwner, ::onGameListChanged)
        toast.observe(viewLifecycleOwner, ::showToast)
        joinedGameId.observe(viewLifecycleOwner, ::onGameRequestResult)
        realNameRequired.observe(viewLifecycleOwner, ::onRechargeRequested)
        busyMessage.observe(viewLifecycleOwner, ::showErrorDialog)
    }

    private fun onGameListChanged(list: List<InteractiveGameModel>) {
        // Each emission builds a new adapter from a fresh ArrayList copy rather than updating the
        // old one.
        showGameList(ArrayList(list))
    }

    private fun showToast(text: UiText?) {
        ToastUtil.showShortIfNotEmpty(text?.asString(requireContext()))
    }

    private fun onGameRequestResult(event: Event<Int>) {
        // The id itself is unused; it only signals success, and a second delivery returns here.
        event.getContentIfNotHandled() ?: return
        RoomUtil.getRoomActivity(this)?.onWaitingResponseOfInteractiveGame()
        // Allowing state loss keeps the dismiss from throwing if the host state has already been
        // saved.
        getGameDialog().dismissAllowingStateLoss()
    }

    private fun onRechargeRequested(event: Event<Boolean>) {
        val enabled = event.getContentIfNotHandled() ?: return
        // A false value is still consumed but does nothing.
        if (enabled) {
            openRecharge()
        }
    }

    private fun showErrorDialog(event: Event<UiText>) {
        val text = event.getContentIfNotHandled() ?: return
        context?.showMessageDialog(text.asString(requireContext()))
    }

    private fun playGame(gameId: Int) {
        viewModel.requestInteractiveGame(gameId)
    }

    private fun openRecharge() {
        RoomUtil.getRoomActivity(this)?.onRecharge()
    }

    private fun getGameDialog(): GameDialogFragment {
        return parentFragment as GameDialogFragment
    }

    private fun showGameList(list: ArrayList<InteractiveGameModel>) {
        binding.gameList.adapter = InteractiveGameAdapter(list, ::playGame)
    }

    companion object {
        fun newInstance(): InteractiveGameFragment {
            return InteractiveGameFragment()
        }
    }
}
