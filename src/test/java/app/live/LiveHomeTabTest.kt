package app.live

import android.view.View
import androidx.paging.PagingSource
import androidx.viewpager2.widget.ViewPager2
import app.di.AppTestKit.waitFor
import app.mainhost.HiltLiveSelectFragment
import app.di.AppTestKit
import com.google.gson.Gson
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.mainpage.search.SearchActivity
import json.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The live home tab (LiveHomeFragment): its search icon takes room on screen and opens the search
 * screen; its hot list (LiveListPagingSource, 2337) pages on while the server has a next page; its new
 * page (HiltLiveSelectFragment, 2337 with the tab id) lists the server's rooms.
 */
@RunWith(RobolectricTestRunner::class)
class LiveHomeTabTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theSearchIconOpensTheSearchScreen() {
        AppTestKit.signIn(server)
        val main = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        while (shadowOf(main).nextStartedActivity != null) continue
        val icon = main.findViewById<View>(R.id.iv_home_search)
        assertTrue(icon.width > 0 && icon.height > 0)

        icon.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theNewPageListsTheServersRooms() {
        AppTestKit.signIn(server)
        val main = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        main.findViewById<ViewPager2>(R.id.vp_home).currentItem = 1 // 新人
        fun page() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HiltLiveSelectFragment>().singleOrNull()
        waitFor { (page()?.binding?.recyclerview?.childCount ?: 0) > 0 }
        assertEquals(listOf("Aurora", "Breeze", "Coral"), page()!!.liveList.map { it.host?.nickname })
    }

    @Test
    fun theHotListAsksForNoPageAfterTheLast() {
        AppTestKit.signIn(server)
        // The server's three rooms fit on one page.
        val page = runBlocking {
            LiveListPagingSource(JsonParser(Gson())).load(PagingSource.LoadParams.Refresh(null, 20, false))
        } as PagingSource.LoadResult.Page
        assertNull(page.prevKey)
        assertNull(page.nextKey)
    }
}
