package com.welvidor.ivp.core.cos

import android.app.Application
import android.net.Uri
import android.os.Looper
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.api.model.Credentials
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** An upload through COSManager lands in the object store (the local COS stand-in) under the app id's path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class COSManagerTest {
    @Test
    fun uploadStoresFileAndReportsItsUrl() {
        val context = RuntimeEnvironment.getApplication()
        val now = System.currentTimeMillis() / 1000
        val credential = Credential(
            null, Credentials("token", "id", "key"), "", now + 3600, "req", now - 10, "bucket-1",
        )
        val manager = COSManager(context, 1250000)
        manager.initService(credential)
        val src = File(context.cacheDir, "voice.mp3").apply { writeBytes(ByteArray(200_000) { (it % 251).toByte() }) }

        val done = CountDownLatch(1)
        var url: String? = null
        var lastPercent = -1
        var failed = false
        manager.upload(src.path, ServerBucket("bucket-1"), object : COSManager.OnUploadListener {
            override fun onProgress(percent: Int) {
                lastPercent = percent
            }

            override fun onComplete(accessUrl: String) {
                url = accessUrl
                done.countDown()
            }

            override fun onError() {
                failed = true
                done.countDown()
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertTrue("upload failed", !failed)

        val stored = File(Uri.parse(url).path!!)
        assertTrue(stored.path, stored.path.contains("/bucket-1/1250000/1250000-"))
        assertTrue(stored.name.endsWith(".mp3"))
        assertArrayEquals(src.readBytes(), stored.readBytes())
        assertEquals(100, lastPercent)
    }
}
