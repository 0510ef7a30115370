package app.adapter

import android.content.ContentProviderClient
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Rect
import android.graphics.Typeface
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.os.Environment
import android.os.RemoteException
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.WindowPanels
import androidx.appcompat.widget.a3_2
import androidx.appcompat.widget.l3_2
import androidx.appcompat.widget.m3_2
import androidx.appcompat.widget.m_2
import androidx.core.splashscreen.R
import androidx.lifecycle.viewModelScope

import androidx.compose.foundation.gestures.ScrollScope
import app.builder.StateListener
import app.chatroom.util2.ChatUtils
import app.coroutine.flow.CoroutineLauncher
import app.init.FlowTransform
import app.media2.AppCommonUtils
import app.media3.PictureFileUtils
import app.profile2.ProfileTaskContinuation
import app.ui.LambdaTask
import app.ui2.LogHolder
import app.util2.TimeUtils
import app.view.InsetsCompat
import app.view.InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsInfo

import animation.scroll.FlingApproach
import animation.scroll.FlingContinuation
import animation.scroll.FlingResult
import animation.scroll.FlingUtils

import audio.AudioAttributesApi32
import audio.AudioRequest

import carbon.widget.MenuStrip
import carbon.widget.y0_2

import chatlist.ChatListViewModel

import checks.Preconditions

import colors.ColorResolver

import com.google.android.material.appbar.AppBarLayout
import com.luck.picture.lib.entity.LocalMedia
import com.welvidor.natives.emotion.IvpSplashActivity
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.util.GameViewController

import compat.AudioAttributesImplApi29

import component.BaseItem

import continuations.FlowContinuation

import coroutines.SuspendMarker

import dialogs.DisposeListener

import flows.FlowUtils

import fonts.FontQueryWrapper


import items.ItemFactory

import java.io.File
import java.io.Serializable
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap

import menu.MenuModel
import menu.MenuPresenterCallback
import menu.SubMenuModel

import messages.MessageListener

import motion.DecaySpec
import motion.MotionStates

import naming.FileNameUtils

import nodes.NodeSet
import nodes.NodeUtils
import nodes.TreeNode

import org.json.JSONException
import org.json.JSONObject

import permissions.PermissionGroups
import permissions.PermissionResultListener

import picker.BasePickerFragment

import pickerdialog.PickerDialog

import pool.PoolItem

import com.google.android.material.shape.AdjustedCornerSize
import com.google.android.material.shape.CornerSize
import shape.CornerSizeOperator
import com.google.android.material.shape.RelativeCornerSize
import shape.StrokedShape

import sources.FlowSource

import task.SystemPickerFragment

import textfont.FontLoadCallback

import toggles.ToggleListener

/**
 * Decompiled copies of library internals that the shrinker had merged into MultiAdapter (Material's
 * stroked corner sizes, font loading and app bar insets, AppCompat's menu presenter callbacks and
 * sub-decor insets, Carbon's menu strip items, the fonts provider's content client, Compose's fling
 * decay, snapshot invalidation and depth-sorted node set, a pooled item queue, media audio
 * attributes, Glide's option map, the splash screen's theme, the picture selector's system picker
 * result), moved out of it: the libraries hold
 * their own, and nothing in the app builds these.
 */
class MultiAdapterLibraryCopies : CornerSizeOperator, InsetsListener, a3_2, MenuPresenterCallback, FlingApproach,
        FontQueryWrapper, FontLoadCallback, ItemFactory, ActivityResultCallback<Uri?> {

    // Object the callbacks act on; its type depends on kind
    var target : Any? = null

    // Selects the behaviour of the methods shared by several kinds
    val kind : Int

    /**
     * Kinds 23 and 26 build their own target: an empty deque used by recycle, or a NodeSet ordered
     * by NodeUtils.depthComparator used by add, remove and toString. Any other kind leaves target
     * null until assigned.
     */
    constructor(kind:Int) {
        this.kind = kind
        when(kind) {
            23 -> this.target = ArrayDeque<Any>(0)
            26 -> this.target = NodeSet(NodeUtils.depthComparator)
            else -> {}
        }

    }

    constructor(audioRequest : AudioRequest) {
        this.kind = 27
        val b = AudioAttributes.Builder()
            .setContentType(0)
            .setFlags(0)
            .setUsage(1)
        val sdkInt = Build.VERSION.SDK_INT
        // Capture policy exists only from API 29 and the spatialization setters only from API 32,
        // so older versions skip them.
        if (sdkInt >= 29) {
            AudioAttributesImplApi29.applyCapturePolicy(b)
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.setSpatialization(b)
            AudioAttributesApi32.setContentSpatialization(b)
        }
        this.target = b.build()
    }

    constructor(builder : com.bumptech.glide.j_2) {
        this.kind = 17
        // The map is copied and then wrapped, so later changes to builder.a do not reach it and
        // callers cannot modify it.
        val copy = Collections.unmodifiableMap(HashMap(builder.a))
        this.target = copy
    }

    constructor(serializable: Serializable) {
        this.kind = 28
        this.target = serializable
    }

    constructor(context: Context, uri: Uri) {
        this.kind = 14
        // May hold null when no provider matches the uri; query then returns null and close does
        // nothing.
        this.target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    override fun transform(size : CornerSize): CornerSize {
        // Relative sizes pass through unchanged. Others are reduced by the stroke inset; an inset
        // of 2 yields AdjustedCornerSize(-2, size).
        if (size is RelativeCornerSize)
            return size;
        else
            return AdjustedCornerSize(-(this.target as StrokedShape).strokeInset(), size)
    }

    override fun onMenuClosed(menu: MenuModel?, allMenusAreClosing: Boolean) {
        // Closing a submenu closes its whole root menu before the listener is told.
        if (menu is SubMenuModel) menu.parentMenu.rootMenu().close(false)
        val presenter = (this.target as m_2); presenter.e?.onMenuClosed(menu, allMenusAreClosing);
    }

    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    override fun createViewHolder(it: ViewGroup): BaseItem {
        return y0_2(target as MenuStrip, 0) }

    override fun query(uri: Uri, strings: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = target as ContentProviderClient?
        if (client == null) {
            return null
        } else {
            try {
                // The selection has one placeholder, so selectionArgs must carry exactly one
                // value. A RemoteException yields null, the same as having no client.
                return client.query(
                    uri,
                    strings, "query = ?", selectionArgs, null as String?, null as CancellationSignal?
                )
            } catch (e: RemoteException) {
                Log.w("FontsProvider", "Unable to query the content provider", e)
                return null
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsInfo?
    ): WindowInsetsInfo? {
        when(this.kind) {
            3 -> {

                // Insets must be non-null here. The original top is kept so new insets are built
                // only if the top inset is changed below.
                val oldTop: Int = insets!!.top()
                val subLayout: WindowPanels = (this.target as WindowPanels)
                val context: Context = subLayout.k
                var top_inset: Int = insets.top()
                var showStatusGuard = false

                val content_layoutParams = if (subLayout.v != null) subLayout.v.layoutParams else null
                if (content_layoutParams is ViewGroup.MarginLayoutParams) {

                    val mlp = content_layoutParams as ViewGroup.MarginLayoutParams
                    var marginsThatNeedChange: Boolean
                    if (subLayout.v.isShown) {
                        // Both rects are created together on first use and reused on later passes.
                        if (subLayout.t0 == null) {
                            subLayout.t0 = Rect()
                            subLayout.u0 = Rect()
                        }

                        val insetBox = subLayout.t0
                        val overlayInsetBox = subLayout.u0
                        insetBox.set(insets.left(), insets.top(), insets.right(),
                                insets.bottom()
                        )
                        val group: ViewGroup = subLayout.A
                        // From API 29 the helper is called directly. Below that, the reflective
                        // lookup runs once per process, guarded by m3_2.a even when it fails; a
                        // missing method leaves m3_2.b null and the fitting step is skipped.
                        if (Build.VERSION.SDK_INT >= 29) {
                            l3_2.a(group, insetBox, overlayInsetBox)
                        } else {
                            // Older platforms only offer computeFitSystemWindows through reflection
                            if (!m3_2.a) {
                                m3_2.a = true
                                try {
                                    m3_2.b = View::class.java
                                        .getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
                                    if (!m3_2.b.isAccessible) {
                                        m3_2.b.isAccessible = true
                                    }
                                } catch (e: NoSuchMethodException) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                                }
                            }
                            val fitMethod = m3_2.b
                            if (fitMethod != null) {
                                try {
                                    fitMethod.invoke(group, insetBox, overlayInsetBox)
                                } catch (e: Exception) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                                }
                            }
                        }
                        val top = insetBox.top
                        val l = insetBox.left
                        val r = insetBox.right
                        val rootInsets = InsetsCompat.getRootWindowInsets(subLayout.A)
                        val rootLeft = if (rootInsets == null) 0 else rootInsets.left()
                        val rootRight = if (rootInsets == null) 0 else rootInsets.right()
                        // Margins are written only when they differ, so setLayoutParams and the
                        // relayout it causes run only on a real change.
                        if (mlp.topMargin == top && mlp.leftMargin == l && mlp.rightMargin == r) {
                            marginsThatNeedChange = false
                        } else {
                            mlp.topMargin = top
                            mlp.leftMargin = l
                            mlp.rightMargin = r
                            marginsThatNeedChange = true
                        }
                        // The guard view is created once, the first time the top inset is
                        // positive: full width, as tall as the top margin, hidden until the
                        // visibility pass below. Later passes resize the existing guard only when
                        // height or side margins changed.
                        if (top > 0 && subLayout.C == null) {
                            subLayout.C = View(context)
                            subLayout.C.setVisibility(View.GONE)
                            val lp = FrameLayout.LayoutParams(-1,
                                    mlp.topMargin, Gravity.TOP or Gravity.LEFT)
                            lp.leftMargin = rootLeft
                            lp.rightMargin = rootRight
                            subLayout.A.addView(subLayout.C, -1, lp)
                        } else {
                            val existingGuard = subLayout.C
                            if (existingGuard != null) {
                                val statusLp = existingGuard.getLayoutParams() as ViewGroup.MarginLayoutParams
                                if (statusLp.height != mlp.topMargin || statusLp.leftMargin != rootLeft || statusLp.rightMargin != rootRight) {
                                    statusLp.height = mlp.topMargin
                                    statusLp.leftMargin = rootLeft
                                    statusLp.rightMargin = rootRight
                                    subLayout.C.setLayoutParams(statusLp)
                                }
                            }
                        }
                        val statusGuard = subLayout.C
                        // The guard counts as shown whenever it exists, even if the current top
                        // inset is 0.
                        showStatusGuard = statusGuard != null
                        // The colour is set only while the guard is not yet visible, so already
                        // visible guards are not recoloured each pass.
                        if (statusGuard != null && statusGuard.visibility != View.VISIBLE) {
                            val guard = subLayout.C
                            // Light status bar icons need the light guard colour
                            guard.setBackgroundColor(if ((guard.windowSystemUiVisibility and 0x2000) != 0)
                                ColorResolver.getColor(androidx.appcompat.R.color.abc_decor_view_status_guard_light, context)
                            else
                                ColorResolver.getColor(androidx.appcompat.R.color.abc_decor_view_status_guard, context))
                        }
                        // When the guard is shown and H is false, the top inset is consumed so
                        // children do not pad for the status bar a second time.
                        if (!subLayout.H && showStatusGuard) {
                            top_inset = 0
                        }
                    } else if (mlp.topMargin != 0) {
                        mlp.topMargin = 0
                        marginsThatNeedChange = true
                    } else {
                        marginsThatNeedChange = false
                    }
                    if (marginsThatNeedChange) {
                        subLayout.v.setLayoutParams(mlp)
                    }
                }

                subLayout.C?.visibility = if (showStatusGuard) View.VISIBLE else View.GONE

                val retval = InsetsCompat.applyInsets(view, if (oldTop != top_inset) insets.replaceInsets(insets.left(), top_inset, insets.right(), insets.bottom()) else insets)

                return retval
            } else -> {
                // Every kind other than 3 lands here. Insets are kept only when the bar fits
                // system windows, and drawing is enabled only when x is set and the top inset is
                // positive; the incoming insets are returned unchanged.
                val retval =  if((target as AppBarLayout).fitsSystemWindows) insets else null
                if ((target as AppBarLayout).g != retval) {
                    (target as AppBarLayout).g = retval
                    var willNotDraw: Boolean = true
                    if ((target as AppBarLayout).x != null) {
                        if ((target as AppBarLayout).topInset > 0) {
                            willNotDraw = false
                        }
                    }
                    (target as AppBarLayout).setWillNotDraw(willNotDraw)
                    (target as AppBarLayout).requestLayout()
                }
                return insets
            }
        }
    }

    override fun onSubMenuSelected(subMenu: MenuModel?): Boolean {
        val presenter = (target as m_2)
        // Selecting the presenter's own menu c is refused without consulting the listener.
        if (subMenu == presenter.c) return false;
        (subMenu as SubMenuModel).item.javaClass
        return presenter.e?.onSubMenuSelected(subMenu) ?: false
    }

    // Decays from the current offset in the direction of the fling velocity
    override fun animateValue(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        function1: Function1<Any?, kotlin.Unit>?,
        continuation: FlingContinuation
    ) : Any? {
        val bounds = MotionStates.create(0f, velocity, 28)
        val result = FlingUtils.flingWithDecayAndVelocity(
                scope,
                Math.signum(velocity) * Math.abs(offset),
                offset,
                bounds,
                (target as DecaySpec),
                function1,
                continuation)
        // The suspension marker is passed straight back so the caller's coroutine suspends; any
        // other value is the finished result.
        if (result === SuspendMarker.COROUTINE_SUSPENDED) {
            return result
        }
        return result as FlingResult
    }

    fun invalidate() {
        (target as androidx.compose.runtime.x_2).javaClass
    }

    fun add(node: TreeNode) {
        // The node must be attached; this is checked before the set is touched.
        if (!node.isAttached()) Preconditions.fail("DepthSortedSet.add called on an unattached node");
        (target as NodeSet).add(node);
    }

    override fun onFontLoaded(typeface: Typeface?) {
        val helper = target as com.google.android.material.internal.c
        if (helper.t(typeface)) {
            helper.l(false)
        }
    }

    /**
     * Synchronized because ArrayDeque is not thread safe. Data and header are cleared so a pooled
     * item keeps no references while it waits in the pool.
     */
    @Synchronized
    fun recycle(bindResultHandler: PoolItem)
    {
        bindResultHandler.data = null
        bindResultHandler.header = null

        (target as ArrayDeque<Any>).offer(bindResultHandler)
    }

    fun remove(node: TreeNode): Boolean {
        // Same attachment check as add.
        if (!node.isAttached()) Preconditions.fail("DepthSortedSet.remove called on an unattached node")
        return (target as NodeSet).remove(node)
    }

    fun applyPostSplashTheme(theme: Resources.Theme, outValue: TypedValue) {
        // A resource id of 0 means no post-splash theme is set, so the current theme is kept.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, outValue, true)) {
            val postSplashTheme = outValue.resourceId
            if (postSplashTheme != 0) {
                (target as IvpSplashActivity).setTheme(postSplashTheme)
            }
        }
    }

    fun applySplashTheme() {
        val outValue = TypedValue()
        val theme: Resources.Theme = (target as IvpSplashActivity).getTheme()

        // outValue is shared by every lookup, so each resolve overwrites the previous result and
        // only the post-splash theme id is used at the end.
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, outValue, true)
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, outValue, true)) {
            theme.getDrawable(outValue.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, outValue, true)
        applyPostSplashTheme(theme, outValue)
    }

    override fun toString(): String {
        when(kind) {
            // Only kind 26 prints its node set; every other kind uses the default text.
            26 -> {
                return (target as NodeSet).toString()
            } else -> {
                return super.toString()
            }
        }
    }

    constructor(kind : Int, target : Any?) {
        this.kind = kind
        this.target = target
    }

    override fun onActivityResult(result: Uri?) {
        val fragment: BasePickerFragment = target as SystemPickerFragment
        // A null uri means nothing was picked, so the picker exits without creating media.
        if (result == null) {
            fragment.exitFragment()
            return
        }
        val media: LocalMedia = fragment.createMedia(result.toString())
        // Before Android Q, b is replaced with c.
        media.b = if (ChatUtils.isAndroidQOrLater()) media.b else media.c;
        // Only a confirmSelect result of 0 dispatches the selection; any other value exits.
        if (fragment.confirmSelect(media, false) == 0) {
            fragment.dispatchResult()
            return
        }
        fragment.exitFragment()
    }
}
