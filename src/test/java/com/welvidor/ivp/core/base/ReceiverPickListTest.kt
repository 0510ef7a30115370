package com.welvidor.ivp.core.base

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.chatroom.entity.GiftUserInfo
import com.welvidor.natives.ivp.chatroom.gift.widget.SelectGiftToPopMenu
import com.welvidor.natives.ivp.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The gift panel's receiver pick list (SelectGiftToPopMenu over a BaseRecyclerAdapter): it opens
 * with the current receiver marked, and a tapped row is handed on by its position and closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReceiverPickListTest {
    @Test
    fun opensWithTheCurrentReceiverMarkedAndHandsOnTheTappedRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = Button(activity)
        activity.setContentView(anchor)
        val users = arrayListOf(GiftUserInfo(11, "主播"), GiftUserInfo(22, "小明"), GiftUserInfo(33, "小红"))
        val menu = SelectGiftToPopMenu(activity, 300, users)
        val picked = mutableListOf<Int>()
        menu.setOnPopItemClickListener { picked += it }

        menu.show(anchor, 22)
        shadowOf(Looper.getMainLooper()).idle()
        val list = shadowOf(activity.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.pop_list)
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals(3, list.childCount)
        assertEquals("小明", row(1).findViewById<TextView>(R.id.tv_item).text.toString())
        assertEquals(Color.parseColor("#FB596D"), row(1).findViewById<TextView>(R.id.tv_item).currentTextColor)
        assertEquals(Color.WHITE, row(0).findViewById<TextView>(R.id.tv_item).currentTextColor)

        row(2).performClick()
        assertEquals(listOf(2), picked)
        assertFalse(menu.isShowing)
    }
}
