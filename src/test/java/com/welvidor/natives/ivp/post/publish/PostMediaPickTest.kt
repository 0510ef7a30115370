package com.welvidor.natives.ivp.post.publish

import android.Manifest
import android.view.ViewGroup
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import media.MediaSelectBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Adding a picture to a post (PublishPostActivity's add button, then "选择本地图片") without the
 * media read permission: the app asks for it and opens no picker (the granted path is
 * PublishPostMediaPickTest's).
 */
@RunWith(RobolectricTestRunner::class)
class PostMediaPickTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun pickPicture(activity: PublishPostActivity) {
        // the picker ignores an open within 600 ms of the last one, and the framework's clock starts at 0
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.binding.addMedia.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("MediaSelectBottomSheet") as MediaSelectBottomSheet
        waitFor { sheet.view != null }
        val row = (sheet.requireView() as ViewGroup).getChildAt(0)
        row.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun withoutTheMediaPermissionThePermissionIsAskedFor() {
        AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(PublishPostActivity::class.java).setup().get()
        val shadow = shadowOf(activity)

        pickPicture(activity)
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadow.lastRequestedPermission?.requestedPermissions?.single())
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.nextStartedActivity?.action)
        assertNull(shadow.nextStartedActivity)
    }
}
