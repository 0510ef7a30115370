/*
 * Lists single-player games inside a parent GameDialogFragment and launches the one the user taps.
 * It shares that parent's GameViewModel, whose LiveData supply the adapter's games, a real-name
 * flag and toasts. The view must be built before the observers attach, because the games observer
 * writes into the adapter. A tap goes through onItemClick, which picks a launch route by game
 * type, checks real-name auth for web games whose URL asks for it, and then closes the parent
 * dialog.
 */
package com.welvidor.natives.ivp.game.roomEntry

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvidor.ivp.core.base.OnRecyclerViewItemClickListener
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.ui.showWebViewDialog
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import com.welvidor.natives.ivp.chatroom.util.UmengAnalyticsEvent
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.game.auth.showAuthDialog
import app.roller.RollerFragment
import app.util.BundleUtils
import com.welvidor.natives.ivp.sdk.databinding.FragmentSinglePlayerGameBinding

class SinglePlayerGameFragment : Fragment(), OnRecyclerViewItemClickListener {

    private lateinit var viewModel: GameViewModel
    private lateinit var gameAdapter: SinglePlayerGameAdapter
    /**
     * Holds the last value from realNameAuth and stays false until the view model emits, so an
     * early tap treats the user as unverified.
     */
    private var realNameAuthenticated: Boolean = false

    private var _binding: FragmentSinglePlayerGameBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentSinglePlayerGameBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSinglePlayerGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the parent is not a GameDialogFragment; the view model is
        // shared with the parent, not created here.
        viewModel = (parentFragment as GameDialogFragment).viewModel
        // initView must run first: the singlePlayerGames observer below writes into gameAdapter,
        // which is lateinit.
        initView()
        bindObservers()
    }

    private fun bindObservers() {
        viewModel.realNameAuth.observe(viewLifecycleOwner) {
            realNameAuthenticated = it
        }
        viewModel.singlePlayerGames.observe(viewLifecycleOwner) {
            gameAdapter.addAll(it)
        }
        // A null toast still reaches showShortIfNotEmpty, as null, because run is called on the
        // nullable result.
        viewModel.toast.observe(viewLifecycleOwner) { toast ->
            toast?.asString(requireContext()).run(ToastUtil::showShortIfNotEmpty)
        }
    }

    private fun initView() {
        gameAdapter = SinglePlayerGameAdapter(arrayListOf()).apply {
            setOnItemClickListener(this@SinglePlayerGameFragment)
        }
        binding.recyclerLiveGame.adapter = gameAdapter
    }

    fun checkAuthAndRun(url: String, onAuthed: (String) -> Unit) {
        // Auth is needed only when the URL contains the marker: "game?_verify_realname=1" goes to
        // the dialog, while "game?id=3" runs onAuthed at once.
        val needAuth = url.contains("_verify_realname")
        Timber.d("needAuth: $needAuth, realNameAuthenticated: $realNameAuthenticated")
        if (needAuth) {
            // The dialog gets the current flag and, from its callback, runs onAuthed with the
            // original url; if no room activity is found, a null manager is passed.
            showAuthDialog(
                realNameAuthenticated,
                RoomUtil.getRoomActivity(this)?.supportFragmentManager,
                null,
            ) { onAuthed(url) }
        } else {
            onAuthed(url)
        }
    }

    fun dismissParentDialog() {
        (parentFragment as GameDialogFragment).dismissAllowingStateLoss()
    }

    fun openX5WebView(url: String) {
        Intent(requireContext(), X5WebViewActivity::class.java).apply {
            putExtra("actUrl", url)
            putExtra("roomId", viewModel.roomId)
            putExtra("screen_on", true)
        }.run {
            // If no room activity is found, the intent is built but never started.
            RoomUtil.getRoomActivity(this@SinglePlayerGameFragment)?.startActivity(this)
        }
    }

    fun showWebDialog(url: String) {
        showWebViewDialog(
            this,
            url = url,
            roomId = viewModel.roomId
        )
    }

    override fun onItemClick(view: View, position: Int) {
        val gameModel = gameAdapter.items[position]
        Timber.d("gameModel: $gameModel")
        when (gameModel.type) {
            SinglePlayerGameType.WEB -> {
                // Dismissal sits inside the callback, so the parent dialog closes only once the
                // auth step lets the game open; WEB is the one handled type that is not tracked in
                // analytics.
                checkAuthAndRun(gameModel.url) {
                    openX5WebView(url = it)
                    dismissParentDialog()
                }
            }
            SinglePlayerGameType.WEB_HALF -> {
                UmengAnalyticsEvent.trackGameClick(requireContext(), gameModel.type)
                checkAuthAndRun(gameModel.url) {
                    showWebDialog(url = it)
                    dismissParentDialog()
                }
            }
            SinglePlayerGameType.LIAO_MEI -> {
                UmengAnalyticsEvent.trackGameClick(requireContext(), gameModel.type)
                showWebDialog(UrlHelper.liaoMeiUrl(viewModel.roomId))
                dismissParentDialog()
            }
            SinglePlayerGameType.DOLL -> {
                UmengAnalyticsEvent.trackGameClick(requireContext(), gameModel.type)
                RoomUtil.getRoomActivity(this)?.playCCGame()
                dismissParentDialog()
            }
            SinglePlayerGameType.ROLLER -> {
                UmengAnalyticsEvent.trackGameClick(requireContext(), gameModel.type)
                showRollerDialog()
                dismissParentDialog()
            }
            else -> {}
        }
    }

    private fun showRollerDialog() {
        // Without a room activity no dialog is shown, though the caller still dismisses the
        // parent.
        RoomUtil.getRoomActivity(this)?.let {
            RollerFragment().apply {
                arguments = BundleUtils.bundleOf("roomId" to viewModel.roomId)
            }.show(it.supportFragmentManager, RollerFragment::class.java.canonicalName)
        }
    }

    companion object {
        fun newInstance() = SinglePlayerGameFragment()
    }
}
