package download

import android.content.Intent
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.mainpage.decoration.DecorationActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.IvpServer

/**
 * The decoration screen's chat-border page (MessageBorderFragment, all borders): each border's zip
 * that the server's list names is downloaded into the border folder and unpacked there, where the
 * chat looks for the border's image.
 */
@RunWith(RobolectricTestRunner::class)
class MessageBorderDownloadTest {
    private val server: IvpServer = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theListedBordersZipIsFetchedAndUnpacked() {
        AppTestKit.signIn(server)
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use {
            it.putNextEntry(ZipEntry("3/border.png"))
            it.write("gold border".toByteArray())
            it.closeEntry()
        }
        server.state.uploads["msg_border/3.zip"] = zip.toByteArray()
        server.state.borderCatalog.add(arrayOf(3, "Gold"))

        // The third tab of a plain user's decorations is the chat border page.
        Robolectric.buildActivity(DecorationActivity::class.java,
            Intent(AppTestKit.app, DecorationActivity::class.java).putExtra("index", 2)).setup()
        val border = File(CommonData.msgBorderDir + "3/border.png")
        waitFor { border.exists() && border.length() == 11L }
        assertEquals("gold border", border.readText())
    }
}
