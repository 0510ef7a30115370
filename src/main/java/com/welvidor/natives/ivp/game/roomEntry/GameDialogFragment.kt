/*
 * Builds the game picker view and takes the living flag from its arguments. It copies that flag
 * into an activity-scoped GameViewModel and asks that model for games. Each categories emission
 * rebuilds a ViewPager2, with one page and one tab per category. A page callback shows the
 * interactive-game guide button only when the interactive page is selected and the model has a
 * non-empty title. The binding exists only between onCreateView and onDestroyView.
 */
package com.welvidor.natives.ivp.game.roomEntry

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.ivp.core.util.HitAreaHelper
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.databinding.DialogLiveGameBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameDialogFragment : Hilt_GameDialogFragment() {

    var living = false
    /**
     * The instance lives in the activity's store and is shared with other fragments of that
     * activity. The creation extras and the factory come from this fragment's defaults.
     */
    val viewModel by activityViewModels<GameViewModel>(
        extrasProducer = {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    /**
     * This is non-null only while the view exists. bindingValue throws outside that window.
     */
    private var binding: DialogLiveGameBinding? = null
    private val bindingValue: DialogLiveGameBinding
        get() = binding!!

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // This assumes setupPager has already installed a GamePagerAdapter. Positions index
            // the same list the adapter serves.
            bindingValue.interactiveGameGuide.isVisible = viewModel.title.isNotEmpty() &&
                    (bindingValue.gameVp2.adapter as GamePagerAdapter)
                        .fragments[position] is InteractiveGameFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag is missing when no arguments are set, and it then defaults to false.
        living = arguments?.getBoolean("living", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLiveGameBinding.inflate(inflater, container, false)
        return bindingValue.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered first. Then the flag goes to the shared view model, before
        // queryGames is called.
        observeViewState()
        viewModel.living = living
        viewModel.queryGames()
    }

    override fun initView() {
        bindDismissArea(bindingValue.spaceLiveGame)
        val guide = bindingValue.interactiveGameGuide
        HitAreaHelper.expandHitArea(guide)
        // Taps pass through runIfNotFastClick and then open the guide dialog with the current
        // title as a child of this fragment.
        guide.setOnClickListener { view ->
            view.runIfNotFastClick {
                InteractiveGameGuideDialog.newInstance(viewModel.title)
                    .show(childFragmentManager, InteractiveGameGuideDialog::class.java.canonicalName)
            }
        }
    }

    private fun observeViewState() {
        viewModel.categories.observe(viewLifecycleOwner) {
            updateTabVisibility(it)
            setupPager(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must run before binding is cleared, because bindingValue would throw once it is
        // null.
        bindingValue.gameVp2.unregisterOnPageChangeCallback(pageChangeCallback)
        viewModel.clearToast()
        binding = null
    }

    /**
     * Pages are created in category order, so a tab position, a categories index and a fragments
     * index all point to the same category.
     */
    private fun setupPager(categories: ArrayList<GameCategory>) {
        val fragments = mutableListOf<Fragment>()
        categories.forEach {
            val fragment = when (it) {
                GameCategory.SINGLE_PLAYER -> SinglePlayerGameFragment.newInstance()
                GameCategory.INTERACTIVE -> InteractiveGameFragment.newInstance()
            }

            fragments.add(fragment)
        }
        bindingValue.gameVp2.adapter = GamePagerAdapter(this, fragments)
        TabLayoutMediator(bindingValue.gameTabLayout, bindingValue.gameVp2) { tab, position ->
            tab.setText(categories[position].title)
        }.attach()
        bindingValue.gameVp2.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun updateTabVisibility(categories: ArrayList<GameCategory>) {
        // The tab strip is hidden when there are zero categories or only one.
        bindingValue.gameTabLayout.isVisible = categories.size > 1
    }

    companion object {

        /**
         * onAttach reads the living flag back out of these arguments.
         */
        fun newInstance(roomId: String, living: Boolean): GameDialogFragment {
            return GameDialogFragment().apply {
                arguments = bundleOf(
                    "room_id" to roomId,
                    "living" to living
                )
            }
        }
    }
}
