package download

import androidx.appcompat.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import app.di.AppTestKit
import com.welvidor.natives.emotion.IvpSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.IvpServer

/**
 * The settings screen's update: the dialog's OK queues the offered APK with the download manager,
 * and once the download manager reports that download complete the package installer opens on it,
 * once; a failed download opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ApkUpdateInstallTest {
    private lateinit var server: IvpServer

    @Before
    fun start() {
        server = AppTestKit.startServer()
        AppTestKit.signIn(server)
    }

    @After
    fun stop() = AppTestKit.stop(server)

    private fun complete(screen: IvpSettingActivity, id: Long) {
        screen.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        ShadowLooper.idleMainLooper()
    }

    /** Taps the update item and the offered version's OK; the id the download manager gave. */
    private fun acceptUpdate(screen: IvpSettingActivity): Long {
        ShadowDialog.reset()
        screen.findViewById<View>(com.welvidor.natives.ivp.R.id.item_update).performClick()
        AppTestKit.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val manager = screen.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The queued download's id is recorded for the receiver.
        val id = screen.getSharedPreferences("downLoadList", Context.MODE_PRIVATE).all.keys.single().toLong()
        assertEquals(server.baseUrl() + "www/ivp/ivp-99.apk", shadowOf(shadowOf(manager).getRequest(id)).uri.toString())
        return id
    }

    @Test
    fun aCompletedUpdateOpensTheInstallerOnceAndAFailedOneNothing() {
        server.state.latestVersion = "99.0"
        server.state.latestVersionUrl = server.baseUrl() + "www/ivp/ivp-99.apk"
        val screen = Robolectric.buildActivity(IvpSettingActivity::class.java).setup().get()
        while (shadowOf(screen).nextStartedActivity != null) continue

        val id = acceptUpdate(screen)
        val manager = screen.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        shadowOf(shadowOf(manager).getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
        complete(screen, id)
        val install = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals(manager.getUriForDownloadedFile(id), install.data)
        // The same download reported again opens nothing more.
        complete(screen, id)
        assertNull(shadowOf(screen).nextStartedActivity)

        Thread.sleep(1100) // the item takes one tap a second
        val failed = acceptUpdate(screen)
        shadowOf(shadowOf(manager).getRequest(failed)).status = DownloadManager.STATUS_FAILED
        complete(screen, failed)
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
