package app.livehome

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import java.io.ObjectOutputStream
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The live home's watched tab (WatchedFragment, 2342): the rooms the user entered, the latest first. */
@RunWith(RobolectricTestRunner::class)
class WatchedListTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theWatchedTabListsTheEnteredRoomsLatestFirst() {
        val me = AppTestKit.signIn(server)
        val rooms = server.state.rooms.values.take(2)
        // As entering a room records it: the server's history (1004) and the app's recent hosts of the
        // zone, newest first (RoomLayoutInitActivity).
        rooms.forEach { me.watched.add(it.roomId) }
        AppTestKit.app.openFileOutput("FocusList_Divide1", Context.MODE_PRIVATE).use {
            ObjectOutputStream(it).writeObject(arrayListOf(rooms[1].hostUid, rooms[0].hostUid))
        }
        val names = rooms.reversed().map { server.state.users.getValue(it.hostUid).nickname }

        val main = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tab_home).getTabAt(3)!!.select()
        waitFor { (main.findViewById<RecyclerView>(R.id.watch_list)?.childCount ?: 0) >= 2 }

        val list = main.findViewById<RecyclerView>(R.id.watch_list)
        val first = texts(list.getChildAt(0))
        val second = texts(list.getChildAt(1))
        assertTrue("$first / $second", names[0] in first && names[1] in second)
    }

    @Test
    fun aRefreshThatCannotReachTheServerEndsAndKeepsTheList() {
        val me = AppTestKit.signIn(server)
        val room = server.state.rooms.values.first()
        me.watched.add(room.roomId)
        AppTestKit.app.openFileOutput("FocusList_Divide1", Context.MODE_PRIVATE).use {
            ObjectOutputStream(it).writeObject(arrayListOf(room.hostUid))
        }
        val name = server.state.users.getValue(room.hostUid).nickname
        val main = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tab_home).getTabAt(3)!!.select()
        waitFor { main.findViewById<View>(R.id.watch_list)?.let { name in texts(it) } == true }

        server.stop() // no network
        val list = main.findViewById<RecyclerView>(R.id.watch_list)
        val refresh = list.parent as SmartRefreshLayout
        refresh.autoRefresh()
        waitFor { !refresh.isRefreshing }
        assertTrue(name in texts(list))
    }
}
