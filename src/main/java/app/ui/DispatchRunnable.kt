/*
 * Runs one of several deferred UI actions on a single target object, picking the action by the
 * integer type given at construction. Each branch casts target to the class its code expects, so
 * the type and target passed in must belong together or run() fails with ClassCastException. Being
 * a plain Runnable, it runs wherever and whenever the caller posts it, and most branches touch
 * views, dialogs or windows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.chatroom.RoomMessageHandler
import app.decoration.ui.DecorationDetailFragment
import app.solsatix.SendGiftValueLimitDialog
import app.ui2.CommonUtils
import app.ui2.LogHolder
import app.ui2.ToastUtils
import com.welvidor.natives.emotion.IvpSplashActivity
import com.welvidor.natives.ivp.chatroom.ui.LiveBroadcastAnimationListener
import com.welvidor.natives.ivp.chatroom.ui.LiveBroadcastView
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackRunnerView
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackView
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity
import com.welvidor.natives.ivp.mainpage.search.SearchActivity
import kotlin.math.ceil

/**
 * type selects the branch in run(); target is held as Any and cast only inside that branch.
 */
class DispatchRunnable(private val type: Int, private val target: Any) : Runnable {

    override fun run() {
        // Only codes 0, 1, 2, 8, 13, 14, 20, 23, 24 and 28 have their own branch; every other
        // value reaches else and is treated as an IvpFamilyHomeActivity.
        when (type) {
            0 -> {
                // LiveGiftTrackRunnerView
                target as LiveGiftTrackRunnerView
                target.animator?.start()
                // delay is the fraction (iconSize + viewWidth) / (screenWidth + viewWidth) of an
                // 8000 ms span, with the division done before the multiply, then rounded up to
                // whole milliseconds by ceil.
                val delay = ceil(target.run {
                    val duration = 8000
                    (iconSize + viewWidth) / (screenWidth + viewWidth) * duration.toDouble()
                }).toLong()
                LogHolder.logger.i()
                // With a null timer nothing is scheduled and only the animator started above runs.
                target.timer?.schedule(ActionTimerTask(0, target), delay)
            }
            1 -> {
                // LiveGiftTrackView
                target as LiveGiftTrackView
                val activity = target.activity
                // A runner is built only while the host activity exists and is not finishing;
                // runnerPending is reset to false on both paths.
                if (activity != null && !activity.isFinishing) {
                    target.runnerCount += 1
                    // currentBean!! requires a current item to be set on the track before this
                    // runs.
                    val runnerView = LiveGiftTrackRunnerView(target.context, target, target.currentBean!!)
                    target.runnerView = runnerView
                    // If trackLayout is null the runner is still created and animated, just never
                    // attached.
                    target.trackLayout?.addView(runnerView)
                    target.runnerPending = false
                    runnerView.startAnimation()
                } else {
                    target.runnerPending = false
                }
            }
            2 -> {
                // 显示软键盘
                target as SearchActivity
                val imm = target.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is requested for whichever view holds focus at the moment this
                // runs.
                imm.showSoftInput(target.currentFocus, InputMethodManager.SHOW_IMPLICIT)
            }
            8 -> {
                // 显示自定义限额输入框并请求焦点
                target as SendGiftValueLimitDialog
                // _binding!! requires the dialog's view to still exist when this runs.
                target._binding!!.customLimitLayout.visibility = View.VISIBLE
                CommonUtils.requestFocusSafely(target._binding!!.customLimitEditor)
            }
            13 -> {
                // 从父布局移除
                target as AppCompatTextView
                // The safe cast leaves parent null when the view is detached, so removal becomes a
                // no-op.
                val parent = target.parent as? ViewGroup
                parent?.removeView(target)
            }
            14 -> {
                // 初始化动画并启动
                target as LiveBroadcastView
                // Any earlier animator is cancelled and dropped first, so it stops before the new
                // slide-in begins.
                if (target.animator != null) {
                    target.animator!!.cancel()
                    target.animator = null
                }
                // Slides the view from one screen width to the right back to its laid-out position
                // in 200 ms; the listener receives this same view and mode 0.
                val animator = ObjectAnimator.ofFloat(target, "translationX", target.screenWidth.toFloat(), 0f).apply {
                    duration = 200
                    addListener(LiveBroadcastAnimationListener(this@DispatchRunnable.target as LiveBroadcastView, 0))
                }
                target.animator = animator
                animator.start()
            }
            20 -> {
                // 跳转
                target as IvpSplashActivity
                // Login is opened first, then the splash activity closes itself.
                IvpCommonUtils.openLogin(false)
                target.finish()
            }
            23 -> {
                // Keyboard
                target as EditText
                // The nullable cast with ?. skips the request when no input service is returned.
                val imm = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(target, 0)
            }
            24 -> {
                // 预览失败
                target as DecorationDetailFragment
                // dismissAllowingStateLoss lets the dismissal go through even after state has been
                // saved, where dismiss() would throw.
                target.dismissAllowingStateLoss()
                ToastUtils.showToastText("预览失败，请重试")
            }
            28 -> {
                // RoomMessageHandler
                target as RoomMessageHandler
                // -1 in both dimensions is MATCH_PARENT, so the prize view fills the whole content
                // area of the room window.
                val layoutParams = FrameLayout.LayoutParams(-1, -1)
                target.roomActivity.window.addContentView(target.largePrizeView, layoutParams)
            }

            else -> {
                // IvpFamilyHomeActivity
                target as IvpFamilyHomeActivity
                target.binding.inviteLayout.visibility = View.VISIBLE
            }
        }
    }


}
