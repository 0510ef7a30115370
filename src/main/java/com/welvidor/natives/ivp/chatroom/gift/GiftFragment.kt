/*
 * Shows one page of gifts from the activity-scoped RoomGiftViewModel, with the page chosen by the
 * position argument. observeGifts flattens the values of allGifts into one list of pages and picks
 * the page at index position. It copies each item, submits the result to the adapter and then
 * toggles the empty tip. EventBus registration spans onCreateView to onDestroyView, so free-gift
 * progress events are handled only while a view exists, and only page 0 applies them. Item clicks
 * forward both the page position and the item index to the view model.
 */
package com.welvidor.natives.ivp.chatroom.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.welvidor.ivp.core.util.Timber
import util.orZero
import com.welvidor.natives.ivp.chatroom.entity.FreeGiftEvent
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.gift.widget.GiftItemAdapter
import com.welvidor.natives.ivp.sdk.databinding.FragmentGiftBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class GiftFragment : Hilt_GiftFragment() {

    private val viewModel by activityViewModels<RoomGiftViewModel>()

    private var _binding: FragmentGiftBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    val binding get() = _binding!!

    private lateinit var giftItemAdapter: GiftItemAdapter
    private var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives page 0.
        position = arguments?.getInt(ARG_POSITION).orZero()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        EventBus.getDefault().register(this)
        _binding = FragmentGiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Must run after setupRecyclerView, because it reads the lateinit adapter; with nothing
        // submitted yet, it shows the empty tip.
        updateEmptyState()
        observeGifts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("GiftFragment onDestroyView: $position")
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeGift(event: FreeGiftEvent) {
        // Only the first page reacts to free-gift progress.
        if (position != 0) {
            return
        }

        for (i in 0 until giftItemAdapter.currentList.size) {
            val gift = giftItemAdapter.currentList[i]
            if (gift != null && gift.giftId == event.giftId) {
                // Mutates the adapter's own copy in place and redraws just that row, because a
                // resubmitted list with the same ids would not be seen as changed.
                gift.progress = event.progress
                if (::giftItemAdapter.isInitialized) {
                    giftItemAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("GiftFragment onResume: $position")
    }

    override fun onStop() {
        super.onStop()
        Timber.d("GiftFragment onStop: $position")
    }

    fun setupRecyclerView() {
        giftItemAdapter = GiftItemAdapter().apply {
            setOnItemClickListener { _, pos ->
                viewModel.clickGift(position, pos)
            }
        }
        with(binding.giftList) {
            // With no animator, the frequent progress updates redraw rows without change
            // animations.
            itemAnimator = null
            adapter = giftItemAdapter
        }
    }

    private fun observeGifts() {
        viewModel.allGifts.observe(viewLifecycleOwner) { gifts ->
            submitGifts(gifts)
            updateEmptyState()
        }
    }

    fun submitGifts(gifts: HashMap<Int, List<List<GiftInfo>>>) {
        giftItemAdapter.submitList(
            gifts
                .flatMap { it.value }
                .let {
                    // For example, if the map values are [[a, b], [c]], the flattened pages are
                    // [a, b, c], and position 2 selects c. A position at or beyond the page count
                    // throws.
                    it[position]
                }
                .also {
                    Timber.d("page: $position gifts: $it")
                }
                .map {
                    // Copies each item so that the progress writes in onFreeGift do not touch the
                    // view model's objects.
                    it.copy()
                }
        ) {
            // The diff can finish after the view is destroyed, so the binding is checked first.
            if (_binding != null) updateEmptyState()
        }
    }

    fun updateEmptyState() {
        val isEmpty = giftItemAdapter.currentList.isEmpty()
        binding.giftList.isVisible = !isEmpty
        binding.noGiftTip.isVisible = isEmpty
    }

    companion object {
        const val ARG_POSITION = "pos"

        fun newInstance(position: Int): GiftFragment {
            return GiftFragment().apply {
                // The position is stored in arguments so that onCreate can read it back when the
                // fragment is recreated.
                arguments = bundleOf(ARG_POSITION to position)
            }
        }
    }
}
