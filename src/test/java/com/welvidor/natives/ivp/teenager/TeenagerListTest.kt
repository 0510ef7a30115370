package com.welvidor.natives.ivp.teenager

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.ivp.core.api.model.TeenagerModeListItem
import com.welvidor.natives.emotion.R
import com.welvidor.natives.emotion.SimpleLiveActivity
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import teenager.TeenagerModeContentViewModel

/**
 * The teenager page that the password screen's OpenSuccess opens (TeenagerModeMainActivity) lists the
 * teenager content (2472) that its view model fetches once the server's time (2471) is outside the
 * night window; a stream item's cover opens SimpleLiveActivity with its url.
 */
@RunWith(RobolectricTestRunner::class)
class TeenagerListTest {
    private val server = AppTestKit.startServer()
    private val zone = TimeZone.getDefault()

    @After
    fun stop() {
        TimeZone.setDefault(zone)
        AppTestKit.stop(server)
    }

    @Test
    fun theTeenagerPageListsTheContentItFetchedAndAStreamItemPlays() {
        // Content is fetched only outside 22:00 to 06:00: this machine's clock is read at midday
        val hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - hour)))
        AppTestKit.signIn(server)
        server.state.teenagerContent.add(arrayOf("科普直播", 1, "http://localhost/live/7.flv", ""))

        val intent = Intent(AppTestKit.app, TeenagerModeMainActivity::class.java)
        val page = Robolectric.buildActivity(TeenagerModeMainActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(page)[TeenagerModeContentViewModel::class.java]
        waitFor { model.content.value != null }
        val content = model.content.value!!.contentList
        assertEquals(listOf(TeenagerModeListItem("科普直播", 1, "http://localhost/live/7.flv", "")), content)

        val list = page.findViewById<RecyclerView>(R.id.video_list)
        waitFor { list.childCount == content.size }
        assertEquals(content, page.listAdapter.getData())
        list.getChildAt(0).findViewById<View>(R.id.cover).performClick()
        val started = shadowOf(page).nextStartedActivity
        assertEquals(SimpleLiveActivity::class.java.name, started.component!!.className)
        assertEquals("http://localhost/live/7.flv", started.getStringExtra("play_url"))
    }
}
