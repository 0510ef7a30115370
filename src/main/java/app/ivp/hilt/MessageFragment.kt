/*
 * Builds a two-tab message screen. onCreateView inflates the layout, checks that six child views
 * exist and wraps them in binding. onViewCreated then uses binding to set inset padding, drive a
 * tab badge from the activity-scoped view model's red-point flow, wire three navigation clicks and
 * link a ViewPager2 to the TabLayout. onResume and onPause turn a shared UserCache flag on and
 * off. Selecting a page clears that tab's badge, and the flow can show the first tab's badge
 * again.
 */
package app.ivp.hilt

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.util.BundleUtils
import carbon.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.rongim.R
import app.config.UserCache
import com.welvidor.rongim.conversationlist.ConversationListFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import layouts.BadgeDetailBinding
import mainpage.MainPagerAdapter
import com.welvidor.natives.ivp.mainpage.MainViewModel
import app.post.PostViewModel
import com.google.android.material.tabs.TabLayoutMediator as TabPagerLink
import binding.ViewLookup as ViewFinder

@AndroidEntryPoint
class MessageFragment : Fragment() {
    /**
     * Set only in onCreateView once every view lookup succeeds, and read in onViewCreated. Reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BadgeDetailBinding

    /**
     * Scoped to this fragment, so it is separate from the activity-scoped model below.
     */
    private val messageViewModel: PostViewModel by viewModels()

    /**
     * Shared with the hosting activity, so redPointFlow reflects state outside this fragment.
     */
    private val tabViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_message, container, false)
        // missingId always holds the id currently being looked up. When a lookup returns null, the
        // nested chain falls through with that id, so the exception names exactly that view. For
        // example, if contact and message_pager are found but publish_post is not, the error names
        // publish_post.
        var missingId = R.id.contact
        val contact = ViewFinder.findChildViewById(missingId, view) as ImageView?
        if (contact != null) {
            missingId = R.id.message_pager
            val pager = ViewFinder.findChildViewById(missingId, view) as ViewPager2?
            if (pager != null) {
                missingId = R.id.publish_post
                val publishPost = ViewFinder.findChildViewById(missingId, view) as FrameLayout?
                if (publishPost != null) {
                    missingId = R.id.rank_for_host
                    val rankForHost = ViewFinder.findChildViewById(missingId, view) as ImageView?
                    if (rankForHost != null) {
                        missingId = R.id.tabLayout
                        val tabLayout = ViewFinder.findChildViewById(missingId, view) as TabLayout?
                        if (tabLayout != null) {
                            missingId = R.id.title_layout
                            val titleLayout = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout?
                            if (titleLayout != null) {
                                // The cast requires the layout root to be a ConstraintLayout,
                                // otherwise a ClassCastException is thrown.
                                val root = view as ConstraintLayout
                                // Field names differ from the view ids: contact→messageViewVote,
                                // message_pager→viewExperience, publish_post→contentView,
                                // rank_for_host→parent, tabLayout→feed, title_layout→overlay.
                                this.binding = BadgeDetailBinding(
                                    delegate = root,
                                    messageViewVote = contact,
                                    viewExperience = pager,
                                    contentView = publishPost,
                                    parent = rankForHost,
                                    feed = tabLayout,
                                    overlay = titleLayout,
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form of the id for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // In-app message notifications pause only between this fragment's onResume and onPause.
        UserCache.isNotificationPaused = true
    }

    override fun onPause() {
        super.onPause()
        // Clears the flag without condition, whatever its value was before onResume.
        UserCache.isNotificationPaused = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the top padding takes the status-bar height; the other sides keep their layout
        // padding. The insets are returned unconsumed, so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.overlay) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(v.paddingLeft, statusBars.top, v.paddingRight, v.paddingBottom)
            insets
        }

        messageViewModel.state.observe(viewLifecycleOwner) { }

        val redPointFlow = tabViewModel.redPointFlow
        // The collection is tied to the view lifecycle and runs until the view is destroyed,
        // including while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only tab 0 gets the badge. Before the mediator attaches the tabs, getTabAt(0) is
            // null and the safe call skips the update.
            redPointFlow.collect { visible ->
                binding.feed.getTabAt(0)?.orCreateBadge?.isVisible = visible
            }
        }

        binding.messageViewVote.setOnClickListener {
            // Uses the fragment's nav controller, while the rank click below resolves it from the
            // clicked view.
            findNavController().navigate(R.id.action_to_contacts)
        }

        binding.parent.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_to_rank)
        }

        binding.contentView.setThrottledClickListener {
            findNavController().navigate(R.id.action_to_publish_dynamic)
        }

        // List order sets both tab and page order. Index 0 is the conversation list with type 0,
        // which is the tab the red-point badge targets. Index 1 is PostFragment.
        val types = listOf(
            Pair("消息", ConversationListFragment().apply {
                arguments = BundleUtils.bundleOf(
                    Pair("conversation_list_type", 0)
                )
            }),
            Pair("私密圈", PostFragment()),
        )
        // Titles and fragments are split from one list, so position n in each refers to the same
        // page when the mediator labels the tabs.
        val titles = types.map { it.first }
        val fragments = types.map { it.second }
        binding.feed.also { layout ->
            layout.tabMode = TabLayout.MODE_SCROLLABLE
            // With scrollable mode, fill-viewport stretches the tabs across the width when they
            // fit.
            layout.isFillViewport = true
            layout.isSmoothScrollingEnabled = true
            layout.tabRippleColor = ColorStateList.valueOf(Color.WHITE)
        }
        // New page fragments are created each time onViewCreated runs.
        val pagerAdapter = MainPagerAdapter(this, ArrayList(fragments))
        // Selecting a page removes that position's badge, so swiping to tab 0 hides the red point
        // until the flow sets it again.
        binding.viewExperience.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.feed.getTabAt(position)?.removeBadge()
            }
        })
        binding.viewExperience.adapter = pagerAdapter
        // attach must come after the adapter is set, since TabLayoutMediator throws
        // IllegalStateException if the ViewPager2 has no adapter.
        TabPagerLink(binding.feed, binding.viewExperience) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
