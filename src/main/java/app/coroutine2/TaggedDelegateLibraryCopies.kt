@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.coroutine2

import android.app.Activity
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.CancellationSignal
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.result.a_2
import androidx.appcompat.app.q0_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.c1_2
import androidx.appcompat.widget.v2_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.n_2
import app.accessibility.AccessibilityCommand
import app.callback.ResultListener
import app.check.Preconditions
import app.collection.ListHolder
import app.media2.AppCommonUtils
import dagger.Component
import kotlinx.coroutines.CancellableContinuation
import app.ui.AlertDialogBuilder
import app.font.ContentQuery
import app.gallery.GalleryAction
import app.gallery.GalleryFragment
import com.google.gson.TypeAdapter
import com.google.gson.JsonIOException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import app.helper.BaseActivityHelper
import okhttp3.ResponseBody
import app.image.EndOfFileException
import app.image.HeaderReader
import app.input.ItemState
import app.input.WindowInsetItem
import androidx.core.view.WindowInsetsCompat as WindowInsetsInfo
import app.layout.LayoutResult
import app.solsatix.DialogClickListener
import androidx.media3.common.VideoSize
import app.mediautil.MediaUtils
import androidx.appcompat.view.menu.MenuBuilder
import carbon.widget.MenuCallback
import app.picker.PickerFragment
import app.picker.SystemPickerFragment
import app.profile.media.MediaListener
import app.profile.media.UploadStatus
import app.request.RequestHolder
import app.row.RowFactory
import app.screen.ExecutorUtils
import app.typeface.FontApplier
import app.ui2.LogHolder
import util.toast
import app.util.RoomUtils
import app.vector.ContinuationList
import app.video.VideoPlayer
import app.video.VideoRunnable
import app.video.VideoSinkListener
import app.view.InsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import carbon.widget.MenuStrip
import carbon.widget.y0_2
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.datepicker.PostedViewTask
import com.google.android.material.internal.c
import com.welvidor.natives.ivp.mainpage.signin.SignInButton
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.natives.ivp.profile.gallery.GalleryUiModel
import com.welvidor.natives.ivp.profile.media.MediaUiModel.Media
import com.welvidor.natives.ivp.sdk.R
import java.io.InputStream
import java.lang.ref.SoftReference
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import retrofit2.Converter

/**
 * Decompiled copies of library internals that the shrinker had merged into TaggedDelegate (Glide's
 * image header reader, AppCompat's and Carbon's menu callbacks, ViewPager2's and SwipeDismissBehavior's
 * accessibility actions, the fonts provider's query, Material's text and insets helpers, Media3's video
 * sink listener, Compose's pointer-input state and frame-clock waiters), and another version's gallery
 * and picker callbacks, moved out of it: the libraries hold their own, and nothing in the app
 * constructs these kinds.
 */
class TaggedDelegateLibraryCopies : HeaderReader, c1_2, MenuCallback, AccessibilityCommand, RowFactory,
    a_2<Any?>, ContentQuery, ResultListener<Any?>, MediaListener, FontApplier, VideoSinkListener, InsetsListener {
    /**
     * Selects which branch runs in methods that several interfaces share, such as
     * onMenuItemSelected, perform and onMenuModeChange.
     */
    val kind: Int
    /**
     * Holds whatever object the chosen callback works on; every method casts it to the type it
     * expects.
     */
    var equality: Any? = null

    /**
     * Only the button is stored.
     */
    public constructor(view: ImageView, button: SignInButton, view1: RecyclerView) {
        kind = 23
        equality = button
    }

    /**
     * Kind 10 keeps per-id pointer state for buildLayoutResult; any other kind keeps a list of
     * pending requests, starting with 16 slots.
     */
    public constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> equality = ListHolder<ItemState>(null)
            else -> {
                val arrayOfNulls = arrayOfNulls<RequestHolder>(16)
                equality = ContinuationList(arrayOfNulls)
            }
        }
    }

    public constructor(context: Context, uri: Uri) {
        kind = 14
        // Kind 14 holds a client that may be null when no provider matches the uri; query and
        // close both accept null.
        equality = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * Only shows a confirmation dialog; the delete itself runs from the positive button's
     * listener.
     */
    override fun onDeleteClick(model: Media) {
        val galleryFragment = equality as GalleryFragment
        val alertDialogBuilder = AlertDialogBuilder(galleryFragment.requireContext())
        alertDialogBuilder.message = "是否确认删除"
        val dialogClickListener = DialogClickListener(1, galleryFragment, model)
        alertDialogBuilder.positiveText = "删除"
        alertDialogBuilder.positiveListener = dialogClickListener
        alertDialogBuilder.setNegativeButton(R.string.imi_common_button_cancel, null)
        alertDialogBuilder.create().show()
    }

    override fun onFirstFrameRendered() {
        val videoPlayer = equality as VideoPlayer
        val videoPlayer2 = videoPlayer.displaySurface
        if (videoPlayer2 != null) {
            val messageLoopThread = videoPlayer.eventDispatcher
            val handler = messageLoopThread.handler
            if (handler != null) {
                // Taken now, before posting, so the reported time is when the frame arrived rather
                // than when the handler runs.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                handler.post(VideoRunnable(messageLoopThread, videoPlayer2, elapsedRealtime, 0))
            }
            // Set whenever a surface exists, even when there is no handler to post the report to.
            videoPlayer.reportedDrawnToSurface = true
        }
    }

    override fun c(type: Any?) {
        val models = type as List<*>?
        val baseFragment = equality as SystemPickerFragment
        // A null or empty selection leaves the picker without dispatching any result.
        if (models == null || models.isEmpty()) {
            baseFragment.onBack()
            return
        }
        var i = 0
        val size = models.size
        while (i < size) {
            val itemCreate = baseFragment.createMedia((models[i] as Uri).toString())
            // The value written back to b comes from b or c depending on whether the device is
            // rooted.
            val model = if (AppCommonUtils.isRooted()) itemCreate.b else itemCreate.c
            itemCreate.b = model
            baseFragment.config.selectedResult.add(itemCreate)
            i++
        }
        // Dispatched once, after every selected uri has been added.
        baseFragment.dispatchResult()
    }

    override fun close() {
        val client = equality as ContentProviderClient?
        if (client != null) {
            // ContentProviderClient is AutoCloseable on newer platform levels; older ones only
            // offer release().
            if (client is AutoCloseable) {
                client.close()
            } else if (client is ExecutorService) {
                ExecutorUtils.closeExecutor(client)
            } else {
                client.release()
            }
        }
    }

    /**
     * Kind 5 never handles the item; other kinds try the toolbar's own handler first, then the
     * item click listener.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        when (kind) {
            5 -> {
                return false
            }
            else -> {
                val actionMenuView = equality as ActionMenuView
                val actionMenuPresenter = actionMenuView.A
                var z = false
                if (actionMenuPresenter != null) {
                    val toolbar = (actionMenuPresenter as v2_2).a
                    z = toolbar.G.a(item)
                    if (!z) {
                        val itemClickListener = toolbar.I
                        z = if (itemClickListener != null) {
                            ((itemClickListener as MenuClickListener).owner as q0_2).b.onMenuItemSelected(0, item)
                        } else {
                            false
                        }
                    }
                }
                // False when there is no presenter or neither handler took the item.
                return z
            }
        }
    }

    override fun onApplyWindowInsets(metrics: View, input: WindowInsetsCompat): WindowInsetsCompat {
        var insets: WindowInsetsCompat? = input
        val layout = equality as CollapsingToolbarLayout
        // A layout that does not fit system windows stores null, so it applies no insets.
        if (!layout.fitsSystemWindows) {
            insets = null
        }
        // Relayout only when the stored insets actually change, so repeated equal insets cost
        // nothing.
        if (!Objects.equals(layout.E, insets)) {
            layout.E = insets
            layout.requestLayout()
        }
        // The system window insets are consumed here, so views below do not receive them again.
        return input.impl.consumeSystemWindowInsets()
    }

    /**
     * Returns null when no client could be acquired or the provider call fails remotely.
     */
    override fun query(uri: Uri, arr: Array<String>?, item: Array<String>?): Cursor? {
        val client = equality as ContentProviderClient? ?: return null
        return try {
            client.query(uri, arr, "query = ?", item, null as String?, null as CancellationSignal?)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun applyFont(tf: Typeface?) {
        val textHelper = equality as c
        if (textHelper.z(tf)) {
            textHelper.l(false)
        }
    }

    override fun getUInt16(): Int {
        // Big-endian: the first byte read is the high byte. Bytes 0x12 then 0x34 give 0x1234 =
        // 4660.
        return getUInt8().toInt() shl 8 or getUInt8().toInt()
    }

    /**
     * Returns 0..255; end of stream throws instead of returning -1.
     */
    override fun getUInt8(): Short {
        val read = (equality as InputStream).read()
        if (read != -1) {
            return read.toShort()
        }
        throw EndOfFileException()
    }

    override fun onResult(colors: Any?) {
        val ints = colors as IntArray?
        PickerFragment.onPermissionResult(equality as PickerFragment, ints)
    }

    /**
     * Dropped frames are counted only while a display surface is attached.
     */
    override fun onFrameDropped() {
        val videoPlayer = equality as VideoPlayer
        if (videoPlayer.displaySurface != null) {
            videoPlayer.updateDroppedBufferCounters(0, 1)
        }
    }

    override fun onAddClick() {
        val galleryFragment = equality as GalleryFragment
        // Adding is refused while an upload is in progress.
        if (galleryFragment.isUploading) {
            toast("作品上传中")
        } else {
            val activity = galleryFragment.activity
            BaseActivityHelper.pickMediaWithPermission(
                activity as ProfileActivity,
                9,
                false,
                GalleryAction(galleryFragment, 2)
            )
        }
    }

    override fun perform(view: View): Boolean {
        when (kind) {
            // Moves to the next page only when d.r is set, but reports the action as handled
            // either way.
            9 -> {
                val pager = view as ViewPager2
                val pageAccessibility = equality as n_2
                val nextItem = pager.currentItem + 1
                val d = pageAccessibility.d
                if (d.r) {
                    d.e(nextItem, true)
                }
                return true
            }
            else -> {
                val swipeDismissBehavior = equality as SwipeDismissBehavior<*>
                val s = swipeDismissBehavior.s(view)
                var z = false
                // Not handled when the behaviour cannot dismiss this view.
                if (!s) {
                    return false
                }
                // Layout direction 1 is right-to-left.
                if (view.layoutDirection == 1) {
                    z = true
                }
                val i = swipeDismissBehavior.d
                // Slides the view by its full width: leftward when d is 0 in RTL or d is 1 in LTR,
                // rightward otherwise.
                ViewCompat.offsetLeftAndRight(if (if (i == 0 && z) {
                        true
                    } else {
                        i == 1 && !z
                    }
                ) {
                    val width = -view.getWidth()
                    width
                } else {
                    view.getWidth()
                }, view)
                view.setAlpha(0.0f)
                return true
            }
        }
    }

    override fun onFrameAvailableForRendering() {
        val wakeupListener = (equality as VideoPlayer).wakeupListener
        if (wakeupListener != null) {
            wakeupListener.onWakeup()
        }
    }

    override fun onMediaClick(model: Media, sharedElement: View, accessUrl: String) {
        val galleryFragment = equality as GalleryFragment
        // Clicks are ignored while an upload is in progress.
        if (galleryFragment.isUploading) {
            return
        }
        val baseMultipleTypeRecyclerAdapter = galleryFragment.galleryAdapter
        // Only finished uploads are shown in the gallery, so positions count completed media only.
        val completedMedia = baseMultipleTypeRecyclerAdapter.data.filter { item ->
            item is Media && item.status == UploadStatus.COMPLETE
        }
        val galleryItems = completedMedia.map { item ->
            val value = item as Media
            GalleryUiModel(
                value.id,
                value.url,
                MediaUtils.isVideoMedia(value),
                value.coverUrl
            )
        }
        // -1 when the clicked url is not among the completed media.
        val position = galleryItems.indexOfFirst { it.url == accessUrl }
        val requireContext = galleryFragment.requireContext()
        RoomUtils.openGallery(requireContext, position, ArrayList(galleryItems))
    }

    override fun create(it: ViewGroup): Component {
        return y0_2(equality as MenuStrip, 2)
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        when (kind) {
            5 -> {
                val actionBar = equality as q0_2
                val window = actionBar.b
                val decorToolbar = actionBar.a
                // If t() reports true the panel is closed; otherwise it opens only when
                // onPreparePanel accepts the menu.
                if (decorToolbar.a.t()) {
                    window.onPanelClosed(108, menu)
                } else if (window.onPreparePanel(0, null, menu)) {
                    window.onMenuOpened(108, menu)
                }
            }
            else -> {
                (equality as ActionMenuView).v?.onMenuModeChange(menu)
            }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    fun cancelPending(e: CancellationException) {
        val continuationList = equality as ContinuationList<*>
        val count = continuationList.size
        var i = 0
        // Continuations are copied out first so the list may change while they are being
        // cancelled.
        val continuations = arrayOfNulls<CancellableContinuation<*>>(count)
        for (index in 0 until count) {
            continuations[index] = (continuationList.content[index] as RequestHolder).continuation
        }

        while (i < count) {
            val continuation = continuations[i]
            continuation!!.cancel(e)
            i++
        }
        // Every request must have left the list once cancelled; any left over is an illegal state.
        if (continuationList.size != 0) {
            Preconditions.throwIllegalState("uncancelled requests present")
        }
    }

    /**
     * Pairs each current item with the state saved for the same id on the previous event.
     */
    fun buildLayoutResult(event: WindowInsetsInfo, composeRoot: AndroidComposeView): LayoutResult {
        val oldStates = equality as ListHolder<ItemState>
        val items = event.items
        val newStates = ListHolder<WindowInsetItem>(items.size)

        val size = items.size
        for (i in 0 until size) {
            val item = items[i]
            val id = item.id
            val itemState = oldStates.get(id)
            val measuredOffset: Long
            val placeholderOffset: Long
            val isPlaceable: Boolean
            // An id seen for the first time uses its own uptime and position and is never
            // placeable.
            if (itemState == null) {
                measuredOffset = item.uptime
                placeholderOffset = item.position
                isPlaceable = false
            } else {
                measuredOffset = itemState.uptime
                isPlaceable = itemState.down
                // The saved screen position is converted through composeRoot.I before use.
                placeholderOffset = composeRoot.I(itemState.positionOnScreen)
            }
            newStates.put(
                item.id,
                WindowInsetItem(
                    item.id,
                    item.uptime,
                    item.position,
                    item.down,
                    item.pressure,
                    measuredOffset,
                    placeholderOffset,
                    isPlaceable,
                    item.type,
                    item.historical,
                    item.scrollDelta,
                    item.originalEventPosition
                )
            )
            // State is kept only while the item is down, so the next down for that id starts
            // fresh.
            val down = item.down
            if (down) {
                oldStates.put(id, ItemState(item.uptime, item.positionOnScreen, down))
            } else {
                oldStates.remove(id)
            }
        }
        return LayoutResult(newStates, event)
    }

    /**
     * InputStream.read may return fewer bytes than asked, so reading repeats until len bytes or
     * end of stream.
     */
    override fun read(dst: ByteArray, len: Int): Int {
        var n = 0
        var value = 0
        while (n < len) {
            value = (equality as InputStream).read(dst, n, len - n)
            if (value != -1) {
                n += value
            } else break
        }
        // Throws only when nothing was read; a short read at end of stream returns the partial
        // count. With len 10 and 4 bytes left, returns 4.
        if (n == 0 && value == -1) {
            throw EndOfFileException()
        }
        return n
    }

    override fun skip(length: Long): Long {
        val stream = equality as InputStream
        // Negative lengths skip nothing.
        if (length < 0L) return 0L
        var n = length
        while (n > 0L) {
            var skipped = stream.skip(n)
            if (skipped <= 0L) {
                // skip() made no progress; read a single byte to detect the end of the stream
                val readCheck = stream.read()
                if (readCheck == -1) {
                    break
                }
                skipped = 1L
            }
            n -= skipped
        }
        // Number of bytes actually skipped, which is less than length when the stream ends first.
        return length - n
    }

    fun hideKeyboard() {
        // Without a view nothing happens.
        val view = equality as View?
        if (view != null) {
            val systemService = view.context.getSystemService("input_method")
            (systemService as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun resumeAll() {
        // Every waiter is resumed before the list is cleared, so none is dropped.
        val continuationList = equality as ContinuationList<*>
        val count = continuationList.size
        for (i in 0 until count) {
            val requestHolder = continuationList.content[i] as RequestHolder
            requestHolder.continuation.resumeWith(Result.success(Unit))
        }
        continuationList.clear()
    }

    fun focusView() {
        val view = equality as View?
        if (view != null) {
            var focusedView: View? = null
            // Views that edit text take focus themselves; others fall back to whatever already has
            // focus, then to the content root.
            if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                focusedView = view
            } else {
                focusedView = view.rootView.findFocus()
            }
            if (focusedView == null) {
                focusedView = view.rootView.findViewById<View>(android.R.id.content)
            }
            // Posted so it runs after the current frame, and only while the window has focus.
            if (focusedView != null && focusedView.hasWindowFocus()) {
                focusedView.post(PostedViewTask(2, focusedView))
            }
        }
    }
}
