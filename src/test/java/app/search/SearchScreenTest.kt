package app.search

import android.view.View
import android.widget.TextView
import com.google.android.material.chip.ChipGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.SharedPrefs
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.search.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The live home's search screen (SearchActivity, as the home's search icon opens it): the typed
 * host's name lists the host's room (2000), and a tap on it enters that room; the searched name is
 * offered from the history on the next visit, and the history's clear button empties it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        SharedPrefs.getInstance("").prefs.edit().remove("search_history").commit()
        AppTestKit.stop(server)
    }

    @Test
    fun theTypedHostsRoomIsListedAndEntered() {
        AppTestKit.signIn(server)
        AppTestKit.app.privacySdkInitializer.initSdks()
        val room = server.state.rooms.values.first { it.live }
        val hostName = server.state.users.getValue(room.hostUid).nickname
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

        screen.binding.searchInput.setText(hostName)
        screen.binding.searchLabel.performClick()
        val list: RecyclerView = screen.binding.searchList
        var row: View? = null
        waitFor {
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_item_host_nickname)?.text?.toString() == hostName }
            row != null
        }

        row!!.findViewById<View>(R.id.parent).performClick()
        val opened = shadowOf(AppTestKit.app).nextStartedActivity
        assertEquals(room.roomId, opened.getStringExtra("roomId"))
    }

    @Test
    fun aSearchedNameIsOfferedFromTheHistoryUntilCleared() {
        AppTestKit.signIn(server)
        AppTestKit.app.privacySdkInitializer.initSdks()
        val hostName = server.state.users.getValue(server.state.rooms.values.first { it.live }.hostUid).nickname
        val first = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        first.binding.searchInput.setText(hostName)
        first.binding.searchLabel.performClick()
        waitFor { first.viewModel.history.value == listOf(hostName) }

        val next = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val list: RecyclerView = next.binding.searchList
        fun chips() = list.findViewById<ChipGroup>(R.id.history_chip_group)
        waitFor { (chips()?.childCount ?: 0) > 0 }
        val chip = chips().getChildAt(0) as TextView
        assertEquals(hostName, chip.text.toString())
        chip.performClick()
        waitFor { list.getChildAt(0)?.findViewById<TextView>(R.id.tv_item_host_nickname)?.text?.toString() == hostName }

        next.binding.searchInput.setText("") // an emptied box puts the history row back
        waitFor { chips() != null }
        list.findViewById<View>(R.id.clear_search_history).performClick()
        waitFor { chips().childCount == 0 }
        assertTrue(list.findViewById<View>(R.id.empty_history).visibility == View.VISIBLE)
    }
}
