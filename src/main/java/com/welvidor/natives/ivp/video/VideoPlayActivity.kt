/*
 * Shows one video full screen in a hosted fragment and, when the launch intent asks for it,
 * measures how long the screen stayed open. onCreate reads the URL and flag, restores or sets the
 * start time, and adds the fragment only on a fresh start. onSaveInstanceState keeps the start
 * time across recreation, and onDestroy posts a VideoPlayEvent carrying the elapsed milliseconds,
 * or 0 when timing is off.
 */
package com.welvidor.natives.ivp.video

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.welvidor.ivp.core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.event.VideoPlayEvent
import org.greenrobot.eventbus.EventBus
import app.ui2.WindowUtils as StatusBarHelper
import unnamed.VideoPlayFragment

@Route(path = "/app/activity/video_play")
class VideoPlayActivity : BaseActivity() {

    private var videoUrl: String? = null
    private var countDuration = false
    private var startTimeMillis = 0L

    override fun beforeOnCreate() {
        unLightStatusBar()
        StatusBarHelper.setStatusBarColor(this, Color.BLACK)
    }

    override fun getLayoutId(): Int = R.layout.activity_video_play

    private fun showVideoFragment() {
        // Throws if the intent had no URL extra, so every launch must supply KEY_VIDEO_URL.
        val fragment = VideoPlayFragment.newInstance(videoUrl!!)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.video_container, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoUrl = intent.getStringExtra(KEY_VIDEO_URL)
        countDuration = intent.getBooleanExtra(KEY_COUNT_DURATION, false)
        if (countDuration) {
            // On recreation the saved start time is reused, so a rotation does not reset the
            // measured duration.
            startTimeMillis = savedInstanceState?.getLong(KEY_START_TIME, System.currentTimeMillis())
                ?: System.currentTimeMillis()
        }
        // After recreation the fragment manager restores the existing fragment, so adding again
        // would stack a second player.
        if (savedInstanceState == null) {
            showVideoFragment()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_START_TIME, startTimeMillis)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Example: opened at 10000 ms and destroyed at 25000 ms gives 15000; with timing off it is
        // 0.
        val duration = if (countDuration) System.currentTimeMillis() - startTimeMillis else 0L
        EventBus.getDefault().post(VideoPlayEvent(false, duration))
    }

    companion object {

        private const val KEY_VIDEO_URL = "video_url"
        private const val KEY_COUNT_DURATION = "count_duration"
        private const val KEY_START_TIME = "start_time_millis"

        /**
         * Sets only the URL, so screens opened here never time their duration and report 0.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, VideoPlayActivity::class.java)
                .putExtra(KEY_VIDEO_URL, url)
            context.startActivity(intent)
        }
    }
}
