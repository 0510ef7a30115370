/*
 * Hosts the border grid: it builds a DecorationViewBinder, wires its click handlers and the
 * preview child fragments' callbacks, then observes BorderViewModel so selection ids and
 * decoration lists flow back into the adapter. Loading depends on allBorder: when set,
 * loadBorderSettings runs on the downloader scope; otherwise a saved list is reused or fetchBorder
 * is called. The fragment stays registered on EventBus from onCreateView to onDestroy, and a
 * ReplaceBorderEvent moves the in-use mark only while allBorder is set. Results of launched
 * activities go to MultiTypeListener(13, this).
 */
package app.border3

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.love.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import welnovo.DecorationViewBinder
import app.decoration.ui.setupGrid
import app.mainhost.MultiTypeListener
import rebate.LambdaDispatcher
import com.welvidor.natives.ivp.databinding.FragmentMessageBorderBinding
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderActivity
import com.welvidor.natives.ivp.mainpage.messageborder.ReplaceBorderEvent
import com.welvidor.natives.ivp.user.decoration.MessageBorderModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MessageBorderFragment : BaseFragment() {
    private var binding: FragmentMessageBorderBinding? = null
    val viewModel: BorderViewModel by viewModels<BorderViewModel>()
    internal lateinit var borderAdapter: DecorationViewBinder
    /**
     * Registered as a field initializer because result launchers have to be registered before the
     * fragment is created.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MultiTypeListener(13, this),
        )

    /**
     * Walks the adapter's current list once, clearing inUse on any other border that had it and
     * setting it on the border whose id is i, notifying each position it touches. Example: with
     * ids 3 (in use) and 8, i = 8 clears 3 and marks 8. The index counts every item, including
     * non-decoration rows, so it stays equal to the adapter position.
     */
    fun updateBorderSelection(i: Int) {
        val adapter = borderAdapter
        var index = 0
        for (item in adapter.currentList) {
            if (item is DecorationUIModel.Decoration<*>) {
                val border = item.model as MessageBorderModel
                if (border.inUse && border.id != i) {
                    border.inUse = false
                    borderAdapter.notifyItemChanged(index)
                } else if (border.id == i) {
                    border.inUse = true
                    borderAdapter.notifyItemChanged(index)
                }
            }
            index++
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Guarded because onCreateView runs again whenever the view is recreated, while the
        // registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val messageBorderBinding = FragmentMessageBorderBinding.inflate(inflater, container, false)
        binding = messageBorderBinding
        return messageBorderBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReplaceBorder(event: ReplaceBorderEvent) {
        if (viewModel.allBorder) {
            updateBorderSelection(event.borderId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only preview fragments already attached when the view is created receive these
        // callbacks.
        childFragmentManager.fragments.filterIsInstance<DecorationPreviewFragment>().forEach {
            it.useCallback = BorderActionHandler(this, 2)
            it.onAction = BorderActionHandler(this, 3)
        }
        val adapter = DecorationViewBinder(2)
        adapter.onItemClick = LambdaDispatcher(23, adapter, this)
        adapter.onActionClick = MultiTypeListener(5, this)
        // The "my borders" row opens the owned borders; coming back reloads the list
        adapter.onHeaderClick = { activityResultLauncher.launch(Intent(requireContext(), MessageBorderActivity::class.java)) }
        borderAdapter = adapter
        // binding is set in onCreateView, which runs before onViewCreated, so the assertion holds
        // here.
        val rv = binding!!.borderList
        rv.setupGrid(borderAdapter)
        viewModel.borderList.observe(
            viewLifecycleOwner,
            Observer(BorderActionHandler(this, 0)),
        )
        viewModel.decorations.observe(
            viewLifecycleOwner,
            Observer(BorderActionHandler(this, 1)),
        )
        val selected = viewModel.selectedDecorations
        // Both observers are registered before loading starts, so results published by either path
        // reach the adapter.
        if (viewModel.allBorder) {
            viewModel.downloader.launch {
                viewModel.loadBorderSettings()
            }
        } else {
            val cached = viewModel.savedBorderList
            if (cached != null) {
                selected.addAll(cached)
                // The cached entries are appended to selectedDecorations and a copy of that list
                // is published.
                viewModel.mutableDecorations.setValue(ArrayList(selected))
            } else {
                viewModel.viewModelScope.launch {
                    viewModel.fetchBorder()
                }
            }
        }
    }
}
