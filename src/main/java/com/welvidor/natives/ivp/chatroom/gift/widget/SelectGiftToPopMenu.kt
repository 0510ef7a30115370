/*
 * Shows an anchored popup list of gift recipients, one row per user labelled with displayName, and
 * reports the tapped position. userList and the adapter's items stay in the same order, so a
 * user's index in userList is also its row position. show selects the given user id, resizes the
 * window to fit every user and opens it above the anchor. A row tap updates the selection,
 * notifies the listener and dismisses.
 */
package com.welvidor.natives.ivp.chatroom.gift.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.util.Log
import com.welvidor.ivp.core.util.ScreenUtils
import com.welvidor.natives.ivp.chatroom.entity.GiftUserInfo
import com.welvidor.natives.ivp.sdk.R

/**
 * 赠送对象选择弹窗
 */
class SelectGiftToPopMenu(
    context: Context,
    width: Int,
    private val userList: ArrayList<GiftUserInfo>,
) {

    fun interface OnPopItemClickListener {
        fun onItemClick(position: Int)
    }

    private val context: Context = context

    @SuppressLint("InflateParams")
    private val contentView: View =
        LayoutInflater.from(context).inflate(R.layout.ivp_common_chatroom_popmenu, null)

    private var selectedIndex = DEFAULT_INDEX
    private lateinit var adapter: GiftPopSelectAdapter
    private val popupWindow = PopupWindow(contentView, width, 0)

    private val recyclerView: RecyclerView = contentView.findViewById(R.id.pop_list)

    // 弹窗相对按钮左上角向上偏移量
    private var yOffset = 0

    private var maxWidth = 0

    private var listener: OnPopItemClickListener? = null

    init {
        setupList(userList)
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
    }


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

    val isShowing: Boolean
        get() = popupWindow.isShowing

    fun setOnPopItemClickListener(listener: OnPopItemClickListener?) {
        this.listener = listener
    }

    fun selectByUserId(id: Int) {
        // Uses the user's index in userList as the row position; an unknown id leaves the
        // selection unchanged.
        userList.map { it.userId }.indexOfFirst { it == id }.takeIf { it != -1 }?.let {
            selectItem(it)
        }
    }

    fun updateSize() {
        val btnHeight = ScreenUtils.px2dp(context, context.resources.getDimension(R.dimen.gift_pop_btn_height))
        val density = context.resources.displayMetrics.density
        // The height has no cap: each user adds 25dp, so 4 users at density 3 give 4*25*3 = 300px.
        // The upward offset below is derived from that height.
        val realHeight = (userList.size * 25 * density).toInt()
        yOffset = (0 - realHeight - (btnHeight + 4) * density).toInt()
        Log.d("height: $realHeight, y off: $yOffset")
        popupWindow.height = realHeight
    }

    fun setupList(list: ArrayList<GiftUserInfo>) {
        adapter = GiftPopSelectAdapter(createItems(list), true)
        adapter.setOnItemClickListener { _, position ->
            selectItem(position)
            listener?.onItemClick(position)
            dismiss()
        }
        recyclerView.adapter = adapter
    }

    fun show(parent: View, userId: Int) {
        selectByUserId(userId)
        // Recomputed on every show because addUsers may have changed the user count since the last
        // one.
        updateSize()
        popupWindow.showAsDropDown(parent, 0, yOffset)
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.update()
    }

    fun createItems(list: ArrayList<GiftUserInfo>): ArrayList<GiftPopSelectItem> {
        val newList = ArrayList<GiftPopSelectItem>()
        list.forEachIndexed { index, it ->
            newList.add(
                GiftPopSelectItem(
                    it.displayName,
                    index == DEFAULT_INDEX
                )
            )
        }
        return newList
    }

    fun addUsers(userList: ArrayList<GiftUserInfo>) {
        this.userList.addAll(userList)
        // createItems marks the first entry of the new batch selected, so onEach clears every flag
        // to keep the existing selection the only one. Appending to both userList and the adapter
        // keeps row positions aligned, and userList is the same list the caller passed in.
        adapter.addAll(createItems(userList).onEach { it.selected = false })
    }

    fun updateMaxWidth(width: Int) {
        // The width only grows: calls with 200 and then 150 leave the window at 200px.
        maxWidth = maxOf(maxWidth, width)
        popupWindow.width = maxWidth
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
