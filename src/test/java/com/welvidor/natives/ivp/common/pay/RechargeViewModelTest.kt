package com.welvidor.natives.ivp.common.pay

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.tencent.mm.opensdk.modelpay.PayReq
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Recharge by WeChat: the order is made on the server and handed to WeChat's pay request; unpaid, it adds no coins. */
@RunWith(RobolectricTestRunner::class)
class RechargeViewModelTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aWeChatOrderStaysUnpaid() {
        val me = AppTestKit.signIn(server)
        val model = AppTestKit.viewModel(RechargeViewModel::class.java)

        model.pay(PayType.WX.value, 10)
        waitFor { model.wxRequest.value != null }
        assertEquals(PayReq::class.java, model.wxRequest.value!!.javaClass)
        val order = server.state.orders.values.single { it.uid == me.uid }
        assertFalse(order.paid)

        model.requestBalanceInfo()
        waitFor { model.balance.value != null }
        assertEquals(0L, model.amount.value)
    }
}
