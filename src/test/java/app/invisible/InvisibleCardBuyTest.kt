package app.invisible

import androidx.appcompat.app.AppCompatActivity
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The invisible card page (InvisibleCardFragment, InvisibleCardRequests): the card's status (2453)
 * labels the buy button with its price; a buy (2454) with too little gold is refused, one with
 * enough gold pays and shows the card's end time, which the page opened again shows too.
 */
@RunWith(RobolectricTestRunner::class)
class InvisibleCardBuyTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theCardIsBoughtOnlyWithEnoughGold() {
        val account = AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = InvisibleCardFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val buy = fragment.binding!!.buy
        waitFor { buy.text == "1000金豆/30天 立即购买" }

        buy.performClick()
        waitFor { ShadowToast.showedToast("余额不足") }

        account.balance = 1500
        buy.performClick()
        waitFor { ShadowToast.showedToast("购买成功") }
        ShadowLooper.idleMainLooper()
        assertEquals(500L, account.balance)
        assertEquals(false, buy.isEnabled)
        assertEquals(true, buy.text.startsWith("到期时间：20"))

        // Opened again, the page shows the running card's end time from its status.
        val again = InvisibleCardFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, again).commitNow()
        waitFor { again.binding!!.buy.text == buy.text }
    }
}
