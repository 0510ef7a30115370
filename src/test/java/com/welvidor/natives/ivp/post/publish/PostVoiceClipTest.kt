package com.welvidor.natives.ivp.post.publish

import android.view.View
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * A voice clip recorded for a post (PublishPostActivity's voice input): it is uploaded with the
 * server's COS key (2483), then the post's audio bar shows it with its length and the post holds
 * the uploaded clip.
 */
@RunWith(RobolectricTestRunner::class)
class PostVoiceClipTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun anUploadedClipShowsOnTheAudioBar() {
        AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(PublishPostActivity::class.java).setup().get()
        val clip = File(activity.cacheDir, "voice.aac").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        activity.binding.voiceInput.onSendVoice!!(clip.path, 3_500L)
        waitFor { activity.binding.audioView.visibility == View.VISIBLE }

        assertEquals("3s", activity.binding.audioView.findViewById<TextView>(R.id.audio_duration).text.toString())
        val uploaded = File(activity.filesDir, "cos").walk().single { it.isFile }
        assertEquals(uploaded.name, activity.publishMedia!!.url.substringAfterLast('/'))
    }

    @Test
    fun stoppingARecordingLeavesAnEmptyPostUnpublishable() {
        AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(PublishPostActivity::class.java).setup().get()

        activity.binding.voiceInput.onRecording!!()
        activity.binding.voiceInput.onStopRecording!!()
        assertFalse(activity.binding.publish.isEnabled)
    }
}
