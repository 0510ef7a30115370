/*
 * Shows an anchored popup list of gift quantity strings and reports which one is tapped. The
 * constructor sizes the window for six visible rows and builds the adapter with the row at
 * DEFAULT_INDEX selected, and selectedIndex starts on that same row. show selects the given number
 * and opens the window above the anchor. A row tap moves the selection, calls the listener with
 * the row position and dismisses. A drop-down indicator stays visible while rows remain below the
 * visible area.
 */
package com.welvidor.natives.ivp.chatroom.gift.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.util.ScreenUtils
import com.welvidor.natives.ivp.sdk.R

/**
 * 赠送礼物数量选择弹窗
 */
class SelectGiftNumPopMenu(
    context: Context,
    width: Int,
    items: Array<String>
) {

    fun interface OnPopItemClickListener {
        fun onItemClick(position: Int)
    }

    private val context: Context = context

    @SuppressLint("InflateParams")
    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.ivp_common_chatroom_popmenu, null)

    private var selectedNum: String? = null
    /**
     * Starts at DEFAULT_INDEX because setupList marks that same row selected; selectItem relies on
     * the two agreeing to clear the old highlight.
     */
    private var selectedIndex = DEFAULT_INDEX
    private lateinit var adapter: GiftPopSelectAdapter
    private val popupWindow = PopupWindow(contentView, width, 0)
    private val recyclerView: RecyclerView = contentView.findViewById(R.id.pop_list)

    // drop down indicator
    private val dropDownLayout: FrameLayout = contentView.findViewById(R.id.drop_down_layout)

    // 弹窗相对按钮左上角向上偏移量
    private var yOffset = 0

    private var listener: OnPopItemClickListener? = null

    init {
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        updateSize()
        setupList(items)
    }


    /**
     * Moves the highlight from the current row to the new one and refreshes only those two rows.
     * position must index adapter.data, and choosing the row that is already selected does
     * nothing.
     */
    fun selectItem(position: Int) {
        if (position != selectedIndex) {
            adapter.data[selectedIndex].selected = false
            adapter.notifyItemChanged(selectedIndex)

            adapter.data[position].selected = true
            adapter.notifyItemChanged(position)
            selectedIndex = position
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun setOnPopItemClickListener(listener: OnPopItemClickListener?) {
        this.listener = listener
    }

    fun selectByNum(num: String) {
        val numList = adapter.data.map { it.content }
        // Matches the exact string against item contents; if no row holds num, the current
        // selection stays as it is.
        numList.indexOfFirst { it == num }
            .takeIf { it != -1 }
            ?.let {
                selectItem(it)
            }
    }

    fun updateSize() {
        val btnHeight = ScreenUtils.px2dp(context, context.resources.getDimension(R.dimen.gift_pop_btn_height))
        val density = context.resources.displayMetrics.density
        val itemHeight = 10 * density
        val realHeight = (MAX_VISIBLE_ITEMS * 25 * density + itemHeight).toInt()
        // The offset is negative so the popup opens above the anchor, moved up by the list height
        // plus the button height and 4dp. At density 2 the list is (6*25 + 10)*2 = 320px, so a
        // 30dp button gives -(320 + 34*2) = -388.
        yOffset = (0 - realHeight - (btnHeight + 4) * density).toInt()
        popupWindow.height = realHeight
    }

    fun setupList(items: Array<String>) {
        adapter = GiftPopSelectAdapter(items.mapIndexed { index, item ->
            GiftPopSelectItem(item, index == DEFAULT_INDEX)
        } as ArrayList<GiftPopSelectItem>)
        adapter.setOnItemClickListener { _, position ->
            selectItem(position)
            listener?.onItemClick(position)
            dismiss()
        }
        recyclerView.adapter = adapter
        val layoutMgr = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Runs on each scroll state change: the indicator hides once the last row is fully
                // in view and reappears when that row leaves the view.
                val lastIdx = layoutMgr.findLastCompletelyVisibleItemPosition()
                if (lastIdx == adapter.data.size - 1) {
                    dropDownLayout.visibility = View.GONE
                } else {
                    dropDownLayout.visibility = View.VISIBLE
                }
            }
        })
        // Sets the starting state: with six rows or fewer every row fits in the window, so no
        // indicator is needed.
        dropDownLayout.visibility = if (items.size <= MAX_VISIBLE_ITEMS) View.GONE else View.VISIBLE
        dropDownLayout.setOnClickListener {
            recyclerView.smoothScrollToPosition(adapter.data.size - 1)
            dropDownLayout.visibility = View.GONE
        }
    }

    fun show(parent: View, selectedNum: String) {
        this.selectedNum = selectedNum
        selectByNum(selectedNum)
        popupWindow.showAsDropDown(parent, 0, yOffset)
        // Focus and outside-touch are set after showing, so update() applies them to the window
        // already on screen; with the background set, a tap outside then dismisses it.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.update()
    }

    companion object {
        const val MAX_VISIBLE_ITEMS = 6

        const val DEFAULT_INDEX = 1
    }
}
