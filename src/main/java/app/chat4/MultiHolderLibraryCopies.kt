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
import androidx.compose.ui.graphics.vector.PathNode.ArcTo
import androidx.compose.ui.graphics.vector.PathNode.Close as ClosePath
import androidx.compose.ui.graphics.vector.PathNode.CurveTo
import vector.FloatParseTables
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.LineTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode.QuadTo
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveQuadTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeQuadTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveQuadTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo
import action.Action
import com.alipay.sdk.app.AuthTask
import providers.LongProvider
import androidx.compose.runtime.LongState

/**
 * Decompiled copies of library internals that the shrinker had merged into MultiHolder (Media3 UI's
 * track-name provider, Compose animation's vectorized spec over a curve, Compose's path-data parser and long state, the Alipay SDK's auth-task run, FlexBuffers' key list,
 * a pooled-entry queue, a thread-pool executor, emoji2's edit-text helper, PhotoView's scale
 * handler, EasyFloat's window drag handler), moved out of it: the libraries hold their own, and
 * nothing in the app constructs those kinds.
 */
class MultiHolderLibraryCopies(val kind: Int, var delegate: Any?) :
    VectorAnimationSpec,
    Action,
    LongProvider {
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

    override fun perform() {
        AuthTask.a(delegate as AuthTask)
    }

    override fun getValue(): Long = (delegate as LongState).value

    companion object {
        /**
         * Parses SVG-style path data into path nodes, using the holder's float array as scratch space.
         */
        @JvmStatic
        fun parsePathData(holder: MultiHolder, pathData: String): ArrayList<Any> {
            val tokens = ArrayList<Any>()
            var e = pathData.length
            var pos = 0
            // Characters at or below space are trimmed from both ends, so surrounding whitespace
            // never reaches the command scan.
            while (pos < e && pathData[pos] <= ' ') pos++
            while (e > pos && pathData[e - 1] <= ' ') e--
            var count = 0
            while (pos < e) {
                var cmd = '\u0000'
                var p = pos
                // Look for the next command letter; 'e' belongs to numbers
                while (true) {
                    p = pos + 1
                    cmd = pathData[pos]
                    val lower = cmd.code or 0x20
                    // The OR with 0x20 folds case, so the product test accepts any ASCII letter
                    // a–z or A–Z. 'e' and 'E' are skipped because they belong to exponents.
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) break
                    if (p >= e) {
                        cmd = '\u0000'
                        break
                    }
                    pos = p
                }
                // Text with no command letter left ends the loop without adding a node.
                if (cmd != '\u0000') {
                    // 'Z' and 'z' take no arguments, so number parsing is skipped for them.
                    if ((cmd.code or 0x20) != 122) {
                        count = 0
                        while (true) {
                            while (p < e && pathData[p] <= ' ') p++
                            val (np, num) = parseNumber(pathData, p, e)
                            p = np
                            if (!num.isNaN()) {
                                // holder.delegate must be a FloatArray with at least one slot, or
                                // the first write fails.
                                val data = holder.delegate as FloatArray
                                val next = count + 1
                                data[count] = num
                                // The array is doubled once the next slot would be past the end,
                                // so there is always room for the next write. For example, size 4
                                // grows to 8 after the fourth value.
                                if (next >= data.size) {
                                    val grown = FloatArray(next * 2)
                                    holder.delegate = grown
                                    System.arraycopy(data, 0, grown, 0, data.size)
                                }
                                count = next
                            }
                            while (p < e && pathData[p] == ',') p++
                            if (p >= e || num.isNaN()) break
                        }
                    }
                    val vals = holder.delegate as FloatArray
                    // Values that do not fill a whole group are ignored, e.g. 'L' with five values
                    // gives two LineTo nodes.
                    when (cmd) {
                        'A' -> for (i in 0..count - 7 step 7) tokens.add(ArcTo(vals[i], vals[i + 1], vals[i + 2], java.lang.Float.compare(vals[i + 3], 0.0f) != 0, java.lang.Float.compare(vals[i + 4], 0.0f) != 0, vals[i + 5], vals[i + 6]))
                        'C' -> for (i in 0..count - 6 step 6) tokens.add(CurveTo(vals[i], vals[i + 1], vals[i + 2], vals[i + 3], vals[i + 4], vals[i + 5]))
                        'H' -> for (i in 0 until count) tokens.add(HorizontalTo(vals[i]))
                        'L' -> for (i in 0..count - 2 step 2) tokens.add(LineTo(vals[i], vals[i + 1]))
                        'M' -> if (count - 2 >= 0) {
                            // Pairs after the first are implicit line-to segments.
                            tokens.add(MoveTo(vals[0], vals[1]))
                            for (i in 2..count - 2 step 2) tokens.add(LineTo(vals[i], vals[i + 1]))
                        }
                        'Q' -> for (i in 0..count - 4 step 4) tokens.add(QuadTo(vals[i], vals[i + 1], vals[i + 2], vals[i + 3]))
                        'S' -> for (i in 0..count - 4 step 4) tokens.add(ReflectiveCurveTo(vals[i], vals[i + 1], vals[i + 2], vals[i + 3]))
                        'T' -> for (i in 0..count - 2 step 2) tokens.add(ReflectiveQuadTo(vals[i], vals[i + 1]))
                        'V' -> for (i in 0 until count) tokens.add(VerticalTo(vals[i]))
                        'Z', 'z' -> tokens.add(ClosePath)
                        'a' -> for (i in 0..count - 7 step 7) tokens.add(RelativeArcTo(vals[i], vals[i + 1], vals[i + 2], java.lang.Float.compare(vals[i + 3], 0.0f) != 0, java.lang.Float.compare(vals[i + 4], 0.0f) != 0, vals[i + 5], vals[i + 6]))
                        'c' -> for (i in 0..count - 6 step 6) tokens.add(RelativeCurveTo(vals[i], vals[i + 1], vals[i + 2], vals[i + 3], vals[i + 4], vals[i + 5]))
                        'h' -> for (i in 0 until count) tokens.add(RelativeHorizontalTo(vals[i]))
                        'l' -> for (i in 0..count - 2 step 2) tokens.add(RelativeLineTo(vals[i], vals[i + 1]))
                        'm' -> if (count - 2 >= 0) {
                            tokens.add(RelativeMoveTo(vals[0], vals[1]))
                            for (i in 2..count - 2 step 2) tokens.add(RelativeLineTo(vals[i], vals[i + 1]))
                        }
                        'q' -> for (i in 0..count - 4 step 4) tokens.add(RelativeQuadTo(vals[i], vals[i + 1], vals[i + 2], vals[i + 3]))
                        's' -> for (i in 0..count - 4 step 4) tokens.add(RelativeReflectiveCurveTo(vals[i], vals[i + 1], vals[i + 2], vals[i + 3]))
                        't' -> for (i in 0..count - 2 step 2) tokens.add(RelativeReflectiveQuadTo(vals[i], vals[i + 1]))
                        'v' -> for (i in 0 until count) tokens.add(RelativeVerticalTo(vals[i]))
                        else -> throw IllegalArgumentException("Unknown command for: $cmd")
                    }
                }
                pos = p
            }
            return tokens
        }

        /**
         * Reads one number starting at [start]; returns the end index and the value, or NaN when no number is there.
         */
        private fun parseNumber(s: String, start: Int, end: Int): Pair<Int, Float> {
            if (start == end) return Pair(start, Float.NaN)
            var c = s[start]
            val negative = c == '-'
            var index: Int
            if (negative) {
                index = start + 1
                if (index == end) return Pair(index, Float.NaN)
                c = s[index]
                if (c !in '0'..'9' && c != '.') return Pair(index, Float.NaN)
            } else {
                index = start
            }
            val length = s.length
            var intEnd = index
            var mantissa = 0L
            while (intEnd != end) {
                if (c !in '0'..'9') break
                mantissa = mantissa * 10L + (c - '0')
                c = if (++intEnd < length) s[intEnd] else '\u0000'
            }
            var digitCount = intEnd - index
            var fractionEnd: Int
            val fractionStart: Int
            var exponent: Int
            if (intEnd != end && c == '.') {
                fractionStart = intEnd + 1
                fractionEnd = fractionStart
                // Reads four ASCII digits at once while they are all digits
                while (end - fractionEnd >= 4) {
                    val chunk = s[fractionEnd].code.toLong() or (s[fractionEnd + 1].code.toLong() shl 16) or
                        (s[fractionEnd + 2].code.toLong() shl 32) or (s[fractionEnd + 3].code.toLong() shl 48)
                    // Each char sits in its own 16-bit lane of chunk. The mask test below yields
                    // -1 when any of the four lanes is not an ASCII digit, so a chunk holding '.',
                    // 'e' or ',' falls through to the one-digit loop.
                    val shifted = chunk - 13511005043687472L
                    val digits = if ((((chunk + 19703549022044230L) or shifted) and 0x7f007f007f007fL.inv()) != 0L) {
                        -1
                    } else {
                        ((shifted * 281475406208040961L) ushr 48).toInt()
                    }
                    if (digits < 0) break
                    // The four digits are appended as a block, e.g. "1234" after mantissa 5 gives
                    // 51234.
                    mantissa = mantissa * 10000L + digits
                    fractionEnd += 4
                }
                c = if (fractionEnd < length) s[fractionEnd] else '\u0000'
                while (fractionEnd != end) {
                    if (c !in '0'..'9') break
                    mantissa = mantissa * 10L + (c - '0')
                    c = if (++fractionEnd < length) s[fractionEnd] else '\u0000'
                }
                // Fraction digits share the mantissa with the integer digits, so the exponent is
                // minus the fraction length. For example, "12.50" gives mantissa 1250, exponent -2
                // and digitCount 4.
                exponent = fractionStart - fractionEnd
                digitCount -= exponent
            } else {
                fractionEnd = intEnd
                fractionStart = fractionEnd
                exponent = 0
            }
            // A lone "-", "." or "-." has no digits and yields NaN. A leading '+' is not accepted
            // as a sign, so "+1" also yields NaN here.
            if (digitCount == 0) return Pair(fractionEnd, Float.NaN)
            var numberEnd: Int
            var explicitExponent: Int
            if ((c.code or 0x20) == 101) {
                numberEnd = fractionEnd + 1
                val sign = if (numberEnd < length) s[numberEnd] else '\u0000'
                val negativeExponent = sign == '-'
                if (negativeExponent || sign == '+') numberEnd = fractionEnd + 2
                var digit = if (numberEnd < length) s[numberEnd].code else 0
                explicitExponent = 0
                while (numberEnd != end) {
                    digit -= 48
                    if (digit !in 0..9) break
                    // Once the exponent passes 1024 further digits are still consumed but no
                    // longer accumulated, so a long exponent cannot overflow Int.
                    if (explicitExponent < 1024) explicitExponent = explicitExponent * 10 + digit
                    digit = if (++numberEnd < length) s[numberEnd].code else 0
                }
                if (negativeExponent) explicitExponent = -explicitExponent
                exponent += explicitExponent
            } else {
                numberEnd = fractionEnd
                explicitExponent = 0
            }
            // More than 19 significant digits: keep only what fits and mark the value inexact
            var inexact = false
            // Leading zeros and the point are not significant, so "0.000…" inputs are recounted
            // before deciding the value is too long.
            if (digitCount > 19) {
                var ch = s[index]
                var scan = index
                while (numberEnd != end && (ch == '0' || ch == '.')) {
                    if (ch == '0') digitCount--
                    scan++
                    ch = if (scan < length) s[scan] else '\u0000'
                }
                if (digitCount > 19) {
                    var digitChar = s[index]
                    mantissa = 0L
                    // The mantissa is rebuilt from at most about 19 digits, stopping once it
                    // reaches 10^18 so it stays within unsigned Long range. The exponent then
                    // accounts for the dropped integer or fraction digits.
                    while (index != intEnd && java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                        mantissa = mantissa * 10L + (digitChar - '0')
                        index++
                        digitChar = if (index < length) s[index] else '\u0000'
                    }
                    if (java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                        exponent = intEnd - index + explicitExponent
                    } else {
                        var fractionChar = s[fractionStart]
                        var fractionIndex = fractionStart
                        while (fractionIndex != fractionEnd && java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                            mantissa = mantissa * 10L + (fractionChar - '0')
                            fractionIndex++
                            fractionChar = if (fractionIndex < length) s[fractionIndex] else '\u0000'
                        }
                        exponent = fractionStart - fractionIndex + explicitExponent
                    }
                    // A truncated mantissa can only be rounded correctly by the slow path, so the
                    // fast path below is skipped.
                    inexact = true
                }
            }
            // Exact fast path for small mantissas and exponents
            if (-10 <= exponent && exponent < 11 && !inexact && java.lang.Long.compareUnsigned(mantissa, 16777216L) <= 0) {
                val f = mantissa.toFloat()
                val powers = FloatParseTables.powersOfTen
                var result = if (exponent < 0) f / powers[-exponent] else f * powers[exponent]
                if (negative) result = -result
                return Pair(numberEnd, result)
            }
            // A zero mantissa keeps its sign, e.g. "-0.0e5" returns -0.0f.
            if (mantissa == 0L) return Pair(numberEnd, if (negative) -0.0f else 0.0f)
            if (-126 <= exponent && exponent < 128) {
                // 128-bit multiplication by a table mantissa, falling back to parseFloat when rounding is ambiguous
                val factor = FloatParseTables.mantissas[exponent + 325]
                val leadingZeros = java.lang.Long.numberOfLeadingZeros(mantissa)
                val normalized = mantissa shl leadingZeros
                val low = normalized and 0xffffffffL
                val high = normalized ushr 32
                val factorLow = factor and 0xffffffffL
                val factorHigh = factor ushr 32
                val cross = factorHigh * low
                val product = high * factorHigh +
                    ((high * factorLow + ((low * factorLow) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                    (cross ushr 32)
                val upperBit = (product ushr 63).toInt()
                val shiftedProduct = product ushr (upperBit + 9)
                var shift = leadingZeros + (upperBit xor 1)
                val lowBits = product and 0x1ffL
                // A low-bit pattern that sits on a rounding boundary cannot be decided from 64
                // bits of product, so such values go to the parseFloat fallback instead.
                if (lowBits != 511L && (lowBits != 0L || (shiftedProduct and 3L) != 1L)) {
                    var rounded = (shiftedProduct + 1L) ushr 1
                    // Rounding carried into one extra bit, so the significand is reset and the
                    // shift is reduced by one to raise the exponent.
                    if (rounded >= 9007199254740992L) {
                        shift--
                        rounded = 4503599627370496L
                    }
                    val significand = rounded and 0x10000000000000L.inv()
                    val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - shift
                    // Exponents outside the normal range, which would be subnormal or overflowing,
                    // are not built here and fall back to parseFloat.
                    if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                        val bits = (biasedExponent shl 52) or significand or (if (negative) Long.MIN_VALUE else 0L)
                        return Pair(numberEnd, Double.fromBits(bits).toFloat())
                    }
                }
            }
            // The fallback reparses the whole text from start, sign included, so the returned
            // value matches String.toFloat exactly.
            return Pair(numberEnd, s.substring(start, numberEnd).toFloat())
        }
    }
}
