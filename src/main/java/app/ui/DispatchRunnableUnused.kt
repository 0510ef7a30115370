package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.callback.CallbackHub
import app.chatroom.RoomMessageHandler
import app.decoration.ui.DecorationDetailFragment
import app.solsatix.SendGiftValueLimitDialog
import app.loader.ContentLoader
import app.loader.PagingState
import thread.BackgroundTask
import app.pending.PendingRunnable
import app.ui2.CommonUtils
import app.ui2.LogHolder
import app.ui2.ToastUtils
import com.welvidor.natives.emotion.IvpSplashActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackRunnerView
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackView
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity
import com.welvidor.natives.ivp.mainpage.search.SearchActivity
import com.welvidor.natives.ivp.mainpage.vip.VipActivity
import com.welvidor.rongim.message.MessageDialogActivity
import kotlin.math.ceil

/**
 * Another version's types of DispatchRunnable (a message dialog's
 * auto-dismiss, a callback hub run, a content pre-loader and paging counter, the VIP page's header
 * snap, a pending runnable, a background task), moved out of it: nothing constructs those types,
 * and the members they read exist nowhere.
 */
class DispatchRunnableUnused(private val type: Int, private val target: Any) : Runnable {
    /**
     * Shorthand for type 17, which calls invoke() on the hub.
     */
    constructor(runnable: CallbackHub) : this(17, runnable)
    override fun run() {
        when (type) {
            15 -> {
                // 自动关闭
                target as MessageDialogActivity
                target.autoDismiss()
            }
            17 -> {
                // 执行任务
                target as CallbackHub
                target.invoke()
            }
            18 -> {
                target as ContentLoader
                target.preLoader.load()
            }
            19 -> {
                target as PagingState
                target.pendingLoads -= 1
            }
            21 -> {
                // 滑动
                target as VipActivity
                target.autoScrolled = true
                val binding = target.binding
                // Snaps the header. With width 300 and right 100, it scrolls by 100 to hide the
                // header. With right 200, it scrolls by -100 to show it fully. When right equals
                // the width, nothing moves.
                val mHeaderView = binding.invisibleRight.getChildAt(0)
                val headerViewRight = mHeaderView.right
                val key = mHeaderView.measuredWidth
                if (headerViewRight != key) {
                    if (headerViewRight < key / 2) {
                        binding.invisibleRight.smoothScrollBy(headerViewRight, 0)
                    } else {
                        binding.invisibleRight.smoothScrollBy(-(key - headerViewRight), 0)
                    }
                }
                target.updateVisiblePrivileges()
            }
            25 -> {
                // runnable
                target as PendingRunnable
                target.runnable?.run()
                // Cleared after running so the same runnable fires at most once.
                target.runnable = null
            }
            26 -> {
                // background
                target as BackgroundTask
                target.process()
            }
        }
    }
}
