package com.welvidor.natives.ivp.post.publish

import android.app.Activity
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import app.di.AppTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** A post's audio row (PostAudioView): the player of a clip it played is released when the row leaves the window; a clip that cannot be prepared never shows as playing. */
@RunWith(RobolectricTestRunner::class)
class PostAudioViewTest {
    @After
    fun stop() = AppTestKit.reset()

    @Test
    fun aPlayedClipsPlayerIsReleasedWhenTheRowIsDetached() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/clip.aac"), ShadowMediaPlayer.MediaInfo(3_000, 0))
        var player: MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = PostAudioView(activity).also { activity.setContentView(it) }

        view.preparePlayer("/clip.aac")
        (view.parent as ViewGroup).removeView(view)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun aClipThatCannotBePreparedIsNotShownPlayingOnTheNextTap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = PostAudioView(activity).also { activity.setContentView(it) }
        var playing: Boolean? = null
        view.onPlaying = { playing = it }
        view.bindAudio("/missing.aac", 3_000) // no media at this path: preparing it fails
        val play = view.findViewById<View>(com.welvidor.natives.ivp.R.id.play_button)
        play.performClick()
        play.performClick()
        assertEquals(false, playing)
    }
}
