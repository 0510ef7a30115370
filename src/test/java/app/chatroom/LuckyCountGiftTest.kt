package app.chatroom

import android.content.Intent
import android.opengl.GLSurfaceView
import app.config.UserCache
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.gift2.GiftListLoader
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.welvidor.natives.ivp.message.MGift
import org.junit.Assert.assertEquals
import org.libsdl.app.MassGiftThread
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * A gift given in the room with a lucky count (22): the room fetches the gift's 32x32 count icon
 * from the static server into its png32 folder (IconDownloadTask), then plays the mass gift shape.
 * A gift given in another room whose id starts with this room's id stays out of this room's chat.
 */
@RunWith(RobolectricTestRunner::class)
class LuckyCountGiftTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aLuckyCountFetchesTheIconThenPlaysTheShape() {
        AppTestKit.signIn(server)
        val gift = runBlocking { GiftListLoader().loadGiftList(null) }.first()
        val icon = byteArrayOf(1, 2, 3, 4)
        server.state.uploads["images/gift_show_mobile/png/32x32/${gift.giftSn}.png"] = icon
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        waitFor { room.mEnterRoomData != null }

        room.onSocketMessage(JSONObject().put("code", 0).put("type", 4).put("act", 0).put("roomId", "10001")
            .put("msg", "${gift.giftSn}|22|${gift.giftName}").put("giftCycle", 1).put("fi", 7).put("fn", "阿甲").put("ti", 8).put("tn", "阿乙").toString())
        val handler = room.mRoomRecvMsg
        waitFor { handler.mPlayThread is MassGiftThread }

        assertArrayEquals(icon, File(UserCache.png32Path + "${gift.giftSn}.png").readBytes())
        waitFor { (0 until handler.container.childCount).any { handler.container.getChildAt(it) is GLSurfaceView } }
        // the shape's three seconds end and it leaves the play stack
        waitFor { handler.giftPlayStack.isEmpty() }
    }

    @Test
    fun aGiftInAnotherRoomWhoseIdStartsWithThisOnesStaysOutOfTheChat() {
        AppTestKit.signIn(server)
        val gift = runBlocking { GiftListLoader().loadGiftList(null) }.first()
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        waitFor { room.mEnterRoomData != null }
        fun giftFrame(roomId: String, sender: String) = JSONObject().put("code", 0).put("type", 4).put("act", 0)
            .put("roomId", roomId).put("msg", "${gift.giftSn}|1|${gift.giftName}").put("giftCycle", 1)
            .put("fi", 7).put("fn", sender).put("ti", 8).put("tn", "阿乙").toString()

        room.onSocketMessage(giftFrame("100012", "阿丙"))
        room.onSocketMessage(giftFrame("10001", "阿甲"))
        waitFor { room.publicMessageAdapter.list.any { it is MGift } }

        assertEquals(listOf("阿甲"), room.publicMessageAdapter.list.filterIsInstance<MGift>().map { it.sender.nickname })
    }
}
