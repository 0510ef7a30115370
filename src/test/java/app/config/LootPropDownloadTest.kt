package app.config

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The loot activity's animation that the login asks for (UserCache.downloadLootProp): its package is
 * fetched from the static host and unpacked where the login and the room look for aid/aid.ExportJson,
 * and the package itself is deleted.
 */
@RunWith(RobolectricTestRunner::class)
class LootPropDownloadTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun thePackageIsFetchedAndUnpacked() {
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use {
            it.putNextEntry(ZipEntry("7/7.ExportJson"))
            it.write("{\"armature_data\":[]}".toByteArray())
            it.closeEntry()
        }
        server.state.uploads["images/gift_show_mobile_2/game_loot_prop/7.zip"] = zip.toByteArray()

        UserCache.downloadLootProp(7)
        val json = File(UserCache.lootPropPath + "7/7.ExportJson")
        waitFor { json.exists() }
        assertEquals("{\"armature_data\":[]}", json.readText())
        assertFalse(File(UserCache.lootPropPath + "7.zip").exists())
    }
}
