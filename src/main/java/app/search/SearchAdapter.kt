/*
 * Turns each SearchListItem row into a view. getItemViewType maps the item's subtype to a number,
 * getItemLayoutId maps that number to a layout, and bindData fills that layout's views by the
 * item's subtype. History chips report a tapped keyword through recommendListener, while the clear
 * button and taps on the history panel or the empty row go through SearchPanelClickListener.
 * Search result rows and recommended host rows share one layout. A tap on either opens a room only
 * when roomType is 1. Besides the list it reads by position, the adapter holds only the three
 * listeners.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image2.ImageLoader
import app.ui.ViewTouchListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.live.adapter.setAudienceNum
import com.welvidor.natives.ivp.common.util.NavUtil

/**
 * Adapter of the search page: search history chips, the empty result, search results,
 * the recommendation title and recommended hosts.
 */
internal class SearchAdapter(private val list: List<SearchListItem>) : BaseListAdapter<SearchListItem>(
    list
) {

    /** A tap on the history panel or the empty row (SearchPanelClickListener 1). */
    @JvmField var historyListener: SearchInitializer? = null
    /** The history panel's clear button (SearchPanelClickListener 0). */
    @JvmField var searchListener: SearchInitializer? = null
    /** A tapped history keyword. */
    var recommendListener: SearchObserver? = null

    /**
     * These numbers must stay in step with getItemLayoutId and with GridSpacingDecoration, which
     * puts grid spacing on types 2 and 4. The `when` has no else branch, so every SearchListItem
     * subtype has to be listed here.
     */
    override fun getItemViewType(position: Int): Int {
        // Example: a list of HistoryItem, SearchTitle and RecommendItem gives the types 0, 3 and
        // 4.
        return when (list[position]) {
            is HistoryItem -> 0
            is EmptyItem -> 1
            is SearchResultItem -> 2
            is SearchTitle -> 3
            is RecommendItem -> 4
        }
    }

    /**
     * Types 2 and 4 use the same layout, so result rows and recommended rows differ only in how
     * bindData fills them. Any other number falls to 0.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            0 -> R.layout.layout_search_history
            1 -> com.welvidor.natives.ivp.resource.R.layout.layout_empty_200
            2 -> R.layout.item_live_personalized
            4 -> R.layout.item_live_personalized
            3 -> R.layout.item_live_personalized_title
            else -> 0
        }
    }

    /**
     * This dispatches on the model's class, not on the view type, so the layout chosen for that
     * type must hold every view the branch looks up.
     */
    override fun bindData(holder: SparseViewHolder, position: Int, model: SearchListItem) {
        when (model) {
            is HistoryItem -> {
                with(holder) {
                    // The view is fetched as a plain View and then cast, so the history_chip_group
                    // in the layout must be a ChipGroup or the cast throws.
                    val container = findViewCached<View>(R.id.history_chip_group) as ChipGroup
                    val clear = findViewCached<View>(R.id.clear_search_history)
                    val empty = findViewCached<TextView>(R.id.empty_history)
                    // The hint depends on the list size, not on the chips added. A list holding
                    // only empty strings hides the hint and still adds no chips.
                    empty.visibility = if (model.historyList.isEmpty()) View.VISIBLE else View.GONE
                    val inflater = LayoutInflater.from(container.context)
                    // A recycled holder still has the chips from its last bind, so they are
                    // cleared before re-adding. Otherwise chips would pile up on every rebind.
                    container.removeAllViews()
                    model.historyList.forEach { keyword ->
                        val chip = inflater.inflate(
                            R.layout.history_chip, container, false
                        ) as Chip
                        // An empty keyword's chip is inflated but then dropped without being
                        // added.
                        if (keyword.isNotEmpty()) {
                            chip.text = keyword
                            // Each lambda captures its own keyword, so every chip reports its own
                            // text.
                            chip.setOnClickListener { recommendListener?.invoke(keyword) }
                            container.addView(chip)
                        }
                    }
                    // New listeners are set on every bind, replacing whatever the recycled views
                    // held before.
                    clear.setOnClickListener(SearchPanelClickListener(this@SearchAdapter, 0))
                    // Tapping anywhere else on the history panel runs historyListener.
                    itemView.setOnClickListener(SearchPanelClickListener(this@SearchAdapter, 1))
                }
            }
            is EmptyItem -> {
                with(holder) {
                    val title = findViewCached<TextView>(R.id.empty_text)
                    val icon = findViewCached<ImageView>(com.welvidor.natives.ivp.resource.R.id.empty_icon)
                    // The text comes from EmptyItem's fixed title, and the icon is always the
                    // empty_search drawable.
                    title.text = model.title
                    icon.setImageResource(R.drawable.empty_search)
                    // Tapping the empty-result view also runs historyListener.
                    itemView.setOnClickListener(SearchPanelClickListener(this@SearchAdapter, 1))
                }
            }
            is SearchTitle -> {
                with(holder) {
                    val view = findViewCached<View>(R.id.content_divider)
                    val title = findViewCached<TextView>(R.id.recommend_title)
                    // The divider in the title layout is always hidden on this page.
                    view.visibility = View.GONE
                    // titleRes is a string resource id, resolved with the TextView's context.
                    title.text = title.context.getString(model.titleRes)
                }
            }
            is SearchResultItem -> {
                with(holder) {
                    val item = model.item
                    val parent = findViewCached<View>(R.id.parent)
                    val cover = findViewCached<ImageView>(R.id.iv_item_host_avatar)
                    val title = findViewCached<TextView>(R.id.tv_item_host_nickname)
                    val online = findViewCached<TextView>(R.id.tv_item_host_audience_num)
                    // imgUrl is used only when mobileLiveAvatar is empty. For example, an empty
                    // mobileLiveAvatar with imgUrl set loads imgUrl.
                    val avatar = if (item.mobileLiveAvatar.isEmpty()) {
                        item.imgUrl
                    } else {
                        item.mobileLiveAvatar
                    }
                    // The application context is passed here instead of the view's own context.
                    ImageLoader.load(
                        cover.context.applicationContext,
                        cover,
                        avatar,
                        com.welvidor.natives.ivp.sdk.R.drawable.default_host_avatar_square
                    )
                    title.text = item.nickname
                    // isLive == 0 shows the rest tip instead of a count. Any other value shows
                    // roomPeople.
                    val audienceNum = if (item.isLive == 0) {
                        online.context.getString(com.welvidor.natives.ivp.sdk.R.string.imi_hall_host_rest_tip)
                    } else {
                        item.roomPeople.toString()
                    }
                    online.text = audienceNum
                    // enterRoom gets isLive true only for isLive == 1, while the label above
                    // treats every nonzero value as live. For example, isLive 2 shows roomPeople
                    // but enters with isLive false.
                    parent.setOnClickListener {
                        // Only roomType 1 opens a room; the mix URL is the play URL for liveType 1.
                        if (item.roomType == 1) {
                            NavUtil.enterRoom(
                                roomId = item.roomId,
                                isLive = item.isLive == 1,
                                playUrl = item.playUrl,
                                mixUrl = if (item.liveType == 1) item.playUrl else "",
                            )
                        }
                    }
                    // Only result rows get this touch listener, which receives 2 and the cover
                    // view. Recommended rows set none in their branch.
                    parent.setOnTouchListener(ViewTouchListener(2, cover))
                }

            }
            is RecommendItem -> {
                with(holder) {
                    val item = model.item
                    val parent = findViewCached<View>(R.id.parent)
                    val cover = findViewCached<ImageView>(R.id.iv_item_host_avatar)
                    val title = findViewCached<TextView>(R.id.tv_item_host_nickname)
                    val online = findViewCached<TextView>(R.id.tv_item_host_audience_num)
                    // The avatar falls back the same way as for result rows.
                    val avatar = if (item.mobileLiveAvatar.isEmpty()) {
                        item.imgUrl
                    } else {
                        item.mobileLiveAvatar
                    }
                    ImageLoader.load(
                        cover.context.applicationContext,
                        cover,
                        avatar,
                        com.welvidor.natives.ivp.sdk.R.drawable.default_host_avatar_square
                    )
                    title.text = item.nickname
                    // Recommended hosts count as live only when isLive == 1.
                    online.setAudienceNum(item.roomPeople, item.isLive == 1)
                    // The tap follows the same rule as for result rows. roomType 1 opens the room,
                    // and mixUrl is playUrl only for liveType 1, otherwise an empty string.
                    parent.setOnClickListener {
                        if (item.roomType == 1) {
                            NavUtil.enterRoom(
                                roomId = item.roomId,
                                isLive = item.isLive == 1,
                                playUrl = item.playUrl,
                                mixUrl = if (item.liveType == 1) item.playUrl else "",
                            )
                        }
                    }
                }
            }
        }
    }
}
