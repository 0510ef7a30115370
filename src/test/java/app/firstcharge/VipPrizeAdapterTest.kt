package app.firstcharge

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.fragment.SuperPack
import com.welvidor.natives.ivp.common.fragment.SuperUIModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The first-charge dialog's super-value list: one row per level, VIP1 to VIP10 and SVIP, each with
 * its original and current price from the price arrays and a button after its buy state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipPrizeAdapterTest {
    private val context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    @Test
    fun everyLevelUpToSvipShowsItsPricesAndBuyState() {
        val states = arrayListOf(1, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1)
        val packs = MutableList(11) { SuperPack(it, 1, mutableListOf(), 0L, it + 1) }
        val adapter = VipPrizeAdapter(context, SuperUIModel(packs, states, 2, 0))
        val parent = FrameLayout(context)

        val rows = (0 until adapter.count).map { adapter.getView(it, null, parent) }

        assertEquals(11, rows.size)
        val svip = rows.last()
        assertEquals("SVIP", svip.findViewById<TextView>(R.id.item_title_tv).text.toString())
        assertEquals("1024000", svip.findViewById<TextView>(R.id.prize_origin_tv).text.toString())
        assertEquals("614400", svip.findViewById<TextView>(R.id.prize_now_tv).text.toString())
        assertEquals("不可购买", svip.findViewById<TextView>(R.id.gain_gift_pkg_item_btn).text.toString())
        assertEquals("已购买", rows[0].findViewById<TextView>(R.id.gain_gift_pkg_item_btn).text.toString())
        assertEquals("购买", rows[1].findViewById<TextView>(R.id.gain_gift_pkg_item_btn).text.toString())
    }
}
