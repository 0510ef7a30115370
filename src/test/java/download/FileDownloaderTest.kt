package download

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.live.animation.FileDownloader
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo
import com.welvidor.natives.ivp.common.util.Updatable
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.IvpServer

/**
 * The room animations' file download: a file already on disk counts as done, the others are
 * fetched from the server, each on its own thread, and the listener hears once all are in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileDownloaderTest {
    private val server = IvpServer.start(0)

    @After
    fun stop() = server.stop()

    private fun info(url: String, file: File) = FileDownloadInfo().apply { this.url = url; path = file.path }

    @Test
    fun fetchesMissingFilesAndTellsTheListenerOnce() {
        val dir = ApplicationProvider.getApplicationContext<Application>().cacheDir
        val present = File(dir, "anim/present.svga").apply { parentFile!!.mkdirs(); writeText("old") }
        val missing = File(dir, "anim/gift_7.svga")
        val bytes = ByteArray(20_000) { (it % 251).toByte() }
        server.state.uploads["gift_7.svga"] = bytes

        var updates = 0
        val downloader = FileDownloader(Updatable { updates++ })
        downloader.downloads.add(info(server.baseUrl() + "www/ivp/present.svga", present))
        downloader.downloads.add(info(server.baseUrl() + "www/ivp/gift_7.svga", missing))
        downloader.startDownloads()

        val end = System.currentTimeMillis() + 10_000
        while (updates == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        assertEquals(1, updates)
        assertArrayEquals(bytes, missing.readBytes())
        assertEquals("old", present.readText())
        assertFalse(File(missing.path + ".tmp").exists())
        assertEquals(listOf(1, 1), downloader.downloads.map { (it as FileDownloadInfo).state })
    }
}
