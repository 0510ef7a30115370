/*
 * Creates a JankStats tracker for each activity: the activity's window and a frame listener are
 * passed to createAndTrack, and the listener logs only frames marked as jank. Tracking starts as
 * soon as JankStats is built, so it runs from the moment something injects it.
 */
package com.welvidor.natives.ivp.di

import android.app.Activity
import android.util.Log
import android.view.Window
import androidx.metrics.performance.FrameData
import androidx.metrics.performance.JankStats
import androidx.metrics.performance.JankStats.OnFrameListener
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Provide [JankStats] module.
 */
@Module
@InstallIn(ActivityComponent::class)
object JankStatsModule {

    @Provides
    fun provideWindow(activity: Activity): Window = activity.window

    @Provides
    fun provideOnFrameListener(): OnFrameListener =
        OnFrameListener { frameData ->
            logFrame(frameData)
        }

    @Provides
    fun provideJankStats(window: Window, frameListener: OnFrameListener): JankStats {
        return JankStats.createAndTrack(window, frameListener)
    }

    /**
     * Frames that are not jank are dropped, so logs contain only slow frames at verbose level.
     */
    private fun logFrame(frameData: FrameData) {
        if (frameData.isJank) {
            Log.v("Ivp Jank", frameData.toString())
        }
    }
}
