package app.search

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.SharedPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The host search (SearchActivity's view model): the keywords searched are kept, newest last, at most
 * twenty and each once, for the next visit; a search lists the matches, or the "not found" row, and
 * then the titled recommendations.
 */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        // The app keeps one SharedPrefs per file for the process; the next test starts with no history.
        SharedPrefs.getInstance("").prefs.edit().remove("search_history").commit()
        AppTestKit.stop(server)
    }

    @Test
    fun historyKeepsTheTwentyNewestKeywordsOnce() {
        AppTestKit.signIn(server)
        val model = AppTestKit.viewModel(SearchViewModel::class.java)
        waitFor { model.history.value != null }
        for (i in 1..21) {
            model.saveHistory("k$i")
            waitFor { model.history.value!!.lastOrNull() == "k$i" }
            if (i == 3) {
                model.saveHistory("k2")
                repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
            }
        }
        val expected = (2..21).map { "k$it" }
        assertEquals(expected, model.history.value)

        val next = AppTestKit.viewModel(SearchViewModel::class.java)
        waitFor { next.history.value != null }
        assertEquals(expected, next.history.value)
    }

    @Test
    fun searchListsMatchesOrNotFoundThenRecommendations() {
        AppTestKit.signIn(server)
        val host = server.state.rooms.values.first { it.live }
        val hostName = server.state.users.getValue(host.hostUid).nickname
        val model = AppTestKit.viewModel(SearchViewModel::class.java)

        model.searchRequest(hostName)
        waitFor { model.searchResults.value != null }
        val rows = model.searchResults.value!!
        assertEquals(host.hostUid, (rows[0] as SearchResultItem).item.uid)
        val title = rows.indexOfFirst { it is SearchTitle }
        assertTrue(title > 0 && rows.drop(title + 1).isNotEmpty() && rows.drop(title + 1).all { it is RecommendItem })

        model.searchRequest("no such host")
        waitFor { model.searchResults.value!![0] is EmptyItem }
        assertEquals(SearchTitle(), model.searchResults.value!![1])
    }
}
