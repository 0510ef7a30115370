package app.sensitive

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.Window
import androidx.appcompat.app.WindowPanels
import androidx.appcompat.widget.u0_2
import androidx.compose.runtime.State
import androidx.core.widget.NestedScrollView
import kotlinx.coroutines.flow.FlowCollector
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.n_2
import carbon.widget.MenuStrip
import carbon.widget.CheckStateListener
import carbon.widget.CheckableMenuStripItem
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import app.access.ViewAction
import com.bumptech.glide.load.Option.CacheKeyUpdater
import app.callback.ActionCallback
import app.check.CheckListener
import app.collection.ArrayVector
import app.dialog.ActionDialog
import app.divider.DividerRule
import androidx.emoji2.text.EmojiCompat as EmojiSupport
import kotlinx.coroutines.flow.MutableStateFlow
import app.fontload.ImmutableBoolState
import app.fontload.LoadCallback
import app.image.ImageRequestOptions
import app.interaction.ViewInteractor
import app.legacy.LegacyViewHelper
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import app.menu.AppMenu
import carbon.widget.MenuCallback
import app.pager.PageListener
import app.picker.PickerListener
import app.picker.SystemPickerFragment
import compat.SdkVersion
import app.support.ApiViewHelper
import androidx.media3.extractor.text.Subtitle as TimedCues
import app.tint.ProgressState
import androidx.media3.common.util.Assertions

/**
 * Decompiled copies of library internals that the shrinker had merged into DelegateWrapper (Carbon's
 * menu-strip dividers, AppCompat's menu presenter callbacks, PictureSelector's system-picker result,
 * Media3's single-event subtitle, Glide's frame-time key updater, NestedScrollView's differential
 * fling, Material's tab paging action, SmartRefreshLayout's refresh kernel, Room's invalidation
 * versions, emoji2's Compose load state, WindowInsetsControllerCompat's helper, a Compose lazy-layout
 * vector), moved out of it: the libraries hold their own, and nothing in the app constructs these.
 */

// DelegateWrapper's view constructor: WindowInsetsControllerCompat's helper choice.
fun DelegateWrapper.setViewHelper(any: View?) {
    // From API 30 on, the helper also gets the view assigned.
    target = if (Build.VERSION.SDK_INT >= 30) {
        ApiViewHelper(27, any).also { it.view = any }
    } else {
        LegacyViewHelper(27, any)
    }
}

// DelegateWrapper(i, z)'s kinds 2 and 7.
fun DelegateWrapper.newKindTarget(i: Int) {
    target = when(i){
        // This 8-byte buffer is what update() needs for one long.
        2 -> ByteBuffer.allocate(8)
        7 -> ArrayVector(arrayOfNulls<androidx.compose.foundation.lazy.layout.i_2>(16))
        else -> null
    }
}

fun DelegateWrapper.drawDivider(i: Int): Boolean {
    target.let {
        val menu = target as MenuStrip
        val items = menu.v0
        // The first item never gets a divider; later items get one when their e differs from
        // the previous item's.
        return items != null && i > 0 && items[i].e != items[i - 1].e
    }
}

fun DelegateWrapper.onCloseMenu(j: AppMenu, z: Boolean) {
    target.let {
        val cacheResult = target as WindowPanels
        cacheResult.s(j);
    };
}

fun DelegateWrapper.c(o: Any?) {
    val uri = o as Uri?
    target.let{
        val pop = target as SystemPickerFragment
        // A null uri means nothing was picked, so the picker just closes.
        if (uri == null) {
            pop.onBackFinish()
            return
        }else{
            val localMedia = pop.buildMedia(uri.toString())
            localMedia.b = if (SdkVersion.isAtLeastQ()) localMedia.b else localMedia.c;
            // Only a result of 0 from confirmSelect delivers the media; anything else closes
            // the picker.
            if (pop.confirmSelect(localMedia,false) == 0){
                pop.dispatchResult();
            }else{
                pop.onBackFinish();
            }
        }
    };
}

fun DelegateWrapper.getNextEventTimeIndex(l1: Long): Int {
    // There is a single event, at time 0 (see getEventTime and getEventTimeCount). Negative
    // times come before it and get index 0; later times get -1.
    return if(l1 < 0L){
        0
    }else{
        -1
    }
}

fun DelegateWrapper.update(bs: ByteArray, o: Any?, digest: MessageDigest) {
    val l1 = o as Long
    digest.update(bs)
    target.let {
        // The single 8-byte buffer is shared, so it is locked while it is reused. Position 0
        // makes putLong fill bytes 0–7, and array() then feeds exactly those 8 bytes after bs.
        synchronized(target as ByteBuffer){
            (target as ByteBuffer).position(0)
            digest.update((target as ByteBuffer).putLong(l1).array())
        }

    }
}

fun DelegateWrapper.getCues(l1: Long): MutableList<androidx.media3.common.text.Cue> {
    // Cues exist only from time 0 on; earlier times get the empty list.
    return if(l1>=0){
        target as MutableList<androidx.media3.common.text.Cue>
    }else{
        Collections.emptyList()
    }
}

fun DelegateWrapper.onPageSelected(i: Int) {}

// The sign is flipped relative to the view's vertical scroll factor.
fun DelegateWrapper.getScaledScrollFactor(): Float = - ((target as NestedScrollView).verticalScrollFactorCompat)

fun DelegateWrapper.onPageScrolled(i: Int, f: Float) {}

fun DelegateWrapper.onPageScrollStateChanged(i: Int){}

fun DelegateWrapper.getEventTime(i: Int): Long {
    Assertions.checkArgument((i == 0));
    return 0
}

fun DelegateWrapper.perform(view: View?): Boolean {

    val pager = view as ViewPager2;
    val tabLayout: n_2 = target as n_2
    // On the first page this index is -1.
    val i: Int = pager.getCurrentItem() - 1;
    if (tabLayout.d.r) {
        tabLayout.d.e(i, true);
    }
    return true;
}

fun DelegateWrapper.onOpenSubMenu(j: AppMenu): Boolean {
    target.let{
        val cacheResult = target as WindowPanels;
        val callback: Window.Callback? = cacheResult.window.callback;
        callback?.onMenuOpened(108, j);
    }
    // This returns true even when the window has no callback.
    return true;
}

fun DelegateWrapper.getEventTimeCount(): Int {
    return 1
}

fun DelegateWrapper.createAnimator(i: Int): ValueAnimator {
    (target as SmartRefreshLayout).let{
        return it.m(i, 0, it.y, it.f);
    }
}

suspend fun DelegateWrapper.collectFlow(i1: FlowCollector<Any?>) {
    (target as MutableStateFlow<Any?>).collect(i1)
}

fun DelegateWrapper.createState(): State<Boolean> {
    // 已加载完成时返回固定状态，否则注册回调等待加载
    val cl = EmojiSupport.get();
    if(cl.getLoadState()==1){
        return ImmutableBoolState(true)
    }else{
        val h1 = androidx.compose.runtime.mutableStateOf(false);
        cl.registerInitCallback(LoadCallback(h1, this))
        return h1;
    }
}

fun DelegateWrapper.startDifferentialMotionFling(f: Float): Boolean {
    // A zero velocity returns false and leaves any running fling alone.
    if (f == 0.0f) {
        return false;
    }
    // Any running fling is aborted before the new one starts.
    stopDifferentialMotionFling();
    (target as NestedScrollView).h(f.toInt());
    return true;
}

fun DelegateWrapper.stopDifferentialMotionFling() {
    (target as NestedScrollView).d.abortAnimation();
}

fun DelegateWrapper.incrementTableIds(tableIds: Set<*>){
    // An empty set skips the loop, so no new array is published.
    if(tableIds.isNotEmpty()){
        val stateFlow = target as MutableStateFlow<Any?>
        while(true){
            // This is a compare-and-set retry loop. If another writer replaces the array
            // between the read and the compareAndSet, the loop reads again and rebuilds. For
            // example, [3,0,5] with ids {0,2} becomes [4,0,6]. Ids outside the array's range
            // are ignored.
            val currentVersions = stateFlow.value as IntArray;
            val size = currentVersions.size;
            val newVersions = IntArray(size)
            for(id in 0.until(size)){
                newVersions[id] = if (tableIds.contains(id)) currentVersions[id] + 1 else currentVersions[id]
            }
            if (stateFlow.compareAndSet(currentVersions, newVersions)) {
                break;
            }
        }
    }
}

fun DelegateWrapper.updateOffset(b1: Int, z: Boolean) {
    val s = target as SmartRefreshLayout
    val z3 = s.F
    val z4 = s.E
    val b = s.L0
    val b2 = s.b
    // An unchanged offset returns early unless G0 or H0 reports f(); in that case the rest
    // still runs.
    if (s.b == b1) {
        val a = s.G0
        if (a == null || !a.f()) {
            val a2 = s.H0
            if (a2 == null || !(a2 as InternalAbstract).f()) {
                return
            }
        }
    }
    // The new offset is stored before dispatch, while b2 keeps the previous offset for the
    // comparisons below.
    s.b = b1
    if (z) {
        val b1s = s.N0
        if (b1s.isDragging || b1s.isOpening) {
            // With w0=100 and E0=1.0, a pull past 100 means ReleaseToRefresh, unless the state
            // is already ReleaseToTwoLevel. The threshold checks come before the plain pull
            // states, so a long pull is not reported as PullDownToRefresh.
            if (b1 > s.w0 * s.E0) {
                if (s.M0 != RefreshState.ReleaseToTwoLevel) {
                    b.dispatchState(RefreshState.ReleaseToRefresh)
                }
            } else if (-b1 > s.y0 * s.F0 && !s.S) {
                b.dispatchState(RefreshState.ReleaseToLoad)
            } else if (b1 < 0 && !s.S) {
                b.dispatchState(RefreshState.PullUpToLoad)
            } else if (b1 > 0) {
                b.dispatchState(RefreshState.PullDownToRefresh)
            }
        }
    }
    val a_2 = s.I0
    if (a_2 != null) {
        var z2 = false
        var i = 0
        var i2 = 0
        if (b1 >= 0) {
            val a3 = s.G0
            if (a3 != null) {
                if (s.t(z4, a3)) {
                    i2 = b1
                    z2 = true
                } else if (b2 >= 0) {
                    z2 = false
                } else {
                    z2 = true
                }
            }
        }
        if (b1 <= 0) {
            val a4 = s.H0
            if (a4 != null) {
                if (s.t(z3, a4)) {
                    i2 = b1
                    z2 = true
                } else if (b2 > 0) {
                    z2 = true
                }
            }
        }
        if (z2) {
            s.I0.moveSpinner(i2, s.r, s.s)
            if (s.S && s.T && s.G) {
                val a5 = s.H0
                if (a5 != null && a5.spinnerStyle == SpinnerStyle.Translate && s.s(s.B)) {
                    s.H0.view.translationY = Math.max(0, i2).toFloat()
                }
            }
            if ((s.C && s.G0?.spinnerStyle == SpinnerStyle.FixedBehind || s.P0 != 0) && (i2 >= 0 || b2 > 0)) {
                i = 1
            }
            if (i != 0 || (s.D && s.H0?.spinnerStyle == SpinnerStyle.FixedBehind || s.Q0 != 0) && (i2 <= 0 || b2 < 0)) {
                s.invalidate()
            }
        }
    }
    if ((b1 >= 0 || b2 > 0) && s.G0 != null) {
        val max = Math.max(b1, 0)
        val w0 = s.w0
        val i3 = (s.C0 * w0).toInt()
        // A w0 of 0 is divided as 1 to avoid a zero divisor. With max=50 and w0=100, f is 0.5.
        val f = max.toFloat() * 1.0f / (if (w0 == 0) 1 else w0)
        if (s.s(s.A) ||
            s.M0 == RefreshState.RefreshFinish && !z
        ) {
            if (b2 != s.b) {
                if (s.G0.spinnerStyle == SpinnerStyle.Translate) {
                    s.G0.view.translationY = s.b.toFloat()
                    if (s.P0 != 0 && s.J0 != null && !s.t(
                            z4,
                            s.G0
                        )
                    ) {
                        s.invalidate()
                    }
                } else if (s.G0.spinnerStyle == SpinnerStyle.Scale) {
                    s.G0.view.requestLayout()
                }
                s.G0.i(z, f, max, w0, i3)
            }
            if (z && s.G0.f()) {
                val i4 = s.j.toInt()
                val width = s.width
                s.G0.h(
                    i4,
                    s.j / (if (width == 0) 1 else width).toFloat(),
                    width
                )
            }
        }
    }
    if ((b1 <= 0 || b2 < 0) && s.H0 != null) {
        // The footer works with the size of the negative offset, so b1=-30 gives i5=30.
        val i5 = -Math.min(b1, 0)
        val y0 = s.y0
        val i6 = (s.D0 * y0).toInt()
        val f2 = i5.toFloat() * 1.0f / (if (y0 == 0) 1 else y0)
        if (s.s(s.B) ||
            s.M0 == RefreshState.LoadFinish && !z
        ) {
            if (b2 != s.b) {
                if (s.H0.spinnerStyle == SpinnerStyle.Translate) {
                    s.H0.view.translationY = s.b.toFloat()
                    if (s.Q0 != 0 && s.J0 != null && !s.t(
                            z3,
                            s.H0
                        )
                    ) {
                        s.invalidate()
                    }
                } else if (s.H0.spinnerStyle == SpinnerStyle.Scale) {
                    s.H0.view.requestLayout()
                }
                (s.H0 as InternalAbstract).i(z, f2, i5, y0, i6)
            }
            if (z && (s.H0 as InternalAbstract).f()) {
                val i7 = s.j.toInt()
                val width2 = s.width
                (s.H0 as InternalAbstract).h(
                    i7,
                    s.j / (if (width2 == 0) 1 else width2).toFloat(),
                    width2
                )
            }
        }
    }
}

fun DelegateWrapper.setStateFor(ia: InternalAbstract, i: Int){
    val a = target as SmartRefreshLayout;
    // The Paint is created lazily, only once a non-zero value arrives. Any ia other than G0 or
    // H0 is ignored.
    if (a.J0 == null && i != 0) {
        a.J0 = Paint();
    }
    if (ia == a.G0) {
        a.P0 = i;
    } else if (ia == a.H0) {
        a.Q0 = i;
    }
}

fun DelegateWrapper.dispatchState(state: RefreshState){
    val s = target as SmartRefreshLayout
    when(state){
        RefreshState.ReleaseToTwoLevel ->{
            // While the current state is opening, or when s.s(...) is false for that side, the
            // request goes to setViceState instead of v.
            if (s.M0.isOpening || !s.s(s.A)) {
                s.setViceState(RefreshState.ReleaseToTwoLevel)
            }else{
                s.v(RefreshState.ReleaseToTwoLevel)
            }
        }
        RefreshState.PullDownCanceled -> {
            if (s.M0.isOpening || !s.s(s.A)) {
                s.setViceState(RefreshState.PullDownCanceled)
            }else {
                s.v(RefreshState.PullDownCanceled)
                // A cancel is followed at once by None, which settles or animates back to
                // offset 0.
                dispatchState(RefreshState.None)
            }
        }
        RefreshState.PullUpCanceled -> {
            if (s!!.M0.isOpening || !s!!.s(s!!.B) || s.S && s.G && s.T) {
                s.setViceState(RefreshState.PullUpCanceled)
            } else {
                s.v(RefreshState.PullUpCanceled)
                dispatchState(RefreshState.None)
            }
        }
        RefreshState.PullDownToRefresh ->{
            if (s.M0.isOpening || !s.s(s.A)) {
                s.setViceState(RefreshState.PullDownToRefresh)
            }else{
                s.v(RefreshState.PullDownToRefresh)
            }
        }
        RefreshState.PullUpToLoad -> {
            if (s!!.s(s!!.B) && !s.M0.isOpening && !s.M0.isFinishing && (!s.S || !s.G || !s.T)) {
                s.v(RefreshState.PullUpToLoad)
            } else {
                s.setViceState(RefreshState.PullUpToLoad)
            }
        }

        RefreshState.TwoLevelReleased ->{
            s.v(RefreshState.TwoLevelReleased)
        }

        RefreshState.TwoLevel->{
            s.v(RefreshState.TwoLevel)
        }

        RefreshState.TwoLevelFinish->{
            s.v(RefreshState.TwoLevelFinish)
        }

        RefreshState.LoadFinish->{
            // LoadFinish applies only when the state is Loading; otherwise it is dropped.
            if (s.M0 == RefreshState.Loading) {
                s.v(RefreshState.LoadFinish)
            }
        }

        RefreshState.RefreshReleased ->{
            if (s!!.M0.isOpening || !s.s(s.A)) {
                s.setViceState(RefreshState.RefreshReleased)
            } else {
                s.v(RefreshState.RefreshReleased)
            }
        }
        RefreshState.ReleaseToLoad -> {
            if (s!!.s(s!!.B) && !s.M0.isOpening && !s.M0.isFinishing && (!s.S || !s.G || !s.T)) {
                s.v(RefreshState.ReleaseToLoad)
            } else {
                s.setViceState(RefreshState.ReleaseToLoad)
            }
        }

        RefreshState.LoadReleased ->{
            if (s!!.M0.isOpening || !s.s(s.B)) {
                s.setViceState(RefreshState.LoadReleased)
            } else {
                s.v(RefreshState.LoadReleased)
            }
        }

        RefreshState.RefreshFinish->{
            // RefreshFinish applies only when the state is Refreshing.
            if (s!!.M0 == RefreshState.Refreshing) {
                s.v(RefreshState.RefreshFinish)
            }
        }

        RefreshState.ReleaseToRefresh -> {
            if (s!!.M0.isOpening || !s!!.s(s!!.A)) {
                s.setViceState(RefreshState.ReleaseToRefresh)
            } else {
                s.v(RefreshState.ReleaseToRefresh)
            }
        }

        RefreshState.Refreshing->{
            s.setStateRefreshing(true)
        }

        RefreshState.Loading->{
            s.setStateLoading(true)
        }

        RefreshState.None ->{
            // None is applied only at rest with offset 0. Otherwise the offset is animated
            // back to 0 first.
            if (s!!.M0 != RefreshState.None && s!!.b == 0) {
                s!!.v(RefreshState.None)
            } else if (s!!.b != 0) {
                createAnimator(0)
            }
        }

        else ->{

        }
    }
}
