/*
 * Shows a reward message view alongside a child post list. onCreateView inflates the layout,
 * checks for the fragment container and the message view, and keeps a nullable binding that
 * onDestroyView clears. onViewCreated registers the message view as a lifecycle observer and
 * routes the view model's items into it. It then reuses or adds the child list fragment by tag and
 * starts a load, whose result reaches the view through the observer.
 */
package app.ivp.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.love.BaseFragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.post.reward.message.RenteTroMessageView
import dagger.hilt.android.AndroidEntryPoint
import app.host.TraceLogger
import app.ui2.LogHolder
import app.post.PostListFragment
import gift.DispatchLambda
import binding.ViewLookup as ViewFinder

@AndroidEntryPoint
class PostFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: TraceLogger? = null

    /**
     * Fragment-scoped, so the loaded list survives configuration changes.
     */
    val viewModel: ConversationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val logger = LogHolder.logger
        toString()
        logger.d()
        val rootView = inflater.inflate(R.layout.fragment_home_post, container, false)
        var missingId = R.id.fragment_container
        // The container is only checked for presence. Its id is later the target for adding the
        // child list.
        if ((ViewFinder.findChildViewById(missingId, rootView) as FragmentContainerView?) != null) {
            missingId = R.id.post_reward_message_view
            val rewardMessageView = ViewFinder.findChildViewById(missingId, rootView) as RenteTroMessageView?
            if (rewardMessageView != null) {
                val root = rootView as ConstraintLayout
                this.binding = TraceLogger(root, rewardMessageView)
                return root
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy shadows the field. The !! throws if this runs while no view binding
        // exists.
        val binding = binding!!
        // The reward message view follows this fragment's view lifecycle
        viewLifecycleOwner.lifecycle.addObserver(binding.delegate as RenteTroMessageView)

        // The observer reads the field again rather than the local copy, so after onDestroyView
        // clears it, the safe call does nothing.
        viewModel.items.observe(viewLifecycleOwner) {
            (this.binding?.delegate as RenteTroMessageView?)?.showMessages(it)
        }

        // On recreation the child fragment manager restores the list under this tag. Looking it up
        // first avoids adding a second copy, and the restored instance gets a router bound to this
        // new fragment.
        val tag = PostListFragment::class.java.canonicalName
        val restored = childFragmentManager.findFragmentByTag(tag)
        if (restored != null) {
            LogHolder.logger.d()
            (restored as? PostListFragment)?.postRouter = DispatchLambda(1, this@PostFragment)
        } else {
            val post = PostListFragment.newInstance().also {
                it.postRouter = DispatchLambda(1, this@PostFragment)
            }
            // allowStateLoss stops commit from throwing after state is saved, but an add made then
            // can be lost when state is restored.
            childFragmentManager.commit(allowStateLoss = true) {
                add(R.id.fragment_container, post, tag)
            }
        }
        // Runs on every onViewCreated. A returning view first receives the last posted list
        // through LiveData, then the fresh result.
        viewModel.loadConversations()
    }
}
