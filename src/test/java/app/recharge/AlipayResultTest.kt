package app.recharge

import app.di.AppTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The web page's Alipay recharge (BaseWebViewActivity's PaymentHost): the result string that the
 * Alipay SDK's pay answers is handed to RechargeViewModel.handleAlipayResult, which reads its
 * status (alipay.PayResult): 6001 (cancelled) fails, 8000 waits, and only 9000 counts as paid.
 */
@RunWith(RobolectricTestRunner::class)
class AlipayResultTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun RechargeViewModel.answer(status: String): String? {
        handleAlipayResult("resultStatus={$status};memo={};result={\"alipay_trade_app_pay_response\":{\"code\":\"$status\"}}")
        ShadowLooper.idleMainLooper()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun onlyAPaidAnswerCountsAsPaid() {
        AppTestKit.signIn(server)
        val model = AppTestKit.viewModel(RechargeViewModel::class.java)

        assertEquals("充值失败", model.answer("6001"))
        assertEquals("支付结果确认中，请稍候", model.answer("8000"))
        assertNull(model.paySuccess.value)

        assertEquals("充值成功", model.answer("9000"))
        assertEquals(true, model.paySuccess.value)
    }
}
