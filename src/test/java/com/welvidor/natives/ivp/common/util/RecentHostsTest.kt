package com.welvidor.natives.ivp.common.util

import android.content.Intent
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The hosts the user last watched, kept per partition in the app's files (FocusList_Divide1 for the
 * first), newest first: entering a live room reads the saved list (FileUtil.readList) and writes it
 * back with the room's host in front.
 */
@RunWith(RobolectricTestRunner::class)
class RecentHostsTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun enteringARoomPutsItsHostInFrontOfTheSavedHosts() {
        AppTestKit.signIn(server)
        val file = File(AppTestKit.app.filesDir, "FocusList_Divide1")
        ObjectOutputStream(file.outputStream()).use { it.writeObject(arrayListOf(5, 7, 9)) }
        val host = server.state.room("10001").hostUid

        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup()

        fun saved() = ObjectInputStream(file.inputStream()).use { it.readObject() }
        waitFor { saved() != listOf(5, 7, 9) }
        assertEquals(listOf(host, 5, 7, 9), saved())
    }
}
