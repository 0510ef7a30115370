package app.chat4

import app.chatroom2.DelegatingAdapter
import android.content.res.Resources
import android.text.TextUtils
import android.view.MotionEvent
import android.widget.EditText
import androidx.media3.common.Format
import androidx.media3.ui.R
import animation.ValueVector as Curve
import animation.CurvePoint
import animation.FamilyItemHolder as VectorAnimationSpec
import flex.FlexReader
import flex.KeyList
import flex.KeyRef
import floating.FloatTouchUtils
import floating.FloatWindowController
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import app.callback.CallbackHub
import androidx.media3.common.MimeTypes as MimeTypeHelper
import androidx.media3.common.util.Util as MediaUtil
import pattern.FloatShowPattern
import pool.PoolEntry
import app.ixnonor.ui.IxnoNorBinding
import text.EditTextHelper
import threads.PoolThreadFactory

/**
 * Decompiled copies of library internals that the shrinker had merged into MultiHolder (Media3 UI's
 * track-name provider, Compose animation's vectorized spec over a curve, FlexBuffers' key list,
 * a pooled-entry queue, a thread-pool executor, emoji2's edit-text helper, PhotoView's scale
 * handler, EasyFloat's window drag handler), moved out of it: the libraries hold their own, and
 * nothing in the app constructs those kinds.
 */
class MultiHolderLibraryCopies(val kind: Int, var delegate: Any?) :
    VectorAnimationSpec {
    /** Kind 20 feeds acquire and release. */
    constructor(kind: Int) : this(kind, ArrayDeque<PoolEntry>())

    constructor(r: Resources) : this(8, r)

    constructor(et: EditText) : this(22, EditTextHelper(et))

    /**
     * With no core threads and a SynchronousQueue, each task is handed straight to a thread, and a
     * new thread starts when none is idle. Idle threads end after 60 seconds.
     */
    constructor(d: PoolThreadFactory) : this(3, ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), d))

    /**
     * One CurvePoint is made per curve dimension, each sharing x1 and y1. A null curve gives a
     * single point instead.
     */
    constructor(x1: Float, y1: Float, p: Curve?) : this(24, run {
        val o: Any = if (p != null) {
            CallbackHub().also { cb ->
                val b1 = p.size()
                val ys = arrayOfNulls<CurvePoint>(b1)
                for (i in 0 until b1) ys[i] = CurvePoint(x1, y1, p.get(i))
                cb.items = ys
            }
        } else {
            DelegatingAdapter().also { it.point = CurvePoint(x1, y1, 0.01f) }
        }
        IxnoNorBinding(o)
    })

    override fun isInfinite(): Boolean {
        delegate as IxnoNorBinding
        return false
    }

    override fun computeEndVelocity(initial: Curve, target: Curve, velocity: Curve): Curve {
        return (delegate as IxnoNorBinding).computeEndVelocity(initial, target, velocity)
    }

    fun buildLanguageString(format: Format): String {
        val language = format.language
        val label = format.label
        var displayName: String
        // "und" is the BCP 47 tag for an undetermined language and is treated like no language.
        if (!language.isNullOrEmpty() && "und" != language) {
            val locale = Locale.forLanguageTag(language)
            val displayLocale = MediaUtil.getDefaultDisplayLocale()
            displayName = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // The first code point, not the first char, is uppercased, so a surrogate pair
                    // stays whole.
                    val offset = displayName.offsetByCodePoints(0, 1)
                    displayName = displayName.substring(0, offset).uppercase(displayLocale) + displayName.substring(offset)
                } catch (e: IndexOutOfBoundsException) {
                }
            } else {
                displayName = ""
            }
        } else {
            displayName = ""
        }
        val joined = joinWithSeparator(displayName, buildRoleString(format))
        // The label is used only when neither language nor role produced text.
        return if (TextUtils.isEmpty(joined)) (if (label.isNullOrEmpty()) "" else label) else joined
    }

    override fun getValueAtTime(playTimeNanos: Long, initial: Curve, target: Curve, velocity: Curve): Curve {
        return (delegate as IxnoNorBinding).getValueAtTime(playTimeNanos, initial, target, velocity)
    }

    fun buildRoleString(format: Format): String {
        val resources = delegate as Resources
        val roleFlags = format.roleFlags
        // Each set role bit adds its label in a fixed order. Closed captions end the list.
        var role = if ((roleFlags and 2) != 0) resources.getString(R.string.exo_track_role_alternate) else ""
        if ((roleFlags and 4) != 0) {
            role = joinWithSeparator(role, resources.getString(R.string.exo_track_role_supplementary))
        }
        if ((roleFlags and 8) != 0) {
            role = joinWithSeparator(role, resources.getString(R.string.exo_track_role_commentary))
        }
        if ((roleFlags and 0x440) != 0) {
            return joinWithSeparator(role, resources.getString(R.string.exo_track_role_closed_captions))
        }
        return role
    }

    override fun computeMaxDuration(initial: Curve, target: Curve, velocity: Curve): Long {
        return (delegate as IxnoNorBinding).computeMaxDuration(initial, target, velocity)
    }

    fun getKey(index: Int): KeyRef {
        val list = delegate as KeyList
        // Only the upper bound is checked; a negative index is not rejected here.
        if (index >= list.size) return KeyRef.NULL_KEY
        val end = list.end
        // Each key has byteWidth bytes after end, e.g. end 40, width 4 and index 3 give position
        // 52.
        val position = index * list.byteWidth + end
        val buffer = list.buffer
        return KeyRef(buffer, FlexReader.indirect(buffer, position, list.byteWidth), 1)
    }

    override fun getVelocityAtTime(playTimeNanos: Long, initial: Curve, target: Curve, velocity: Curve): Curve {
        return (delegate as IxnoNorBinding).getVelocityAtTime(playTimeNanos, initial, target, velocity)
    }

    fun getTrackName(format: Format): String {
        val resources = delegate as Resources
        val mimeType = format.sampleMimeType
        val bitrate = format.bitrate
        val channelCount = format.channelCount
        val height = format.height
        val width = format.width
        val codecs = format.codecs
        var trackType = MimeTypeHelper.getTrackType(mimeType)
        // Without a known sample MIME type, codecs are searched for a video type first, then an
        // audio type.
        if (trackType == -1) {
            var videoMime: String? = null
            if (codecs != null) {
                for (codec in MediaUtil.splitCodecs(codecs)) {
                    val candidate = MimeTypeHelper.getMediaMimeType(codec)
                    if (candidate != null && MimeTypeHelper.isVideo(candidate)) {
                        videoMime = candidate
                        break
                    }
                }
            }
            if (videoMime == null) {
                var audioMime: String? = null
                if (codecs != null) {
                    for (codec in MediaUtil.splitCodecs(codecs)) {
                        val candidate = MimeTypeHelper.getMediaMimeType(codec)
                        if (candidate != null && MimeTypeHelper.isAudio(candidate)) {
                            audioMime = candidate
                            break
                        }
                    }
                }
                trackType = if (audioMime == null) {
                    // With no usable codec, any width or height means the resolution branch, and
                    // channels or sample rate mean the language branch.
                    if (width != -1 || height != -1) {
                        2
                    } else if (channelCount == -1 && format.sampleRate == -1) {
                        -1
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                trackType = 2
            }
        }
        val empty = ""
        val name: String = if (trackType == 2) {
            joinWithSeparator(
                buildRoleString(format),
                if (width != -1 && height != -1) resources.getString(R.string.exo_track_resolution, width, height) else "",
                if (bitrate != -1) resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f) else empty
            )
        } else if (trackType == 1) {
            joinWithSeparator(
                buildLanguageString(format),
                if (channelCount != -1 && channelCount >= 1) {
                    when (channelCount) {
                        1 -> resources.getString(R.string.exo_track_mono)
                        2 -> resources.getString(R.string.exo_track_stereo)
                        // Six and seven channels share one label.
                        6, 7 -> resources.getString(R.string.exo_track_surround_5_point_1)
                        8 -> resources.getString(R.string.exo_track_surround_7_point_1)
                        else -> resources.getString(R.string.exo_track_surround)
                    }
                } else {
                    ""
                },
                if (bitrate != -1) resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f) else empty
            )
        } else {
            buildLanguageString(format)
        }
        if (name.isNotEmpty()) return name
        val language = format.language
        // A blank language does not count, so the generic unknown label is used instead.
        if (language != null && language.trim { it <= ' ' }.isNotEmpty()) {
            return resources.getString(R.string.exo_track_unknown_name, language)
        }
        return resources.getString(R.string.exo_track_unknown)
    }

    /**
     * Empty items are skipped. Non-empty ones are joined pairwise through the list format, e.g.
     * ("A", "", "B") gives one join of A and B.
     */
    fun joinWithSeparator(vararg items: String): String {
        var result = ""
        for (item in items) {
            if (item.isNotEmpty()) {
                result = if (TextUtils.isEmpty(result)) {
                    item
                } else {
                    (delegate as Resources).getString(R.string.exo_item_list, result, item)
                }
            }
        }
        return result
    }

    override fun toString(): String {
        return when (kind) {
            21 -> {
                val list = delegate as KeyList
                val size = list.size
                val builder = StringBuilder()
                builder.append('[')
                for (i in 0 until size) {
                    list.get(i).appendTo(builder)
                    if (i != size - 1) {
                        builder.append(", ")
                    }
                }
                // Kind 21 prints as "[a, b, c]", with no separator after the last item.
                builder.append("]").toString()
            }
            else -> super.toString()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun acquire(): PoolEntry {
        val queue = delegate as ArrayDeque<PoolEntry>
        // The deque is locked for each poll and offer, so acquire and release may run on different
        // threads.
        val entry = synchronized(queue) { queue.poll() }
        // An empty pool hands out a fresh entry, so callers never get null.
        return entry ?: PoolEntry()
    }

    @Suppress("UNCHECKED_CAST")
    fun release(entry: PoolEntry) {
        val queue = delegate as ArrayDeque<PoolEntry>
        synchronized(queue) {
            // The pool keeps at most 10 entries; extra releases are dropped.
            if (queue.size < 10) {
                queue.offer(entry)
            }
        }
    }

    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float, dx: Float, dy: Float) {
        val attacher = delegate as zoom.ZoomAttacher
        // Zooming in stops at maxScale, but zooming out (factor below 1) is always allowed.
        if (!(attacher.currentScale() < attacher.maxScale) && !(scaleFactor < 1.0f)) {
            return
        }
        // Scale is applied before the translation, so the pan moves the already scaled image.
        attacher.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
        attacher.matrix.postTranslate(dx, dy)
        attacher.applyMatrix()
    }

    fun onTouch(event: MotionEvent) {
        val controller = delegate as FloatWindowController
        val touchUtils = controller.touchUtils
        val view = controller.floatView!!
        val manager = controller.windowManager()
        val params = controller.layoutParams()
        val parentRect = touchUtils.parentRect
        val config = touchUtils.config
        config.callbacks
        config.floatCallbacks?.dispatch()
        var x = 0
        // Touches during an animation or with drag disabled never start a drag.
        if (!config.dragEnable || config.isAnim) {
            config.isDrag = false
            return
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                config.isDrag = false
                touchUtils.lastX = event.rawX
                touchUtils.lastY = event.rawY
                touchUtils.initDistanceValue(view, params)
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.rawX < touchUtils.minX || event.rawX > view.width + touchUtils.maxX ||
                    event.rawY < touchUtils.minY || event.rawY > view.height + touchUtils.maxY
                ) {
                    return
                }
                val dx = event.rawX - touchUtils.lastX
                val dy = event.rawY - touchUtils.lastY
                // Ignore movements shorter than the drag threshold until a drag has started
                if (!config.isDrag && dy * dy + dx * dx < 81.0f) {
                    return
                }
                config.isDrag = true
                var newX = params.x + dx.toInt()
                var newY = params.y + dy.toInt()
                if (newX < touchUtils.minX) {
                    newX = touchUtils.minX
                } else if (newX > touchUtils.maxX) {
                    newX = touchUtils.maxX
                }
                // Without an immersive status bar the window cannot move under the status bar in
                // this pattern.
                if (config.showPattern == FloatShowPattern.CURRENT_ACTIVITY &&
                    newY < FloatTouchUtils.statusBarHeight(view) && !config.immersionStatusBar
                ) {
                    newY = FloatTouchUtils.statusBarHeight(view)
                }
                if (newY < touchUtils.minY) {
                    newY = touchUtils.minY
                } else if (newY < 0) {
                    if (!config.immersionStatusBar) {
                        newY = 0
                    } else {
                        val top = -touchUtils.statusBarSize
                        if (newY < top) newY = top
                    }
                } else if (newY > touchUtils.maxY) {
                    newY = touchUtils.maxY
                }
                // Snaps the window according to the side pattern
                when (config.sidePattern.ordinal) {
                    1 -> {
                    }
                    2 -> x = touchUtils.parentWidth - view.width
                    3 -> {
                        x = newX
                        newY = 0
                    }
                    4 -> {
                        x = newX
                        newY = touchUtils.bottomY
                    }
                    5 -> {
                        // The side is chosen by the half of the parent the finger is in.
                        if (event.rawX * 2 > touchUtils.parentWidth) {
                            x = touchUtils.parentWidth - view.width
                        }
                    }
                    6 -> {
                        var y = 0
                        if ((event.rawY - parentRect.top) * 2 > touchUtils.parentHeight) {
                            y = touchUtils.parentHeight - view.height
                        }
                        newY = y
                        x = newX
                    }
                    7 -> {
                        touchUtils.leftDistance = event.rawX.toInt()
                        touchUtils.rightDistance = touchUtils.parentWidth - event.rawX.toInt()
                        val rawY = event.rawY.toInt()
                        val top = parentRect.top
                        touchUtils.topDistance = rawY - top
                        touchUtils.bottomDistance = touchUtils.parentHeight + top - event.rawY.toInt()
                        touchUtils.minHorizontalDistance = Math.min(touchUtils.leftDistance, touchUtils.rightDistance)
                        val minVertical = Math.min(touchUtils.topDistance, touchUtils.bottomDistance)
                        touchUtils.minVerticalDistance = minVertical
                        val minHorizontal = touchUtils.minHorizontalDistance
                        // The window snaps to whichever edge is nearest the finger. Ties go to the
                        // top or bottom edge.
                        if (minHorizontal < minVertical) {
                            x = if (touchUtils.leftDistance == minHorizontal) 0 else touchUtils.parentWidth - view.width
                        } else {
                            x = newX
                            newY = if (touchUtils.topDistance == minVertical) 0 else touchUtils.bottomY
                        }
                    }
                    else -> x = newX
                }
                params.x = x
                params.y = newY
                manager.updateViewLayout(view, params)
                config.callbacks
                config.floatCallbacks?.dispatch()
                // The last position is updated only after the layout is applied, so the next move
                // is measured from the drawn position.
                touchUtils.lastX = event.rawX
                touchUtils.lastY = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (config.isDrag) {
                    config.callbacks
                    config.floatCallbacks?.dispatch()
                    when (config.sidePattern.ordinal) {
                        // Only these patterns animate to a side on release. The others only
                        // dispatch callbacks.
                        8, 9, 10, 11, 12, 13, 14 -> touchUtils.animateToSide(view, params, manager)
                        else -> {
                            config.callbacks
                            config.floatCallbacks?.dispatch()
                        }
                    }
                }
            }
        }
    }
}
