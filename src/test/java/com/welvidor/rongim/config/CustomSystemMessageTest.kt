package com.welvidor.rongim.config

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A system message crosses the wire with its extra kept and its [/uXXXX] escapes turned into the characters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomSystemMessageTest {
    @Test
    fun escapesArriveAsCharacters() {
        val extra = "{\"version\":\"2.0\",\"greeting\":0}"
        val sent = CustomSystemMessage.obtain("IMI001你好[/u1F600][/u41]", extra)

        val received = CustomSystemMessage(sent.encode())

        assertEquals("IMI001你好\uD83D\uDE00A", received.content)
        assertEquals(extra, received.extra)
    }
}
