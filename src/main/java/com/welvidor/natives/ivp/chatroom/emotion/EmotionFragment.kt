/*
 * Shows one emotion category as a grid of icons, with a second grid of recently used ones, and
 * reports each tap through onEmotionSelected as an index into the category's full icon list. The
 * category arrives as a parcelable argument and is read in onAttach. onViewCreated then sizes both
 * grids and builds their adapters. A sticky history event refills the recent grid, and it can only
 * arrive while the fragment is registered on the bus, from onCreateView to onDestroyView. Stored
 * history holds positions per category name, which are turned into resource IDs before they are
 * shown.
 */
package com.welvidor.natives.ivp.chatroom.emotion

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.widget.GridCenterSpacingItemDecoration
import com.welvidor.natives.ivp.resource.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentEmotionBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class EmotionFragment : Hilt_EmotionFragment() {

    companion object {
        const val ARG_EMOTION_CATEGORY = "emotion_category"

        /**
         * The category travels in the arguments bundle, so the page can be rebuilt after the
         * fragment is recreated.
         */
        fun newInstance(category: EmotionCategory): EmotionFragment {
            return EmotionFragment().apply {
                arguments = bundleOf(ARG_EMOTION_CATEGORY to category)
            }
        }
    }

    /**
     * Only non-null between onCreateView and onDestroyView, and viewBinding throws outside that
     * window.
     */
    private var binding: FragmentEmotionBinding? = null
    private val viewBinding: FragmentEmotionBinding
        get() = binding!!
    private lateinit var category: EmotionCategory
    private lateinit var historyEmotionAdapter: NewEmotionAdapter
    private var spanCount = 0
    private var itemWidth = 0
    var onEmotionSelected: ((Int) -> Unit)? = null
    /**
     * The last history map received, keyed by category name, with each list holding positions
     * within that category.
     */
    private var history: HashMap<String, ArrayList<Int>>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = requireArguments()
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(ARG_EMOTION_CATEGORY, EmotionCategory::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(ARG_EMOTION_CATEGORY) as? EmotionCategory
        }
        // A missing or wrong-typed argument fails here, not later when category is first read.
        category = requireNotNull(parcelable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A sticky event that was already posted is delivered during this call, before the
        // adapters exist, so updateHistory only stores it and setupAdapters picks it up.
        EventBus.getDefault().register(this)
        binding = FragmentEmotionBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        binding = null
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdateHistory(event: UpdateEmotionHistoryEvent) {
        // Kept sticky so every category page receives it; a later registration replays the same
        // map, which this page already holds.
        if (event.map !== history) {
            updateHistory(event.map)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setupAdapters, because setupRecyclerView divides by spanCount and sizes
        // items from itemWidth.
        computeGridSize()
        setupAdapters()
    }

    private fun updateHistory(history: HashMap<String, ArrayList<Int>>) {
        this.history = history

        // The event may arrive before the category or the adapters are set up
        if (::category.isInitialized && history.containsKey(category.name)) {
            if (::historyEmotionAdapter.isInitialized) {
                val data = getEmotionResources(history)
                // Runs only when the map has an entry for this category, so events for other
                // categories leave this grid unchanged.
                historyEmotionAdapter.addAll(data)
                updateHistoryVisibility()
            }
        }
    }

    private fun computeGridSize() {
        spanCount = category.spanCount
        itemWidth = category.iconSize
    }

    private fun setupAdapters() {
        val resources = requireContext().resources
        val allData = category.getResourceIds(resources)

        // Positions in the full grid equal indexes in allData, so they are reported unchanged.
        val emotionAdapter = NewEmotionAdapter(allData, itemWidth).apply {
            setOnItemClickListener { _, position ->
                notifySelected(position)
            }
        }

        // The recent grid holds resource IDs, so a tap is mapped back to the first matching index
        // in allData, and both grids report in the same index space.
        historyEmotionAdapter = NewEmotionAdapter(getEmotionResources(history), itemWidth).apply {
            setOnItemClickListener { _, position ->
                val realPosition = allData.indexOf(data[position])
                notifySelected(realPosition)
            }
        }

        viewBinding.historyEmotionList.apply {
            setupRecyclerView(this)
            adapter = historyEmotionAdapter
        }

        viewBinding.emotionList.apply {
            setupRecyclerView(this)
            adapter = emotionAdapter
        }

        updateHistoryVisibility()
    }

    private fun updateHistoryVisibility() {
        // The recent grid stays hidden while it has no icons, for example for a category that has
        // never been used.
        viewBinding.historyEmotionList.isVisible = historyEmotionAdapter.data.isNotEmpty()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        val edgeSpace = recyclerView.context.resources.getDimensionPixelSize(R.dimen.emotion_list_edge_space)
        // Uses the whole display width rather than the view's measured width. For example, a 1080
        // px screen with no padding and edgeSpace 20 gives a width of 1040. With itemWidth 100 and
        // spanCount 8, the gap is (1040 - 800) / 7 = 34 after integer division.
        val width = (
                recyclerView.resources.displayMetrics.widthPixels -
                        recyclerView.paddingStart -
                        recyclerView.paddingEnd -
                        edgeSpace * 2
                )
        // Space left between the items of one row
        val itemSpace = (width - itemWidth * spanCount) / (spanCount - 1)

        recyclerView.addItemDecoration(
            GridCenterSpacingItemDecoration(
                spanCount,
                itemSpace,
                edgeSpace,
                false
            )
        )
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
    }

    /**
     * Maps stored positions to drawable IDs for this category, and a null map or a missing entry
     * gives an empty list.
     */
    private fun getEmotionResources(history: HashMap<String, ArrayList<Int>>?): List<Int> {
        return history?.get(category.name)
            ?.map { category.getResourceId(resources, it) }
            ?: emptyList()
    }

    private fun notifySelected(position: Int) {
        onEmotionSelected?.invoke(position)
    }
}
