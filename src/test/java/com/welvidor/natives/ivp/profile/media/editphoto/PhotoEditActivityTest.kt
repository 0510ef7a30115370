package com.welvidor.natives.ivp.profile.media.editphoto

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.IntentCompat
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The photo editor opened on a picture (not from a post) shows the crop step; its done button
 * hands the cropped picture back as the editor's result and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoEditActivityTest {

    @After
    fun reset() = AppTestKit.reset()

    @Test
    fun theCropStepHandsBackTheCroppedPicture() {
        val source = File(AppTestKit.app.cacheDir, "photo.png")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", source)
        val intent = Intent(AppTestKit.app, PhotoEditActivity::class.java).putExtra("photo_source", source.path)
        val activity = Robolectric.buildActivity(PhotoEditActivity::class.java, intent).setup().get()

        activity.findViewById<View>(R.id.crop_done).performClick()
        waitFor { activity.isFinishing }
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val result = IntentCompat.getParcelableExtra(shadow.resultIntent, "edit_result", PhotoEditResult::class.java)!!
        assertEquals(PhotoEditType.CROP, result.type)
        assertArrayEquals(source.readBytes(), File(result.path).readBytes())
    }
}
