/*
 * Shows the user's message borders in a grid and keeps the in-use mark in step with the selection.
 * Border data comes from the view model's displayList, and the selected id comes from
 * selectedChatIdLiveData. Tapping a decoration opens a detail dialog. The dialog's integer
 * callback replaces the border through the view model, and its string callback opens a web page.
 * An OK result from that page refreshes the owned borders. The fragment is registered on the
 * default EventBus from view creation until onDestroy, and ReplaceBorderEvent posts also move the
 * in-use mark.
 */
package com.welvidor.natives.ivp.mainpage.messageborder

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.databinding.FragmentMessageBorderBinding
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.mainpage.decoration.setupGrid
import com.welvidor.natives.ivp.user.decoration.DecorationModel
import com.welvidor.natives.ivp.user.decoration.MessageBorderModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MessageBorderFragment : Hilt_MessageBorderFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; the binding getter throws while this is null.
     */
    private var _binding: FragmentMessageBorderBinding? = null
    private val viewModel: MessageBorderViewModel by viewModels()
    private lateinit var borderAdapter: MessageBorderAdapter

    /**
     * Created as a property initializer so it exists before the fragment starts; every result goes
     * to handleActivityResult.
     */
    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleActivityResult)

    val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Detail dialogs already held by the child fragment manager, such as restored ones, get
        // the same callbacks that showBorderDetail gives new ones.
        childFragmentManager.fragments.filterIsInstance<MessageBorderDetailDialogFragment>().forEach {
            bindDetailCallbacks(it)
        }
        // Must run before loadBorders and the observers, because the observer callbacks use
        // borderAdapter, which is lateinit.
        setupViews()
        viewModel.loadBorders()
        onPrepare()
    }

    // Hook run once the views and observers are set up.
    fun onPrepare() {}

    fun setupViews() {
        borderAdapter = MessageBorderAdapter().apply {
            // Here `this` is the adapter and `it` is the clicked position.
            itemClickListener = { onBorderItemClick(this, it) }
            moreClickListener = { launchBorderActivity() }
        }
        binding.borderList.setupGrid(borderAdapter)
        viewModel.selectedChatIdLiveData.observe(viewLifecycleOwner) { onSelectionChanged(it) }
        viewModel.displayList.observe(viewLifecycleOwner) { onBorderListChanged(it) }
    }

    private fun onSelectionChanged(selectedId: Int) {
        updateBorderSelection(selectedId)
    }

    /**
     * Edits the models in place and notifies each changed row, because no new list is submitted.
     * For example, with ids 3 (in use) and 5 and a selected id of 5, row 0 is cleared and row 1 is
     * set. A row that already matches is notified again. Non-decoration rows are skipped.
     */
    private fun updateBorderSelection(selectedId: Int) {
        for (i in 0 until borderAdapter.currentList.size) {
            when (val uiModel = borderAdapter.currentList[i]) {
                is DecorationUIModel.Decoration -> {
                    if (uiModel.model.inUse && uiModel.model.id != selectedId) {
                        uiModel.model.inUse = false
                        borderAdapter.notifyItemChanged(i)
                    } else if (uiModel.model.id == selectedId) {
                        uiModel.model.inUse = true
                        borderAdapter.notifyItemChanged(i)
                    }
                }
                else -> {}
            }
        }
    }

    private fun onBorderListChanged(it: List<DecorationUIModel<MessageBorderModel>>?) {
        // Throws if the LiveData emits null.
        submitBorderList(it!!)
    }

    private fun onBorderItemClick(adapter: MessageBorderAdapter, position: Int) {
        val uiModel = adapter.currentList[position]
        Timber.d("select border: $uiModel")
        when (uiModel) {
            is DecorationUIModel.Decoration -> showBorderDetail(uiModel)
            else -> {}
        }
    }

    fun showBorderDetail(decoration: DecorationUIModel.Decoration<out DecorationModel>) {
        val fragment = MessageBorderDetailDialogFragment.newInstance(decoration)
        // Callbacks are bound before show so the dialog can report back once it is visible.
        bindDetailCallbacks(fragment)
        fragment.show(childFragmentManager, null)
    }

    private fun bindDetailCallbacks(fragment: MessageBorderDetailDialogFragment) {
        fragment.integerCallback = { onDetailAction(it) }
        fragment.stringCallback = { onDetailUrlClick(it) }
    }

    fun submitBorderList(list: List<DecorationUIModel<MessageBorderModel>>) {
        borderAdapter.submitList(list)
    }

    private fun launchBorderActivity() {
        // Passes the view model's current ownedBorders to the full border screen.
        MessageBorderActivity.launch(requireContext(), viewModel.ownedBorders)
    }

    private fun onDetailAction(borderId: Int) {
        viewModel.replaceBorder(borderId)
    }

    private fun onDetailUrlClick(actUrl: String) {
        openWebPage(actUrl)
    }

    fun openWebPage(actUrl: String) {
        startActivityLauncher.launch(Intent(context, X5WebViewActivity::class.java).apply {
            // The page address travels under the "actUrl" extra.
            putExtra("actUrl", actUrl)
        })
    }

    private fun handleActivityResult(activityResult: ActivityResult) {
        // Only an OK result refreshes the owned borders; any other result code is ignored.
        if (activityResult.resultCode == RESULT_OK) {
            viewModel.refreshOwnedBorderList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onCreateView runs again whenever the view is recreated, but unregistering happens only
        // in onDestroy, and EventBus throws on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        _binding = FragmentMessageBorderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    /**
     * The event is delivered on the main thread so the adapter can be touched. It is applied only
     * when the view model's allBorder flag is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReplaceBorder(event: ReplaceBorderEvent) {
        if (viewModel.allBorder) {
            updateBorderSelection(event.borderId)
        }
    }

    companion object {

        fun newInstance(
            isAllBorder: Boolean,
            borderList: ArrayList<DecorationUIModel.Decoration<MessageBorderModel>>? = null
        ): MessageBorderFragment {
            return MessageBorderFragment().apply {
                val bundle = Bundle().apply {
                    putBoolean("all_border", isAllBorder)
                    // "border_list" is left out of the arguments when no list is given, while
                    // "all_border" is always written.
                    if (borderList != null) {
                        putParcelableArrayList(
                            "border_list",
                            borderList
                        )
                    }
                }
                arguments = bundle
            }
        }
    }
}
