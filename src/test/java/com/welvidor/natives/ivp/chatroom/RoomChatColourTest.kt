package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.FrameLayout
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.message.MChat
import com.welvidor.natives.ivp.message.RoomMessageAdapter
import java.net.URLEncoder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The room's public chat colours a line by its sender's level: a rich level of 24 and up writes in
 * bold pink, 22 and 23 in bold cyan; a sender of a low level writes uncoloured.
 */
@RunWith(RobolectricTestRunner::class)
class RoomChatColourTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    /** A public chat frame (code 0, type 2) as the room socket writes it, from a sender of [richLevel]. */
    private fun chatFrame(from: Int, richLevel: Int, text: String) = JSONObject()
        .put("code", 0).put("type", 2).put("act", 0)
        .put("fi", from).put("fn", "小明").put("ti", -1).put("tn", "").put("fiLevel", richLevel)
        .put("msg", URLEncoder.encode(text, "UTF-8")).put("info", "").put("roomId", "10001")
        .put("goldLv", 0).put("loveLv", 0).put("loveName", "")
        .toString()

    /** The coloured and bold runs of the public row that holds [text]. */
    private fun ExoLiveRoomActivity.styleOf(text: String): Pair<List<Int>, Boolean> {
        val adapter = publicMessageAdapter
        val position = adapter.list.indexOfFirst { (it as? MChat)?.content == text }
        val holder = adapter.onCreateViewHolder(FrameLayout(this), adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        val line = (holder as RoomMessageAdapter.TextViewHolder).text.text as Spanned
        val start = line.toString().lastIndexOf(text)
        val colours = line.getSpans(start, start + text.length, ForegroundColorSpan::class.java)
            .filter { line.getSpanStart(it) <= start && line.getSpanEnd(it) >= start + text.length }
            .map { it.foregroundColor }
        val bold = line.getSpans(start, start + text.length, StyleSpan::class.java).any { it.style == Typeface.BOLD }
        return colours to bold
    }

    @Test
    fun aSendersRichLevelColoursTheirWords() {
        AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        val other = server.state.newUser()

        room.onSocketMessage(chatFrame(other.uid, 30, "神豪来了"))
        room.onSocketMessage(chatFrame(other.uid, 22, "大家好"))
        room.onSocketMessage(chatFrame(other.uid, 3, "路过"))
        waitFor { room.publicMessageAdapter.list.count { it is MChat } == 3 }

        assertEquals(listOf(Color.parseColor("#FF51A2")) to true, room.styleOf("神豪来了"))
        assertEquals(listOf(Color.parseColor("#37E4FF")) to true, room.styleOf("大家好"))
        assertEquals(emptyList<Int>() to false, room.styleOf("路过"))
    }
}
