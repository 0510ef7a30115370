package picker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.di.AppTestKit
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.ivp.R
import com.yalantis.ucrop.UCrop
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The settings screen's avatar: the source dialog offers the camera and the gallery; a picked
 * image, or a photo taken (kept in the cache), goes on to the square crop.
 */
@RunWith(RobolectricTestRunner::class)
class AvatarSourcePickTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun choose(activity: Activity, which: Int): Intent {
        activity.findViewById<View>(R.id.item_avatar).performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(listOf("拍照", "从相册选择"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        list.performItemClick(list.adapter.getView(which, null, list), which, list.adapter.getItemId(which))
        ShadowLooper.idleMainLooper()
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    @Suppress("DEPRECATION")
    private fun cropInput(activity: Activity): Uri =
        shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)!!

    @Test
    fun aPickedOrTakenImageGoesToTheCrop() {
        AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(IvpSettingActivity::class.java).setup().get()

        val gallery = choose(activity, 1)
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        val picked = Uri.fromFile(File(activity.cacheDir, "picked.jpg"))
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(picked, cropInput(activity))

        val camera = choose(activity, 0)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", photo))
        val taken = File(cropInput(activity).path!!)
        assertEquals(activity.cacheDir, taken.parentFile)
        assertTrue(taken.length() > 0)
    }
}
