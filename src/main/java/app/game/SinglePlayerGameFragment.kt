/*
 * Shows single-player games in a RecyclerView and launches the one that is clicked. It takes its
 * view model from the parent GameDialogFragment, so it works only as a child of that fragment.
 * Three observers pass preferences, the game list and toasts to GameFragmentActions with indexes
 * 0, 1 and 2. A click looks up the model by adapter position. Web types go through a real-name
 * check before GameFragmentActions 3 or 4 runs with the URL. The other handled types launch
 * directly.
 */
package app.game

import android.os.Bundle
import android.support.v4.media.LiveRoomUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.sdk.databinding.FragmentSinglePlayerGameBinding
import app.util.BundleUtils
import app.car.LambdaDispatcher
import app.profile2.StringCallbackAction
import app.roller.RollerFragment
import com.welvidor.natives.ivp.chatroom.util.UmengAnalyticsEvent
import app.ui.base.RealNameAuthDialog
import app.ui2.LogHolder
import binding.ViewLookup as ViewFinder
import app.chatroom.util.ChatRoomUtils
import com.welvidor.ivp.core.base.ItemClickListener
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.sdk.R
import festival.FunctionObserver
import com.welvidor.natives.ivp.game.roomEntry.SinglePlayerGameType as ShakeItemType

/**
 * Lists single-player games. Clicks are routed by item type, and each game type closes the
 * parent game dialog once launched.
 */
class SinglePlayerGameFragment : Fragment(), ItemClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentSinglePlayerGameBinding? = null
    lateinit var viewModel: InteractiveGameViewModel
    lateinit var gameAdapter: GameAdapter
    /**
     * When true, verifyRealNameThen runs the action at once and skips RealNameAuthDialog.
     */
    var realNameVerified = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_single_player_game, container, false)
        val recyclerLiveGame = R.id.recycler_live_game
        // A missing recycler throws with that view's resource name.
        val recycler = ViewFinder.findChildView<RecyclerView>(recyclerLiveGame, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(recyclerLiveGame)
            )
        val root = view as ConstraintLayout
        binding = FragmentSinglePlayerGameBinding(root, recycler)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the parent is not a GameDialogFragment; the lateinit viewModel must
        // be set here before any observer or click reads it.
        viewModel = (parentFragment as GameDialogFragment).viewModel
        // Starts with an empty list and registers this fragment as click listener, so taps arrive
        // in onItemClick.
        gameAdapter = GameAdapter().apply {
            items = ArrayList()
            clickListener = this@SinglePlayerGameFragment
        }
        binding!!.recyclerLiveGame.adapter = gameAdapter

        // The observers differ only in the GameFragmentActions index, which selects the action for
        // each LiveData.
        viewModel.preferencesLiveData.observe(
            viewLifecycleOwner, FunctionObserver(5, GameFragmentActions(this@SinglePlayerGameFragment, 0)))
        viewModel.games.observe(
            viewLifecycleOwner, FunctionObserver(5, GameFragmentActions(this@SinglePlayerGameFragment, 1)))
        viewModel.toast.observe(
            viewLifecycleOwner, FunctionObserver(5, GameFragmentActions(this@SinglePlayerGameFragment, 2)))
    }

    override fun onItemClick(view: View, position: Int) {
        // The position indexes items directly and the cast assumes every item is a
        // SinglePlayerGameModel.
        gameAdapter.items[position].let {
            it as SinglePlayerGameModel
            val url = it.url
            LogHolder.logger.logInfo("liveGame item $it")
            val type = it.type
            when (type) {
                ShakeItemType.WEB -> {
                    // WEB is the only handled type not recorded through UmengAnalyticsEvent before
                    // launching.
                    verifyRealNameThen(url, GameFragmentActions(this, 3))
                }
                ShakeItemType.WEB_HALF -> {
                    UmengAnalyticsEvent.trackGameClick(requireContext(), type)
                    verifyRealNameThen(url, GameFragmentActions(this, 4))
                }
                ShakeItemType.LIAO_MEI -> {
                    UmengAnalyticsEvent.trackGameClick(requireContext(), type)
                    // Appends "liaoMei/index" to the environment's weixinUrl and then adds user
                    // parameters for the room; the !! throws if there is no environment config.
                    val cgUrl = android.support.v4.media.LiveRoomUtils.appendUserParams(LiveRoomUtils.getCurrentEnvConfig()!!.weixinUrl + "liaoMei/index", viewModel.roomId)
                    ChatRoomUtils.showWebViewDialog(this, cgUrl, viewModel.roomId)
                    // Closes the parent dialog after launching, as the doll and roller types do.
                    dismiss()
                }
                ShakeItemType.DOLL -> {
                    UmengAnalyticsEvent.trackGameClick(requireContext(), type)
                    (activity as? RoomLayoutInitActivity)?.playCCGame()
                    dismiss()
                }
                ShakeItemType.ROLLER -> {
                    UmengAnalyticsEvent.trackGameClick(requireContext(), type)
                    (activity as? RoomLayoutInitActivity)?.let {
                        RollerFragment().apply {
                            arguments = BundleUtils.bundleOf("roomId" to viewModel.roomId)
                        }.show(it.supportFragmentManager, RollerFragment::class.java.canonicalName)
                    }
                    // Runs whether or not the RollerFragment was shown.
                    dismiss()
                }
                else -> return
            }

        }
    }

    private fun verifyRealNameThen(url: String, block: (String) -> Unit) {
        // Verification applies only when the URL contains the "_verify_realname" marker; a URL
        // without it goes straight to block(url).
        val needVerify = url.contains("_verify_realname")
        LogHolder.logger.logInfo("liveGame verify_realname")
        if (needVerify) {
            val fragmentManager = (activity as? RoomLayoutInitActivity)?.supportFragmentManager
            // Wraps url and block so the same action can run at once or later from the dialog's
            // observer.
            val nameRequired = StringCallbackAction(url, 1, block)
            if (realNameVerified) {
                nameRequired.invoke()
            } else {
                // Without a RoomLayoutInitActivity the manager is null, so neither the dialog nor
                // the block runs.
                fragmentManager?.let {
                    RealNameAuthDialog().apply {
                        observer = LambdaDispatcher(26, nameRequired)
                    }.show(it, null)
                }
            }

        } else {
            block(url)
        }
    }

    /**
     * Allowing state loss keeps the dismiss from throwing if the parent's state is already saved.
     */
    fun dismiss() {
        (parentFragment as GameDialogFragment).dismissAllowingStateLoss()
    }
}
