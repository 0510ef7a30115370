package com.welvidor.ivp.core.data.datastore

import androidx.datastore.core.CorruptionException
import com.welvidor.natives.emotion.LoggedInUserPrefs
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The logged-in user's prefs survive the DataStore serializer's write and read. */
class LoggedInUserPrefsStoreTest {
    private val serializer = LoggedInUserPreferencesSerializer()

    @Test
    fun prefsWrittenByTheSerializerReadBackTheSame() = runBlocking {
        val prefs = LoggedInUserPrefs.getDefaultInstance().toBuilder()
            .setUid(1042)
            .setImToken("im-token")
            .setBasicInfo(LoggedInUserPrefs.BasicInfo.newBuilder().setNickname("Mia").setVipLevel(3).setAuth(true).build())
            .setLoggedInInfo(LoggedInUserPrefs.LoggedInInfo.newBuilder().setShareEmceeId("77").setTeenagerMode(true).build())
            .setReturnInfo(
                LoggedInUserPrefs.ReturnInfo.newBuilder().setDesc("back")
                    .addAllReturnPrizes(listOf(LoggedInUserPrefs.ReturnInfo.ReturnPrize.newBuilder().setDesc("gift").setType(2).build()))
                    .build(),
            )
            .build()
        val out = ByteArrayOutputStream()
        serializer.writeTo(prefs, out)
        val read = serializer.readFrom(ByteArrayInputStream(out.toByteArray()))

        assertEquals(1042, read.uid)
        assertEquals("im-token", read.imToken)
        assertEquals("Mia", read.basicInfo.nickname)
        assertEquals(3, read.basicInfo.vipLevel)
        assertTrue(read.basicInfo.auth)
        assertEquals("77", read.loggedInInfo.shareHostId)
        assertTrue(read.loggedInInfo.teenagerMode)
        assertEquals("back", read.returnInfo.desc)
        assertEquals(2, read.returnInfo.returnPrizeList.single().type)
    }

    @Test(expected = CorruptionException::class)
    fun unreadableFileIsReportedAsCorruption() {
        runBlocking { serializer.readFrom(ByteArrayInputStream(byteArrayOf(0x0a, 0x7f, 0x01))) }
    }
}
