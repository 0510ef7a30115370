package com.welvidor.natives.ivp.mainpage.mine.circle

import android.widget.ProgressBar
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The circle screen shows the user's stars from the server (the likes and comments on the user's
 * posts) against the next level's; tapping the award background loads them again.
 */
@RunWith(RobolectricTestRunner::class)
class CircleInfoScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theScreenShowsTheStarsOfTheUsersPostsAndReloadsOnTap() {
        val me = AppTestKit.signIn(server)
        val screen = Robolectric.buildActivity(CircleInfoActivity::class.java).setup().get()
        val value = screen.findViewById<TextView>(R.id.circle_current_value)
        val progress = screen.findViewById<ProgressBar>(R.id.circle_level_progress)
        waitFor { ShadowLooper.idleMainLooper(); value.text == "0" }

        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=2469")
            .header("sessionId", server.state.openSession(me))
            .post("{\"cmd\":2,\"content\":\"hi\"}".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        server.state.posts.values.single().likes.addAll(1000..1159)
        screen.findViewById<android.view.View>(R.id.circle_award_bg).performClick()
        // 160 stars reach level 2 (150); level 3 needs 800.
        waitFor { ShadowLooper.idleMainLooper(); value.text == "160" }
        assertEquals(20, progress.progress)
    }
}
