package app.recharge

import androidx.lifecycle.viewModelScope
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.ivp.core.UiText
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The recharge panel's first load (BaseRechargeDialogFragment runs loadRechargeStatus once): the
 * pay ways the server takes orders for, and for a user who has not recharged, the first-recharge
 * packs with their items named and pictured.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRechargeViewModelTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun thePanelLoadsThePayWaysAndTheFirstRechargePacks() {
        AppTestKit.signIn(server)
        val model = AppTestKit.viewModel(FirstRechargeViewModel::class.java)

        model.viewModelScope.launch { model.loadRechargeStatus() }
        waitFor { model.packInfoList.value != null }

        val ways = model.chargeTypeFlow.value!!.isDisplay!!.single()
        assertEquals("1", ways.wxPay)
        assertEquals("1", ways.zfbPay)
        val packs = model.packInfoList.value!!
        assertEquals(listOf(10, 30, 68, 100), packs.map { it.price })
        val rose = packs[0].list[1]
        assertEquals(UiText.DynamicString("Rose"), rose.name)
        assertEquals(10, rose.num)
        assertTrue(rose.icon.isNotEmpty())
        assertTrue(packs[0].list[0].resId != 0)
    }
}
