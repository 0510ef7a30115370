/*
 * Shows one emotion category as a grid of icons, plus a second grid of that category's history
 * icons, and posts an InsertEmotionEvent when an icon in either grid is tapped. The category comes
 * from the fragment arguments in onAttach. History comes from a sticky UpdateEmotionHistoryEvent
 * that holds emotion indexes keyed by category name. Registration happens in onCreateView, so a
 * pending sticky event is delivered before onViewCreated builds the adapters; at that point it is
 * only stored, and onViewCreated reads the stored map. Later events append to the existing history
 * adapter and refresh the history list's visibility.
 */
package app.emotion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.love.BaseFragment
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentEmotionBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui2.DimensionUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.welvidor.ivp.core.widget.GridCenterSpacingItemDecoration as SpaceItemDecoration

@AndroidEntryPoint
class EmotionHistoryFragment : BaseFragment() {

    private lateinit var category: EmotionCategory

    /**
     * Set in onViewCreated before setupRecyclerView divides by spanCount - 1; it is only ever 4 or
     * 6, so the divisor is 3 or 5.
     */
    private var spanCount = 0

    private var itemSize = 0

    private lateinit var historyEmotionAdapter: EmotionIconAdapter

    /**
     * Category name to indexes into that category's emotion array; onUpdateHistory compares it by
     * identity to skip replays of the same event.
     */
    private var historyMap: HashMap<String, MutableList<Int>>? = null

    /**
     * Null from onDestroyView until the next onCreateView, so the binding!! calls below must only
     * run while a view exists.
     */
    private var binding: FragmentEmotionBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireNotNull throws when the argument is missing, so the fragment must be created with
        // KEY_CATEGORY set.
        category = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), KEY_CATEGORY, EmotionCategory::class.java)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_emotion, container, false).also {
            binding = FragmentEmotionBinding.bind(it)
            // Paired with the unregister in onDestroyView, so a recreated view registers again and
            // gets the sticky event replayed.
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUpdateHistory(event: UpdateEmotionHistoryEvent) {
        // Kept sticky so every category page receives it; a later registration replays the same
        // map, which this page already holds.
        if (event.map === historyMap) {
            return
        }
        historyMap = event.map
        // An event without this category's key still replaces historyMap, but it leaves the
        // visible history untouched.
        if (this::category.isInitialized && event.map.containsKey(category.name)) {
            // The sticky event can arrive before the views are set up
            if (this::historyEmotionAdapter.isInitialized) {
                // addAll appends to the adapter's current data rather than replacing it.
                historyEmotionAdapter.addAll(getHistoryEmotions(event.map))
                updateHistoryVisibility()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        spanCount = if (category == EmotionCategory.VIP3) 4 else 6
        itemSize = DimensionUtil.dpToPx(if (category == EmotionCategory.VIP3) 75 else 36)

        // Resource ids are read in array order, so a position in drawableRes equals an index into
        // category.emotions; a non-resource entry yields 0.
        val drawableRes = requireContext().resources.obtainTypedArray(category.emotionArrayRes)
            .let { ta ->
                val array = mutableListOf<Int>()
                for (index in 0 until ta.length()) {
                    array.add(ta.getResourceId(index, 0))
                }
                ta.recycle()
                array
            }

        val emotionAdapter = EmotionIconAdapter(itemSize, ArrayList(drawableRes)).also {
            // The position in the full grid is used directly as the index into category.emotions.
            it.setOnItemClickListener { _, position ->
                EventBus.getDefault().post(
                    InsertEmotionEvent(
                        category.emotions[position],
                        category.prefix,
                        category.name
                    )
                )
            }
        }

        val historyDrawableRes = getHistoryEmotions(historyMap)

        historyEmotionAdapter = EmotionIconAdapter(itemSize, ArrayList(historyDrawableRes)).also {
            it.setOnItemClickListener { _, position ->
                val drawableId = it.getData()[position]

                // The history adapter holds resource ids, not indexes, so the id is looked up in
                // the full list to recover the emotion's index.
                val drawableIndex = drawableRes.indexOf(drawableId)

                EventBus.getDefault().post(
                    InsertEmotionEvent(
                        category.emotions[drawableIndex],
                        category.prefix,
                        category.name
                    )
                )
            }
        }

        with(binding!!) {
            historyEmotionList.let {
                setupRecyclerView(it)
                it.adapter = historyEmotionAdapter
            }

            emotionList.let {
                setupRecyclerView(it)
                it.adapter = emotionAdapter
            }
        }
        // Hides the history grid when neither the stored map nor any event supplied entries for
        // this category.
        updateHistoryVisibility()
    }

    private fun setupRecyclerView(view: RecyclerView) {
        val spaceVertical = view.context.resources.getDimensionPixelSize(
            com.welvidor.natives.ivp.resource.R.dimen.emotion_list_edge_space
        )
        // Whatever width remains after the paddings, the two edge spaces and the items is split
        // between the spanCount - 1 gaps. For example, with a 1080 px screen, no padding, a 16 px
        // edge space, spanCount 6 and 108 px items: (1080 - 32 - 648) / 5 = 80 px.
        val spaceHorizontal = (view.resources.displayMetrics.widthPixels - view.paddingStart - view.paddingEnd - spaceVertical * 2 - itemSize * spanCount) / (spanCount - 1)
        view.addItemDecoration(
            SpaceItemDecoration(
                spanCount,
                spaceHorizontal,
                spaceVertical,
                includeEdge = false
            )
        )
        view.layoutManager = GridLayoutManager(view.context, spanCount)
    }

    /**
     * Opens and recycles the category's typed array once for each history index. A null map or an
     * absent category gives an empty mutable list.
     */
    private fun getHistoryEmotions(map: HashMap<String, MutableList<Int>>?) =
        map?.get(category.name)?.map { historyIndex ->
            resources.obtainTypedArray(category.emotionArrayRes).run {
                val resId = getResourceId(historyIndex, 0)
                recycle()
                resId
            }
        } ?: mutableListOf()

    private fun updateHistoryVisibility() {
        binding!!.historyEmotionList.visibility = if (historyEmotionAdapter.getData().isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    companion object {
        const val KEY_CATEGORY = "emotion_category"
    }
}
