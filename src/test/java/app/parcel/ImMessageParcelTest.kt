package app.parcel

import android.app.Application
import android.os.Parcel
import com.welvidor.rongim.config.CustomSystemMessage
import com.welvidor.rongim.config.SignalMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's own IM message contents cross a Parcel (as the IM client hands messages between its
 * processes): each type's CREATOR reads back its own type with its fields in the order they were written.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImMessageParcelTest {

    @Test
    fun signalAndSystemMessagesReadBackAsTheirOwnTypes() {
        val signal = SignalMessage.obtain("call", "{\"room\":1}").apply {
            isDestruct = true
            destructTime = 30L
        }
        val system = CustomSystemMessage.obtain("notice", "{\"version\":\"2.0\"}")
        val parcel = Parcel.obtain()
        signal.writeToParcel(parcel, 0)
        system.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        val signalBack = SignalMessage.CREATOR.createFromParcel(parcel)
        val systemBack = CustomSystemMessage.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertTrue(signalBack is SignalMessage)
        assertEquals(listOf("call", "{\"room\":1}"), listOf(signalBack.content, signalBack.extra))
        assertTrue(signalBack.isDestruct)
        assertEquals(30L, signalBack.destructTime)
        assertTrue(systemBack is CustomSystemMessage)
        assertEquals(listOf("notice", "{\"version\":\"2.0\"}"), listOf(systemBack.content, systemBack.extra))
    }
}
