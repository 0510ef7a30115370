package com.welvidor.natives.ivp.mainpage.decoration

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import kotlinx.coroutines.job
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The decoration screen's recharge banner (DecorationViewModel's decoration banner, 2487): shown
 * to a user who has not recharged once the banner loads, and hidden for one who has.
 */
@RunWith(RobolectricTestRunner::class)
class DecorationBannerTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theBannerShowsOnlyToAUserWhoHasNotRecharged() {
        val account = AppTestKit.signIn(server)
        account.recharged = 10
        val paid = Robolectric.buildActivity(DecorationActivity::class.java).setup().get()
        val model = ViewModelProvider(paid)[DecorationViewModel::class.java]
        waitFor { model.viewModelScope.coroutineContext.job.children.none() }
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, paid.binding.rechargeBannerView.visibility)

        account.recharged = 0
        val unpaid = Robolectric.buildActivity(DecorationActivity::class.java).setup().get()
        waitFor { unpaid.binding.rechargeBannerView.visibility == View.VISIBLE }
    }
}
