/*
 * Hosts the three-tab rank screen and the button that opens RankMoreActivity. onViewCreated fits
 * the toolbar under the status bar, starts observing the view model's banners, wires the button
 * and attaches the pager to the tabs. Each banner emission replaces weekBanners, and a click on
 * the button passes that list on. The binding exists only between onCreateView and onDestroyView.
 * The public applyLightStyle and applyDarkStyle recolor the toolbar, tabs and button through it,
 * so they may only be called while the view exists.
 */
package com.welvidor.natives.ivp.mainpage.rank

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.databinding.FragmentRankContainerBinding
import com.welvidor.natives.ivp.mainpage.rank.more.RankMoreActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RankContainerFragment : Hilt_RankContainerFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold the old view
     * tree after its view is gone.
     */
    private var _binding: FragmentRankContainerBinding? = null
    /**
     * The non-null assertion throws if this is read outside the view's lifetime, for example by a
     * style call after onDestroyView.
     */
    private val binding: FragmentRankContainerBinding
        get() = _binding!!

    val viewModel: RankViewModel by viewModels()
    /**
     * Holds the latest banner list. Each emission replaces it wholesale, so old and new entries
     * are never mixed.
     */
    private val weekBanners = arrayListOf<NetLiveBanner>()

    private fun observeRankList() {
        // Tying the observer to viewLifecycleOwner removes it with the view, so a recreated view
        // registers a fresh observer without stacking old ones.
        viewModel.banners.observe(viewLifecycleOwner, ::updateBanners)
    }

    private fun updateBanners(banners: List<NetLiveBanner>) {
        weekBanners.clear()
        weekBanners.addAll(banners)
    }

    private fun setupClickListener() {
        binding.rankMore.setOnClickListener {
            // Nothing to show until the banners have been loaded
            if (weekBanners.isNotEmpty()) {
                runIfNotFastClick(it) {
                    // The activity receives the list as it stands at click time.
                    RankMoreActivity.start(requireContext(), weekBanners)
                }
            }
        }
    }

    private fun setupImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()
    }

    private fun setupViewPager() {
        with(binding.tabLayout) {
            // Fixed mode with fill viewport spreads the three tabs across the full width.
            tabMode = TabLayout.MODE_FIXED
            isFillViewport = true
            isSmoothScrollingEnabled = true
            // A transparent ripple removes the touch highlight on tabs.
            tabRippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
        }
        // The order must match the positions in RankPagerAdapter.createFragment. Index 0 shows
        // rank type 1, index 1 type 2 and index 2 type 4.
        val titles = arrayOf("火力榜", "明星榜", "周星榜")
        // Built with this fragment, so the pages belong to its child fragment manager and follow
        // its lifecycle.
        binding.rankPager.adapter = RankPagerAdapter(this)
        // The adapter must be set first, because attach throws when the pager has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.rankPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    /**
     * The light style uses a white toolbar, with black for the selected tab text, the indicator
     * and the button tint.
     */
    fun applyLightStyle() {
        binding.toolbar.background = ColorDrawable(Color.WHITE)
        binding.tabLayout.apply {
            setTabTextColors(Color.parseColor("#6D6D6D"), Color.BLACK)
            setSelectedTabIndicatorColor(Color.BLACK)
        }
        binding.rankMore.backgroundTintList = ColorStateList.valueOf(Color.BLACK)
    }

    /**
     * The dark style uses a transparent toolbar so the content behind shows through, white for the
     * selected tab and indicator, and a translucent white button tint.
     */
    fun applyDarkStyle() {
        binding.toolbar.background = ColorDrawable(Color.TRANSPARENT)
        binding.tabLayout.apply {
            setTabTextColors(Color.parseColor("#AAFFFFFF"), Color.WHITE)
            setSelectedTabIndicatorColor(Color.WHITE)
        }
        binding.rankMore.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#B3FFFFFF"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container, because the fragment manager adds the returned view
        // itself.
        _binding = FragmentRankContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every setup step reads the binding, so all of them must run after onCreateView has
        // inflated it.
        setupImmersionBar()
        observeRankList()
        setupClickListener()
        setupViewPager()
    }

    companion object {

        fun newInstance(): RankContainerFragment {
            return RankContainerFragment()
        }
    }
}
