/*
 * Shows a bottom-aligned dialog with a tabbed pager, a tag shown by the view model's
 * hasPendingTask, and an entry that opens RollerProbDialogFragment. The binding exists only
 * between onCreateView and onDestroyView. onViewCreated wires the pager, the tabs and the entry
 * click, observes hasPendingTask, and then asks the view model to load data.
 */
package com.welvidor.natives.ivp.game.roller

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentRollerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RollerDialogFragment : Hilt_RollerDialogFragment() {

    /**
     * Throws if read outside the view lifecycle, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentRollerBinding? = null
    val viewModel by viewModels<RollerViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NoBackgroundDimDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentRollerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept while the fragment itself
        // lives on.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        alignBottom()
        // Called in onStart because the dialog's window exists by then. The safe calls skip this
        // when there is no dialog or window.
        dialog?.window?.setWindowAnimations(R.style.imi_MobUserDialog_anim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()
        setupPropEntryClick()

        // Bound to viewLifecycleOwner, so no updates arrive after onDestroyView, when reading the
        // binding would throw.
        viewModel.hasPendingTask.observe(viewLifecycleOwner) { hasPendingTask ->
            updateCountAvailableTag(hasPendingTask)
        }
        // Runs on each view creation, so a recreated view loads the data again.
        viewModel.loadRollerData()
    }

    private fun setupViewPager() {
        val pagerAdapter = RollerPageAdapter(this)
        binding.pagerRoller.adapter = pagerAdapter
        binding.tabRoller.apply {
            setSelectedTabIndicatorColor(Color.TRANSPARENT)
            setSelectedTabIndicator(null)
            repeat(tabCount) { position ->
                getTabAt(position)?.setCustomView(R.layout.tab_roller)
            }
        }
        // attach() fills the tabs from the adapter, applying the custom layout and title to each
        // tab.
        TabLayoutMediator(binding.tabRoller, binding.pagerRoller) { tab, position ->
            tab.setCustomView(R.layout.tab_roller)
            // Must follow setCustomView so that setTabTitle can find tv_tab_roller inside the
            // custom view.
            tab.setTabTitle(position)
        }.attach()
    }

    private fun setupPropEntryClick() {
        binding.rollerPropEntry.setThrottledClickListener {
            showProbDialog()
        }
    }

    private fun showProbDialog() {
        RollerProbDialogFragment.newInstance()
            .show(childFragmentManager, null)
    }

    private fun TabLayout.Tab.setTabTitle(position: Int) {
        // Only positions 0 and 1 have titles. A third adapter page, for example, would get an
        // empty tab.
        text = when (position) {
            0 -> "幸运大转盘"
            1 -> "获取次数"
            else -> ""
        }
        // Copies the title into the custom view's TextView. This is skipped if the custom view or
        // the id is missing.
        customView?.findViewById<TextView>(R.id.tv_tab_roller)?.text = text
    }

    private fun updateCountAvailableTag(available: Boolean) {
        binding.countAvailableTag.isVisible = available
    }

    companion object {
        @JvmStatic
        fun newInstance(roomId: String): RollerDialogFragment {
            return RollerDialogFragment().apply {
                // Stored in arguments under "roomId", so it survives recreation of the fragment.
                arguments = bundleOf("roomId" to roomId)
            }
        }
    }
}
