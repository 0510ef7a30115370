/*
 * Runs as a suspending block in a coroutine scope. It waits for displayTime milliseconds, then
 * slides the text view up by the hint view's height while fading it to transparent, and finally
 * hides it.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.appcompat.widget.AppCompatTextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.milliseconds

// Waits for the display time, then slides the content up and fades it out.
internal class GiftLuminousHintFadeOut(
    private val displayTime: Long,
    private val bloggerContent: AppCompatTextView,
    private val view: GiftLuminousHintView,
    private val duration: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This wait can be cancelled; if the scope is cancelled here, the animation never starts
        // and the text stays as it was.
        delay(displayTime.milliseconds)
        // The height is read after the delay, so it is the hint view's size at that moment; a 120
        // px view moves the text to -120 px. GONE is set only in the end action, which runs when
        // the animation finishes normally.
        bloggerContent
            .animate()
            .alpha(0F)
            .translationY(-view.height.toFloat())
            .setDuration(duration)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction { bloggerContent.visibility = View.GONE }
            .start()
    }
}
