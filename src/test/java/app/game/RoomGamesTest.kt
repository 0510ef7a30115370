package app.game

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.roller.RollerCountFragment
import app.roller.RollerFragment
import app.roller.RollerGameFragment
import cn.quavevo.shawn.C2dxManager
import com.google.gson.Gson
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import com.welvidor.natives.ivp.game.norsatia.NorsatiaRecMsg
import com.welvidor.natives.ivp.gift.GiftPlayUtil
import com.welvidor.natives.ivp.sdk.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.cocos2dx.lib.Cocos2dxGLSurfaceView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import stubs.server.ServerState

/**
 * The room's games: its game dialog (GameDialogFragment) lists the server's single-player games
 * (2369) after the built-in roller, and its interactive games (2490 cmd 2), whose play button asks
 * the host and pays the price (cmd 1); the roller (RollerFragment) takes a task's draw, spends draws
 * on prizes of its wheel and says so when none is left, and a new wheel with too little balance asks
 * for a recharge; the game screen (NorsatiaActivity) opens on the engine's stand-in, and its gift player
 * (GiftPlayUtil) plays again after a stop and a new start, fetches a gift again whose package failed
 * to unpack, keeps its queue whole when a special gift is played, and after a clear a new gift waits
 * for the one playing.
 */
@RunWith(RobolectricTestRunner::class)
class RoomGamesTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun <T> FragmentManager.find(type: Class<T>): T? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it) && (it as Fragment).view != null) type.cast(it) else it.childFragmentManager.find(type)
    }

    /** Runs the main looper for [ms] of its time, so that frames are laid out and drawn. */
    private fun frames(ms: Long = 200) = repeat((ms / 20).toInt()) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun latestDialogTexts(): List<String> = texts((ShadowDialog.getLatestDialog() as Dialog).window!!.decorView)

    /** Opens the live room and its game dialog from the room's game tab. */
    private fun openGames(room: ServerState.Room): GameDialogFragment {
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", room.roomId)
        val screen = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        waitFor { screen.mRoomViewModel.liveInfo.value?.isLive == true }
        screen.findViewById<View>(R.id.live_tab_game).performClick()
        var dialog: GameDialogFragment? = null
        waitFor { frames(20); screen.supportFragmentManager.find(GameDialogFragment::class.java).also { dialog = it } != null }
        return dialog!!
    }

    @Test
    fun theGameDialogListsTheServersGamesAndAPlayRequestPaysItsPrice() {
        val me = AppTestKit.signIn(server)
        me.balance = 15 // the test's own top-up: no pay service pays here
        server.state.singleGames.add(arrayOf(2, "Fishing", "", server.baseUrl() + "ivp/fishing"))
        val room = server.state.rooms.values.first { it.live }
        val dialog = openGames(room)

        var single: SinglePlayerGameFragment? = null
        waitFor { frames(20); dialog.childFragmentManager.find(SinglePlayerGameFragment::class.java).also { single = it }?.gameAdapter?.itemCount == 4 }
        assertEquals(listOf("幸运转盘", "Fishing"), single!!.gameAdapter.items.take(2).map { (it as SinglePlayerGameModel).name.resolveString(dialog.requireContext()) })

        (dialog.binding!!.secondary as ViewPager2).currentItem = 1
        var list: RecyclerView? = null
        waitFor { frames(20); dialog.childFragmentManager.find(InteractiveGameListFragment::class.java)?.binding?.gameList.also { list = it }?.childCount == 2 }
        assertEquals(listOf("Dice", "Draw and Guess"), (0 until 2).map { list!!.getChildAt(it).findViewById<TextView>(R.id.game_name).text.toString() })
        val dice = server.state.interactiveGames.first { it.name == "Dice" }
        list!!.getChildAt(0).findViewById<View>(R.id.play_button).performClick()
        waitFor { frames(20); server.state.gameRequests.isNotEmpty() }
        assertEquals(listOf(room.roomId, me.uid, dice.id), server.state.gameRequests.single().take(3))
        assertEquals(listOf<Any>(5L, 1), listOf(me.balance, dice.plays))
    }

    @Test
    fun theRollerSpendsItsDrawsOnItsWheelsPrizes() {
        val me = AppTestKit.signIn(server)
        server.state.users[me.uid]!!.mobileNo = "13800000009"
        server.state.rollers[me.uid] = ServerState.Roller().apply { draws = 1; day = ServerState.today() } // one draw left from before
        val dialog = openGames(server.state.rooms.values.first { it.live })
        var single: SinglePlayerGameFragment? = null
        waitFor { frames(20); dialog.childFragmentManager.find(SinglePlayerGameFragment::class.java).also { single = it }?.view?.findViewById<RecyclerView>(R.id.recycler_live_game)?.childCount?.let { it > 0 } == true }
        single!!.requireView().findViewById<RecyclerView>(R.id.recycler_live_game).getChildAt(0).performClick() // the roller, always first

        val activity = dialog.requireActivity()
        var game: RollerGameFragment? = null
        waitFor { frames(20); activity.supportFragmentManager.find(RollerGameFragment::class.java).also { game = it }?.prizeAdapter?.itemCount == 20 }
        val roller = activity.supportFragmentManager.find(RollerFragment::class.java)!!
        // the count page: the day's sign-in task gives a draw
        roller.requireView().findViewById<ViewPager2>(R.id.pager_roller).currentItem = 1
        var counts: RecyclerView? = null
        waitFor { frames(20); activity.supportFragmentManager.find(RollerCountFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.recycler_roller_count).also { counts = it }?.childCount == 2 }
        counts!!.getChildAt(0).findViewById<View>(R.id.btn_item_roller_count).performClick()
        waitFor { frames(20); server.state.rollers[me.uid]!!.draws == 2 }

        roller.requireView().findViewById<ViewPager2>(R.id.pager_roller).currentItem = 0
        val canvas = Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))
        repeat(2) { spin ->
            game!!.requireView().findViewById<View>(R.id.ib_roller_start).performClick()
            waitFor { frames(20); game!!.isDrawing }
            // the wheel turns frame by frame until it stops on the prize
            waitFor { game!!.rollerView.draw(canvas); frames(100); !game!!.isDrawing }
            assertEquals(spin + 1, server.state.rollers[me.uid]!!.drawn.size)
        }
        val won = server.state.rollers[me.uid]!!.drawn.sumOf { server.state.rollerPrizes[it - 1][2] as Int }
        assertEquals(won.toLong(), me.balance)

        game!!.requireView().findViewById<View>(R.id.ib_roller_start).performClick()
        waitFor { frames(20); latestDialogTexts().contains("抽奖机会已用完") }
        assertEquals(2, server.state.rollers[me.uid]!!.drawn.size)

        // a new wheel costs 2000 coins: one coin short (the two draws may have won 1000 each), the app asks for a recharge
        me.balance = 1_999
        ShadowDialog.getLatestDialog().dismiss()
        game!!.requireView().findViewById<View>(R.id.ib_roller_reset).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        waitFor { frames(20); latestDialogTexts().contains("余额不足，是否前往充值？") }
        assertEquals(listOf<Any>(1_999L, 0), listOf(me.balance, server.state.rollers[me.uid]!!.resets))
    }

    @Test
    fun theGameScreenOpensOnTheEngineStandIn() {
        AppTestKit.signIn(server)
        C2dxManager.sharedInstance().stop() // as a room left earlier in this process does on its finish
        val screen = Robolectric.buildActivity(NorsatiaActivity::class.java).setup().get()
        frames()
        fun find(view: View): Boolean = view is Cocos2dxGLSurfaceView || view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) }
        assertTrue(find(screen.window.decorView))
        assertEquals(C2dxManager.ENGINE_STATE_RUNING, C2dxManager.sharedInstance().currentState)
    }

    @Test
    fun giftsPlayAgainAfterTheGiftPlayerIsStoppedMidGiftAndStarted() {
        C2dxManager.sharedInstance().stop()
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val box = FrameLayout(screen).also { screen.setContentView(it) }
        val player = GiftPlayUtil(screen).also { it.start(box) }
        frames()
        player.play(8341) // the gift that needs no file
        player.stop()
        player.start(box)
        frames()
        ShadowLog.clear()
        player.play(8341)
        assertTrue(ShadowLog.getLogsForTag("C2dxManager").any { it.msg.startsWith("playAnimation :") })
        player.stop()
    }

    private fun giftPlayer(): GiftPlayUtil {
        C2dxManager.sharedInstance().stop()
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val box = FrameLayout(screen).also { screen.setContentView(it) }
        return GiftPlayUtil(screen).also { it.start(box); frames() }
    }

    private fun plays() = ShadowLog.getLogsForTag("C2dxManager").count { it.msg.startsWith("playAnimation :") }

    @Test
    fun aGiftPlayedAfterAClearWaitsForTheOnePlaying() {
        val player = giftPlayer()
        player.play(8341)
        player.play(8341)
        player.clear()
        ShadowLog.clear()
        player.play(8341)
        assertEquals(0, plays())
        player.handler.sendEmptyMessage(0) // the playing gift ends
        frames()
        assertEquals(1, plays())
        player.stop()
    }

    @Test
    fun theSpecialGiftQueuesBehindTheGiftsPlayingAndQueued() {
        val player = giftPlayer()
        player.play(8341)
        player.play(8341)
        ShadowLog.clear()
        player.playSpecial()
        player.handler.sendEmptyMessage(0) // the playing gift ends: only the queued one starts
        frames()
        assertEquals(1, plays())
        player.stop()
    }

    @Test
    fun aGiftWhosePackageFailedToUnpackIsFetchedAgainWhenPlayedAgain() {
        val player = giftPlayer()
        val zip = File(CommonData.animaDir + "25.zip")
        val file = "images/gift_show_mobile_2/animation/25.zip"
        server.state.uploads[file] = "not a zip".toByteArray()
        player.play(25)
        val end = System.currentTimeMillis() + 10_000
        while (!zip.exists() && System.currentTimeMillis() < end) Thread.sleep(5) // fetched, not yet unpacked
        waitFor { !zip.exists() } // its unpack failed and it is deleted
        val good = ByteArrayOutputStream()
        ZipOutputStream(good).use { it.putNextEntry(ZipEntry("25/25.sam")); it.write(1) }
        server.state.uploads[file] = good.toByteArray()
        ShadowLog.clear()
        player.play(25)
        waitFor { plays() > 0 }
        player.stop()
    }

    @Test
    fun anotherUsersUnmuteLeavesTheUsersOwnMute() {
        val me = AppTestKit.signIn(server)
        C2dxManager.sharedInstance().stop()
        val screen = Robolectric.buildActivity(NorsatiaActivity::class.java).setup().get()
        // the game screen's message reader, as its room data makes it
        val messages = NorsatiaRecMsg(screen, Gson().fromJson("{\"uid\":${me.uid}}", EnterRoomData::class.java))
        messages.setListener(screen)

        messages.dispatchMessages("{\"code\":3,\"act\":2,\"ti\":${me.uid},\"fn\":\"x\"}")
        val mutedAt = SPUtil.getInstance().getLong("9009")
        messages.dispatchMessages("{\"code\":3,\"act\":1,\"ti\":${me.uid + 1},\"fn\":\"x\"}")
        frames()
        assertTrue(mutedAt > 0)
        assertEquals(mutedAt, SPUtil.getInstance().getLong("9009"))
    }
}
