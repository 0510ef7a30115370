@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.room.RoomTrackingLiveData
import app.permission.PermissionFragment
import app.sidesheet.SideSheetTask
import carbon.widget.LinearLayout
import carbon.widget.PopupDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.TextInputLayout
import com.tencent.cos.xml.CosTrackSonarService
import kotlinx.coroutines.launch
import app.ui2.CommonUtils

/**
 * Decompiled copies of library internals that the shrinker had merged into DispatchRunnable
 * (Lifecycle's process owner, Room's tracking live data, Material's side sheet, button and text
 * field, Carbon's widgets, EasyFloat's permission fragment, the COS SDK's sonar report, Media3's
 * spherical surface view), moved out of it: the libraries hold their own, and nothing in the app
 * constructs these kinds.
 */
class DispatchRunnableLibraryCopies(private val type: Int, private val target: Any) : Runnable {

    override fun run() {
        when (type) {
            3 -> {
                // 按需分发 ON_PAUSE 和 ON_STOP
                target as ProcessLifecycleOwner
                val registry = target.registry
                // ON_PAUSE is sent only when no activity is resumed.
                if (target.resumedCounter == 0) {
                    target.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP is sent only when nothing is started and a pause was already sent, so a
                // stop never comes before its pause.
                if (target.startedCounter == 0 && target.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    target.stopSent = true
                }
            }
            4 -> {
                target as RoomTrackingLiveData<*>
                val isActive = target.hasActiveObservers()
                // The flag flips only once until it is reset. Repeated invalidations therefore
                // schedule at most one refresh, and only while observers are active.
                if (target.invalid.compareAndSet(false, true)) {
                    if (isActive) {
                        target.database.getCoroutineScope().launch(target.launchContext) {
                            target.refresh()
                        }
                    }
                }
            }
            5 -> {
                // 用于设置侧边栏的状态
                target as SideSheetTask
                target.isPending = false
                val behavior = target.behavior
                val viewDragHelper = behavior.viewDragHelper
                // If the drag helper is still moving, settling continues toward the target. If the
                // state is stuck at SETTLING with no motion, it is set directly.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    target.settleTo(target.targetState)
                } else if (behavior.state == SideSheetBehavior.STATE_SETTLING) {
                    behavior.setStateInternal(target.targetState)
                }
            }
            6 -> {
                target as LinearLayout
                target.applyLayout(0)
            }
            7 -> {
                // 用于处理悬浮窗权限的授权结果
                target as PermissionFragment
                val activity = target.activity
                if (activity != null) {
                    // The result is read from the current overlay permission state, not from any
                    // result data.
                    val hasPermission = CommonUtils.canDrawOverlays(activity)
                    logD("PermissionFragment onActivityResult: $hasPermission")
                    PermissionFragment.callback?.onResult(hasPermission)
                    // Cleared so the callback fires once. commitAllowingStateLoss lets the removal
                    // run even after state has been saved.
                    PermissionFragment.callback = null
                    target.fragmentManager.beginTransaction().remove(target).commitAllowingStateLoss()
                }
            }
            9 -> {
                target as MaterialButton
                MaterialButton.refresh(target)
            }
            10 -> {
                // 显示清除图标
                target as ClearTextEndIconDelegate
                target.animateIcon(true)
            }
            11 -> {
                // 更新下拉状态
                target as DropdownMenuEndIconDelegate
                val nextPopupShowing = target.autoCompleteTextView.isPopupShowing
                target.setEndIconChecked(nextPopupShowing)
                // The dirty flag mirrors whether the popup is showing at this moment.
                target.dropdownPopupDirty = nextPopupShowing
            }
            12 -> {
                // 重新布局输入框
                target as TextInputLayout
                target.editText?.requestLayout()
            }
            16 -> {
                // 上报腾讯云日志
                target as CosTrackSonarService
                target.report()
            }
            22 -> {
                // 释放 Surface
                target as SphericalGLSurfaceView
                // Renderers are detached before the surface is released, so none keeps drawing
                // into a released surface.
                if (target.surface != null) {
                    for (listener in target.videoSurfaceListeners) {
                        listener.renderer.setSurface(null)
                    }
                }
                if (target.surfaceTexture != null) {
                    target.surfaceTexture!!.release()
                }
                if (target.surface != null) {
                    target.surface!!.release()
                }
                target.surfaceTexture = null
                target.surface = null
            }
            27 -> {
                // popupDialog
                target as PopupDialog
                target.dismiss()
            }
        }
    }
}
