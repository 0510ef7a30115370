package app.chat6

import android.widget.TextView
import androidx.core.os.bundleOf
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import com.welvidor.rongim.greeting.GreetingSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The audience card's seal dialog: the great option picks the 2000-bean price, the common one the 400-bean price. */
@RunWith(RobolectricTestRunner::class)
class SealDialogPriceTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun thePriceOptionsPickTheirPrice() {
        AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get()
        val dialog = SealDialogFragment().apply { arguments = bundleOf("userId" to 10001, "nickname" to "Aurora") }
        dialog.show(activity.supportFragmentManager, null)
        waitFor { dialog.view != null }
        val view = dialog.requireView()
        val bean = view.findViewById<TextView>(R.id.tv_userinfo_seal_bean)
        assertEquals("（400 金豆）", bean.text.toString())

        view.findViewById<TextView>(R.id.tv_userinfo_seal_great).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("（2000 金豆）", bean.text.toString())
        assertEquals(2, dialog.selectedPrice)
        view.findViewById<TextView>(R.id.tv_userinfo_seal_common).performClick()
        assertEquals("（400 金豆）", bean.text.toString())
        assertEquals(0, dialog.selectedPrice)
    }
}
