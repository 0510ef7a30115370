package com.welvidor.natives.ivp.common.http

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The app's network layer against the local server: RtHttp's requests (header and parameter
 * interceptors) go as the logged-in user, a server error code is handled as ApiSubscriber says, and
 * a call of core's IM service (NetManager's Retrofit with its interceptors) reaches the IM server.
 */
@RunWith(RobolectricTestRunner::class)
class NetManagerServerTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun send(acid: Int, params: HashMap<String, Any>, onNext: (JSONObject) -> Unit) {
        RtHttp.getInstance().setObservable(MobileApiToJSON.sendJsonEnvelope(params, acid))
            .subscribe(object : ApiSubscriber<Any>() {
                override fun onNext(t: Any) = onNext(t as JSONObject)
            })
    }

    @Test
    fun requestsGoAsTheUserAndErrorCodesAreToldAsApiSubscriberSays() {
        val me = AppTestKit.signIn(server)
        MobileApiToJSON.initNetworkApi()
        var info: JSONObject? = null
        send(1005, hashMapOf()) { info = it }
        waitFor { info != null }
        assertEquals(me.uid, info!!.getInt("zUserId"))

        // A guard costs more than the empty balance: the server answers 10431.
        val room = server.state.rooms.values.first()
        send(2380, hashMapOf("roomId" to room.roomId, "num" to 1)) { fail("paid without coins") }
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(AppTestKit.app.getString(R.string.imi_const_tip_charge), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun imServiceSendsAPrivateMessageThroughTheImServer() {
        val me = AppTestKit.signIn(server)
        val friend = server.state.newUser()
        val reply = runBlocking { NetManager.imService.sendMessage(friend.uid.toString(), "hi", me.uid, 0, 0) }
        assertEquals(0, reply.data.result)
        val sent = server.state.messages.last()
        assertEquals(listOf(me.uid, friend.uid, "hi"), listOf(sent.from, sent.to, sent.text))
    }
}
