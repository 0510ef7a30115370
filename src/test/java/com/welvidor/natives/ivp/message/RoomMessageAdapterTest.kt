package com.welvidor.natives.ivp.message

import android.app.Activity
import android.widget.FrameLayout
import android.graphics.Bitmap
import app.chatroom2.ViewStateHolder
import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderColors
import com.welvidor.natives.ivp.message.border.MBorderSizeInfo
import com.welvidor.natives.ivp.message.border.MSpecialBorder
import com.welvidor.natives.ivp.common.bean.message.MessageConverter
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Room messages as the room IM websocket writes them reach the message adapters the room and the
 * Norsatia game show, through the app's own parsers, the room's public list and its border step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomMessageAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun rowText(adapter: RoomMessageAdapter, position: Int): Pair<Any, String> {
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        val text = when (holder) {
            is RoomMessageAdapter.TextViewHolder -> holder.text.text
            is RoomMessageAdapter.LeadingTextTagTextViewHolder -> holder.tag.text.toString() + "|" + holder.content.text
            else -> ""
        }
        return holder to text.toString()
    }

    @Test
    fun roomChatLineReachesThePublicListAndShowsSenderAndText() {
        // The chat frame (ACID 2362) as the socket writes it: code 0, type 2, act 0, URL-encoded msg.
        val frame = JSONObject()
            .put("code", 0).put("type", 2).put("act", 0)
            .put("fi", 1001).put("fn", "小明").put("ti", -1).put("tn", "")
            .put("msg", URLEncoder.encode("大家好 hi", "UTF-8")).put("info", "").put("roomId", "2002")
            .put("goldLv", 0).put("loveLv", 0).put("loveName", "")
        val publicList = ViewStateHolder(0)
        MessageConverter.getPubHtml(frame, onPublicMessage = { message ->
            runBlocking { publicList.addMessage(MessageConverter.adaptMessage(activity, message)) }
        })

        @Suppress("UNCHECKED_CAST")
        val messages = publicList.state.value as List<MessageType>
        val adapter = RoomMessageAdapter(whiteText = true)
        adapter.replaceMessages(messages)

        assertEquals(1, adapter.itemCount)
        val (holder, text) = rowText(adapter, 0)
        assertTrue(holder is RoomMessageAdapter.TextViewHolder)
        assertTrue(text, text.contains("小明"))
        assertTrue(text, text.endsWith("：大家好 hi"))
    }

    @Test
    fun norsatiaNoticeShowsItsTagAndHighlightedPrizes() {
        val notice = JSONObject().put("code", 0).put("type", 9).put("act", 2).put("title", "")
            .put("msg", "<font color=red>香蕉</font>和<font>梨</font>获胜")
        val adapter = RoomMessageAdapter(whiteText = false)
        adapter.addMessage(MessageConverter.parseNorsatiaNotice(notice))

        val (holder, text) = rowText(adapter, 0)
        assertTrue(holder is RoomMessageAdapter.LeadingTextTagTextViewHolder)
        assertEquals("公告|            获胜双儿和东方不败!", text)
    }

    @Test
    fun chatWithASpecialBorderWhoseOuterStrokeIsEmptyStillShows() {
        val border = object : MSpecialBorder() {
            override val topBitmap: Bitmap? = null
            override val bottomBitmap: Bitmap? = null
            override val startBitmap: Bitmap? = null
            override val endBitmap: Bitmap? = null
            override val centerBitmap: Bitmap? = null
            override val borderColors = MBorderColors(stroke = "#FFFFFF", outerStroke = "")
            override val sizeInfo = MBorderSizeInfo(outerBorderSize = 8f)
            override fun getFixedWidth() = 0
        }
        val adapter = RoomMessageAdapter(whiteText = true)
        adapter.addMessage(MChat(border = MBorder(strategy = border), sender = MSender(nickname = "小明"), content = "hi"))

        val (holder, _) = rowText(adapter, 0)
        assertTrue((holder as RoomMessageAdapter.TextViewHolder).outerBorder.visibility == android.view.View.VISIBLE)
    }
}
