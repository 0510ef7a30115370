package connection

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.rongim.config.RongConnectionManager
import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus
import io.rong.imlib.RongCoreClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The IM connection of the signed-in user (RongConnectionManager, as the app component builds it):
 * the IM token is fetched from the server (2349) and the IM client connects as that user; the
 * status holder follows the client.
 */
@RunWith(RobolectricTestRunner::class)
class ImConnectTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        RongCoreClient.getInstance().logout()
        AppTestKit.stop(server)
    }

    @Test
    fun theServersTokenConnectsTheUser() {
        val me = AppTestKit.signIn(server)
        val manager = AppTestKit.component.rongConnectionManager.get() as RongConnectionManager

        runBlocking { manager.connectWithToken("stored-token") }
        waitFor { ConnectionStatusHolder.connectionStatus.value == ConnectionStatus.CONNECTED }
        assertEquals(me.uid.toString(), RongCoreClient.getInstance().currentUserId)

        RongCoreClient.getInstance().logout()
        waitFor { ConnectionStatusHolder.connectionStatus.value == ConnectionStatus.SIGN_OUT }
    }
}
