@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.task

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.BeaconEventReporter
import app.chat6.NorsatiaChatFragment
import app.splash.SplashActivityBase
import app.splash.checkServerUrls
import app.ui2.CommonUtils
import app.ui2.LogHolder
import app.ui2.ToastUtils
import beacon.BeaconConstants
import channel.ChannelReader
import com.welvidor.natives.emotion.IvpSplashActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import com.welvidor.natives.ivp.post.publish.PublishPostActivity
import com.umeng.commonsdk.statistics.common.DeviceConfig
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.launch
import loadmore.LoadMoreState
import login.ComposeDialogFragment

/**
 * Another version's types 8 (post detail scroll), 12 (load-more reset) and 13 (the login prompt
 * dialog's dismissal) of ActionRunnable, moved
 * out of it: nothing in the app constructs them (only PostDetailCallback, which nothing
 * constructs, names type 8).
 */
class ActionRunnableUnused(
    val type: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        when(type){
            8 -> {
                (target as PostDetailActivity).binding.rvDetailContent.i(View.FOCUS_DOWN)
            }
            12 -> {
                val lifecycleAwareRunnable = target as LoadMoreState
                // loading is cleared before refresh is called.
                lifecycleAwareRunnable.loading = false
                lifecycleAwareRunnable.refresh()
            }
            // dismissAllowingStateLoss does not throw when the fragment's state is already saved.
            13 -> {
                (target as ComposeDialogFragment).dismissAllowingStateLoss()
            }
        }
    }
}
