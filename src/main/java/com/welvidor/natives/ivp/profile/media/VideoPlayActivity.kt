/*
 * Full-screen video player reached through the router path. It takes the URL from the intent and
 * hosts VideoPlayFragment in video_container. When destroyed, it posts a VideoPlayEvent carrying
 * how long it was open, or 0 when timing was not requested.
 */
package com.welvidor.natives.ivp.profile.media

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.event.VideoPlayEvent
import org.greenrobot.eventbus.EventBus
import unnamed.VideoPlayFragment
import app.ui2.WindowUtils

@Route(path = "/app/activity/video_play")
class VideoPlayActivity : BaseActivity() {
    private var videoUrl: String? = null
    private var countDuration = false
    private var startTimeMillis: Long = 0

    override fun beforeOnCreate() {
        unLightStatusBar()
        WindowUtils.setSystemBarStyle(this, Color.BLACK)
    }

    override fun getLayoutId(): Int = R.layout.activity_video_play

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets
    ): WindowInsetsCompat {
        // Only the top inset becomes padding, and returning CONSUMED stops the insets from
        // reaching child views.
        contentView.setPadding(
            contentView.paddingLeft,
            persistentInsets.top,
            contentView.paddingRight,
            contentView.paddingBottom
        )
        return WindowInsetsCompat.CONSUMED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoUrl = intent.getStringExtra("video_url")
        countDuration = intent.getBooleanExtra("count_duration", false)
        if (countDuration) {
            // Marks the start of the measured span, taken before the fragment is added.
            startTimeMillis = System.currentTimeMillis()
        }
        // A missing "video_url" extra throws here.
        val url = videoUrl!!
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second player.
        if (savedInstanceState != null) return
        val videoPlayFragment = VideoPlayFragment()
        videoPlayFragment.arguments = Bundle().apply {
            putString("video_url", url)
            putInt("index", 0)
        }
        supportFragmentManager.beginTransaction().add(
            R.id.video_container,
            videoPlayFragment
        ).commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Elapsed milliseconds since onCreate when counting was requested, otherwise 0.
        val duration = if (countDuration) System.currentTimeMillis() - startTimeMillis else 0L
        EventBus.getDefault().post(VideoPlayEvent(false, duration))
    }
}
