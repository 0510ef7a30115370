/*
 * Runs the live game dialog. It reads a "living" flag from its arguments on attach, inflates the
 * layout and checks that four required views are present, then stores the root, tab layout, pager
 * and guide button in a PooledHolder binding. On view creation it wires the guide button, observes
 * game categories, copies the flag into the view model and starts its game state monitor. Child
 * fragments reach this same view model through parentFragment. The binding must exist before
 * onViewCreated runs and is cleared in onDestroyView only after the page callback is unregistered.
 */
package app.game

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.account.ViewClickListener
import app.chat2.ChatScreen as CallbackRouter
import app.gallery.DeferredTask
import app.mainhost.ObserverAdapter
import app.network.PooledHolder
import binding.ViewLookup as ViewFinder
import carbon.widget.ImageView
import com.google.android.material.datepicker.PostedViewTask
import com.google.android.material.tabs.TabLayout
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameDialogFragment : HiltFragmentBase() {

    /**
     * Non-null only between onCreateView and onDestroyView; secondary is cast to the pager and
     * tertiary to the guide button throughout this fragment and its page callback.
     */
    var binding: PooledHolder? = null
    /**
     * False when there are no arguments or the key is absent.
     */
    var living: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        living = arguments?.getBoolean("living", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_live_game, container, false)
        // The id is reassigned before each lookup, so when one fails the exception below names
        // exactly the view that was missing.
        var id = R.id.game_tabLayout
        val tabLayout = ViewFinder.findChildView<TabLayout>(id, view)
        if (tabLayout != null) {
            id = R.id.game_vp2
            val pager = ViewFinder.findChildView<ViewPager2>(id, view)
            if (pager != null) {
                id = R.id.interactive_game_guide
                val button = ViewFinder.findChildView<ImageButton>(id, view)
                if (button != null) {
                    id = R.id.space_live_game
                    // The space view is only checked for presence and is not kept in the binding.
                    if (ViewFinder.findChildView<ImageView>(id, view) != null) {
                        val root = view as ConstraintLayout
                        binding = PooledHolder(root, tabLayout, pager, button, 9)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        (binding!!.secondary as ViewPager2).unregisterOnPageChangeCallback(pageChangeCallback)
        // Resets the shared toast value, which SendGameRequestSuspendLambda also writes.
        viewModel._toast.value = null
        // Comes after the unregister call, which dereferences binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.tertiary as ImageButton).apply {
            val parentView = parent as View
            parentView.post(DeferredTask(this, 20, parentView, 7))
            setOnClickListener(ViewClickListener(25, this@GameDialogFragment))
        }
        view.post(PostedViewTask(3, view))
        viewModel.gameCategories.observe(viewLifecycleOwner, ObserverAdapter(4, CallbackRouter(29, this)::invoke))
        // Assigned before the monitor starts; GameStateSuspendLambda passes viewModel.living in
        // its mode 0 game list request.
        viewModel.living = living
        viewModel.startGameStateMonitor()
    }

    /**
     * Scoped to this fragment; SinglePlayerGameFragment takes this same instance from its parent
     * instead of creating its own.
     */
    val viewModel: InteractiveGameViewModel by viewModels()

    /**
     * One instance per fragment, so the object unregistered in onDestroyView is the same one; it
     * reads binding and viewModel back through this fragment.
     */
    val pageChangeCallback = GamePageChangeCallback(this)
}
