package com.welvidor.natives.ivp.post.publish

import android.Manifest
import android.view.ViewGroup
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.profile.media.UploadStatus
import com.welvidor.ivp.core.api.model.PublishMediaType
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import java.util.concurrent.TimeUnit
import media.MediaSelectBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The post editor's add-media button: a sheet offers local pictures or videos; the picture choice
 * closes the sheet and opens the picture picker.
 */
@RunWith(RobolectricTestRunner::class)
class PublishPostMediaPickTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun thePictureChoiceOpensThePicker() {
        AppTestKit.signIn(server)
        shadowOf(AppTestKit.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val editor = Robolectric.buildActivity(PublishPostActivity::class.java).setup().get()

        editor.binding.addMedia.performClick()
        waitFor { editor.supportFragmentManager.findFragmentByTag("MediaSelectBottomSheet")?.view != null }
        val sheet = editor.supportFragmentManager.findFragmentByTag("MediaSelectBottomSheet") as MediaSelectBottomSheet
        val choices = sheet.requireView() as ViewGroup
        assertEquals(listOf("选择本地图片", "选择本地视频"), (0 until choices.childCount).map { (choices.getChildAt(it) as TextView).text.toString() })

        // the picker ignores an open within 600 ms of the last one, and the framework's clock starts at 0
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        choices.getChildAt(0).performClick()
        waitFor { shadowOf(editor).peekNextStartedActivity() != null }
        assertTrue(shadowOf(editor).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib."))
        editor.supportFragmentManager.executePendingTransactions()
        assertEquals(null, editor.supportFragmentManager.findFragmentByTag("MediaSelectBottomSheet"))
    }

    @Test
    fun aFailedUploadIsDroppedBesideTheAddEntry() {
        AppTestKit.signIn(server)
        val editor = Robolectric.buildActivity(PublishPostActivity::class.java).setup().get()
        editor.mediaAdapter.add(0, MediaUiModel.Media(status = UploadStatus.ERROR, type = PublishMediaType.IMAGE))
        editor.updateAddEntry()

        PublishPostActivity.removeFailedMedia(editor)
        assertEquals(emptyList<Any>(), editor.mediaAdapter.data)
    }
}
