package app.discover

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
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

/** The discover screens brought in for issue 42: the nearby users list and the fishing game's page. */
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
}
