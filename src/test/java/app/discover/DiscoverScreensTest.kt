package app.discover

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.video.VideoListActivity
import org.robolectric.shadows.ShadowDialog
import java.io.File
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.ListView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.game.FishWebViewActivity
import com.welvidor.rongim.R
import com.welvidor.rongim.nearby.NearbyListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The discover screens: the nearby users list, the fishing game's page and the video list. */
@RunWith(RobolectricTestRunner::class)
class DiscoverScreensTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theNearbyListShowsTheLocatedUsersNearestFirst() {
        val me = AppTestKit.signIn(server)
        val far = server.state.newUser()
        val near = server.state.newUser()
        server.state.locations[far.uid] = doubleArrayOf(31.30, 121.50)
        server.state.locations[near.uid] = doubleArrayOf(31.231, 121.47)
        shadowOf(AppTestKit.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(AppTestKit.app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 31.23
            longitude = 121.47
            time = 1
        })

        val screen = Robolectric.buildActivity(NearbyListActivity::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.nearby_list)
        waitFor { list.adapter?.count == 2 }
        assertEquals("${near.nickname} · Lv.${near.level} · 111米", list.adapter.getItem(0))
        assertTrue((list.adapter.getItem(1) as String).startsWith(far.nickname))
        assertEquals(31.23, server.state.locations.getValue(me.uid)[0], 0.0)
    }

    @Test
    fun theFishPageLoadsItsUrlAndThePageClosesIt() {
        val url = server.baseUrl() + "buyu/index.html"
        val intent = Intent(AppTestKit.app, FishWebViewActivity::class.java).putExtra("actUrl", url)
        val screen = Robolectric.buildActivity(FishWebViewActivity::class.java, intent).setup().get()
        assertEquals(url, screen.webView.url)
        screen.JsBridge().onBuyuExit()
        assertTrue(screen.isFinishing)
    }

    private fun videoScreen(): Pair<VideoListActivity, RecyclerView> {
        val screen = Robolectric.buildActivity(VideoListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(com.welvidor.natives.ivp.R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return screen to list
    }

    @Test
    fun theVideoListShowsTheVideosAndDeletesOne() {
        val me = AppTestKit.signIn(server)
        for (id in 1..2) server.state.videos.getOrPut(me.uid) { java.util.concurrent.CopyOnWriteArrayList() }
            .add(stubs.server.Call.obj("id", id, "accessUrl", "file:///v$id.mp4", "status", id - 1))
        val (screen, list) = videoScreen()
        // the add tile ahead of the two videos
        waitFor { list.adapter?.itemCount == 3 }
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(1).findViewById<Button>(com.welvidor.natives.ivp.R.id.video_delete).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { server.state.videos.getValue(me.uid).size == 1 && list.adapter?.itemCount == 2 }
        assertEquals(2, server.state.videos.getValue(me.uid)[0].get("id").asInt)
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun aPickedVideoIsUploadedAndPublished() {
        val me = AppTestKit.signIn(server)
        val (screen, _) = videoScreen()
        waitFor { screen.findViewById<View>(com.welvidor.natives.ivp.R.id.non_video_layout).isShown }
        screen.findViewById<Button>(com.welvidor.natives.ivp.R.id.video_add).performClick()
        val sheet = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        ((sheet as android.view.ViewGroup).getChildAt(0) as android.widget.TextView).apply { assertEquals("选择本地视频", text) }.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        val video = File(AppTestKit.app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048)) }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        waitFor { server.state.videos[me.uid]?.size == 1 }
        assertEquals(0, server.state.videos.getValue(me.uid)[0].get("status").asInt)
    }
}
