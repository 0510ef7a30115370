/*
 * Renders the search screen as one list of SearchUIModel entries: a history block of chips, an
 * empty-result placeholder, host cards for search results, a section title and host cards for
 * recommendations. getItemViewType maps each model subtype to a number from 0 to 4, and
 * getItemLayoutId turns that number into a layout, so both tables must stay in step.
 * SearchGridItemDecoration also relies on 2 and 4 meaning host cards. The screen supplies
 * behaviour through the three callback properties, which are read at click time and so may be set
 * after binding.
 */
package com.welvidor.natives.ivp.mainpage.search

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.mainpage.live.adapter.setAudienceNum

class SearchAdapter(
    private val items: List<SearchUIModel> = mutableListOf()
) : BaseRecyclerAdapter<SearchUIModel>(items) {

    /**
     * Receives the text of a tapped history chip.
     */
    var onHistoryClick: ((String) -> Unit)? = null

    var onClearHistoryClick: (() -> Unit)? = null

    var onEmptyClick: (() -> Unit)? = null

    /**
     * The values matched here are the view types from getItemViewType. Search and Recommend share
     * one card layout, and any other number gives 0.
     */
    override fun getItemLayoutId(position: Int): Int {
        return when (position) {
            0 -> R.layout.layout_search_history
            1 -> com.welvidor.natives.ivp.resource.R.layout.layout_empty_200
            2 -> R.layout.item_live_personalized
            3 -> R.layout.item_live_personalized_title
            4 -> R.layout.item_live_personalized
            else -> 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so a new SearchUIModel subtype will not compile until it
        // gets a number here and a layout above.
        return when (items[position]) {
            is SearchUIModel.History -> 0
            is SearchUIModel.Empty -> 1
            is SearchUIModel.Search -> 2
            is SearchUIModel.Title -> 3
            is SearchUIModel.Recommend -> 4
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindData(
        holder: RecyclerViewHolder,
        position: Int,
        model: SearchUIModel
    ) {
        when (model) {
            is SearchUIModel.History -> {
                val chipGroup = holder.getView(R.id.history_chip_group) as ChipGroup
                val clearView = holder.getView(R.id.clear_search_history)
                val emptyView = holder.getTextView(R.id.empty_history)
                // The hint shows only when the list has no entries. A list holding only empty
                // strings shows neither the hint nor any chips, because bindHistoryChips skips
                // them.
                if (model.historyList.isEmpty()) {
                    emptyView.visibility = View.VISIBLE
                } else {
                    emptyView.visibility = View.GONE
                }
                chipGroup.bindHistoryChips(model.historyList)
                clearView.setOnClickListener { onClearHistoryClick?.invoke() }
                // Taps on the history block that the chips and clear button do not take go to
                // onEmptyClick, the same callback the empty placeholder uses.
                holder.itemView.setOnClickListener { onEmptyClick?.invoke() }
            }

            is SearchUIModel.Empty -> {
                val textView = holder.getTextView(R.id.empty_text)
                val emptyIcon = holder.getImageView(com.welvidor.natives.ivp.resource.R.id.empty_icon)
                textView.text = model.title
                emptyIcon.setImageResource(R.drawable.empty_search)
                holder.itemView.setOnClickListener { onEmptyClick?.invoke() }
            }

            is SearchUIModel.Title -> {
                val divider = holder.getView(R.id.content_divider)
                val title = holder.getTextView(R.id.recommend_title)
                // Title rows always hide the divider. model.title is a string resource id and is
                // resolved here.
                divider.visibility = View.GONE
                title.text = title.context.getString(model.title)
            }

            is SearchUIModel.Search -> {
                val searchItem = model.item
                val parent = holder.getView(R.id.parent)
                val avatar = holder.getImageView(R.id.iv_item_host_avatar)
                val nickname = holder.getTextView(R.id.tv_item_host_nickname)
                val peopleNum = holder.getTextView(R.id.tv_item_host_audience_num)
                // When mobileLiveAvatar is empty, imgUrl is used instead. A default square avatar
                // serves as the placeholder.
                val urlSquareAvatar = searchItem.mobileLiveAvatar
                BitmapHelper.loadImageWithPlaceholder(
                    context = avatar.context.applicationContext,
                    imageView = avatar,
                    url = urlSquareAvatar.ifEmpty { searchItem.imgUrl },
                    placeholder = com.welvidor.natives.ivp.sdk.R.drawable.default_host_avatar_square
                )
                nickname.text = searchItem.nickname
                // An isLive of 0 shows the rest tip instead of a count. Any other value shows
                // roomPeople as a plain number, unlike Recommend cards, which go through
                // setAudienceNum.
                peopleNum.text = if (searchItem.isLive == 0) {
                    peopleNum.context.getString(com.welvidor.natives.ivp.sdk.R.string.imi_hall_host_rest_tip)
                } else {
                    searchItem.roomPeople.toString()
                }
                // Only roomType 1 opens a room; other types ignore the tap. mixUrl gets playUrl
                // only when liveType is 1 and an empty string otherwise, while playUrl is always
                // passed.
                parent.setOnClickListener { view ->
                    if (searchItem.roomType == 1) {
                        val mRtmp = if (searchItem.liveType == 1) {
                            searchItem.playUrl
                        } else {
                            ""
                        }
                        NavUtil.enterRoom(
                            roomId = searchItem.roomId,
                            isLive = searchItem.isLive == 1,
                            playUrl = searchItem.playUrl,
                            mixUrl = mRtmp,
                        )
                    }
                }
                // Tints the avatar drawable while the finger is down and clears the tint on
                // release or cancel. An avatar with no drawable yet is left alone.
                parent.setOnTouchListener { _, event ->
                    avatar.drawable?.apply {
                        val color = ContextCompat.getColor(
                            avatar.context,
                            R.color.imi_avatar_touching_filter
                        )
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                setColorFilter(color, PorterDuff.Mode.SRC_OVER)
                            }
                            MotionEvent.ACTION_UP -> {
                                colorFilter = null
                            }
                            MotionEvent.ACTION_CANCEL -> {
                                colorFilter = null
                            }
                        }
                    }
                    // Returning false leaves the event unconsumed, so the click listener above
                    // still fires.
                    false
                }
            }

            is SearchUIModel.Recommend -> {
                val item = model.item
                val parent = holder.getView(R.id.parent)
                val avatar = holder.getImageView(R.id.iv_item_host_avatar)
                val nickname = holder.getTextView(R.id.tv_item_host_nickname)
                val peopleNum = holder.getTextView(R.id.tv_item_host_audience_num)
                val urlSquareAvatar = item.mobileLiveAvatar
                BitmapHelper.loadImageWithPlaceholder(
                    context = avatar.context.applicationContext,
                    imageView = avatar,
                    url = urlSquareAvatar.ifEmpty { item.imgUrl },
                    placeholder = com.welvidor.natives.ivp.sdk.R.drawable.default_host_avatar_square
                )
                nickname.text = item.nickname
                peopleNum.setAudienceNum(item.roomPeople, item.isLive == 1)
                // Follows the same room rules as Search cards: only roomType 1 navigates, and
                // mixUrl is set only for liveType 1. Recommend cards get no touch tint.
                parent.setOnClickListener {
                    if (item.roomType == 1) {
                        val mRtmp = if (item.liveType == 1) {
                            item.playUrl
                        } else {
                            ""
                        }
                        NavUtil.enterRoom(
                            roomId = item.roomId,
                            isLive = item.isLive == 1,
                            playUrl = item.playUrl,
                            mixUrl = mRtmp,
                        )
                    }
                }
            }
        }
    }

    private fun ChipGroup.bindHistoryChips(list: List<String>) {
        // Clears chips left over from an earlier bind of a recycled holder; without this, chips
        // would pile up on each rebind.
        removeAllViews()
        list.forEach { item ->
            val chip = LayoutInflater.from(context)
                .inflate(R.layout.history_chip, this, false) as Chip
            // Chips for empty strings are inflated but never added, so no blank chip appears.
            if (item.isNotEmpty()) {
                chip.text = item
                chip.setOnClickListener { view ->
                    view.runIfNotFastClick {
                        // Passes the captured list entry, not the chip's current text.
                        onHistoryClick?.invoke(item)
                    }
                }
                addView(chip)
            }
        }
    }
}
