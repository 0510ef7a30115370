/*
 * Hosts the roller screen: a tabbed pager whose tabs use a custom layout, a button that opens the
 * probability sheet, and a tag shown while the mapped ticket count is positive. It owns the
 * RollerViewModel that child fragments reach through requireParentFragment. When its view is
 * created, it starts loadAll in the view model's scope and then calls loadRollerInfo.
 */
package app.roller

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentRollerBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class RollerFragment : HiltCoreFragment() {

    private var binding: FragmentRollerBinding? = null

    private val viewModel: RollerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view =
            inflater.inflate(R.layout.fragment_roller, container, false)
        binding = FragmentRollerBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.pagerRoller.adapter = TabPagerAdapter(this, 0)

        // The indicator is made transparent and removed, so only the custom tab views mark the
        // selection.
        with(binding!!.tabRoller) {
            setSelectedTabIndicatorColor(Color.TRANSPARENT)
            setSelectedTabIndicator(null)
            // These views only reach tabs that exist before attach. TabLayoutMediator.attach
            // rebuilds the tabs from the pager adapter, so its callback below has to inflate the
            // custom layout again.
            for (i in 0 until tabCount) {
                getTabAt(i)?.apply {
                    customView = LayoutInflater.from(this.view.context)
                        .inflate(R.layout.tab_roller, this.view, false)
                }
            }
        }

        TabLayoutMediator(
            binding!!.tabRoller,
            binding!!.pagerRoller,
        ) { tab, _ ->
            tab.customView = LayoutInflater.from(tab.view.context)
                .inflate(R.layout.tab_roller, tab.view, false)
        }.attach()

        // Shown on childFragmentManager, so the probability sheet belongs to this fragment.
        binding!!.rollerPropEntry.setOnClickAction {
            RollerProbFragment().show(childFragmentManager, null)
        }

        viewModel.mappedTicket.observe(viewLifecycleOwner) {
            // For example, a count of 0 hides the tag and 3 shows it.
            binding!!.countAvailableTag.isVisible = it > 0
        }

        // loadAll suspends inside viewModelScope, so it keeps running across view recreation until
        // the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.loadAll()
        }

        viewModel.loadRollerInfo()
    }
}
