@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package com.bumptech.glide

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.text.Layout
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.material.ripple.RippleContainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.provider.FontsContractCompat.FontInfo
import animation.AnimatorEndCallback
import animation.AnimatorUpdateCallback
import animation.ProgressAnimator
import animation.StateAnimatorListener
import com.google.android.material.internal.StateListAnimator
import animation.StateUpdateListener
import com.tencent.connect.auth.QQToken as AuthToken
import background.BackgroundStyle
import background.DrawableFill
import com.welvidor.natives.ivp.sdk.R
import opensdk.OpenConfig
import http.ContentType
import interpolator.EaseInterpolator
import app.host.TraceLogger
import com.welvidor.natives.ivp.common.util.LogUtil
import report.ReportManager
import shape.ElevationDrawable
import java.io.InputStream
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.enums.EnumEntries

/**
 * Decompiled copies of library internals that the shrinker had merged into com.bumptech.glide.AppUtil,
 * moved out of it: androidx.core's TypefaceCompat base (font files, best-match font), Compose text's
 * line lookup and lazy-list wrappers, Material's elevation state animators, ripple container lookup and
 * backgrounds, OkHttp's media-type parser, the QQ open SDK's custom-event report, Kotlin's coroutine
 * intrinsics, enum entries, double bits and index checks, a photo view's zoom check, a network-type
 * probe, an IV builder, an application lookup and a progress animator. The libraries hold their own,
 * and nothing in the app calls these.
 */
abstract class AppUtilLibraryCopies {

    init {
        ConcurrentHashMap<Any, Any>()
    }

    open fun createFromFontInfoWithFallback(context: Context?, fonts: List<*>?, style: Int): Typeface? {
        // The base class always throws, so only subclasses that override this may call it.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createFromInputStream(context: Context, inputStream: InputStream?): Typeface? {
        // Without a temp file, the result is null and nothing is read from the stream.
        val tempFile = TypefaceCompatUtil.getTempFile(context) ?: return null
        try {
            if (!TypefaceCompatUtil.copyToFile(tempFile, inputStream)) {
                return null
            }
            return Typeface.createFromFile(tempFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // The temp file is removed on every path, success included.
            tempFile.delete()
        }
    }

    open fun createFromResourcesFontFile(
        context: Context,
        resources: Resources?,
        id: Int,
        path: String?,
        style: Int
    ): Typeface? {
        val tempFile = TypefaceCompatUtil.getTempFile(context) ?: return null
        try {
            if (!TypefaceCompatUtil.copyToFile(tempFile, resources, id)) {
                return null
            }
            return Typeface.createFromFile(tempFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            tempFile.delete()
        }
    }

    open fun findBestInfo(fonts: Array<FontInfo>, style: Int): FontInfo? {
        ReportManager(19)
        // Bit 1 of style selects bold (weight 700, else 400) and bit 2 selects italic, as in
        // Typeface style flags.
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var bestFont: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // Weight distance is doubled so it outweighs an italic mismatch, which costs only 1.
            // For bold: weight 600 upright scores 200, and weight 700 italic scores 1.
            val score = Math.abs(font.weight - targetWeight) * 2 + (if (font.isItalic == italic) 0 else 1)
            // Strict comparison keeps the earliest font on a tie. An empty array returns null.
            if (bestFont == null || bestScore > score) {
                bestFont = font
                bestScore = score
            }
        }
        return bestFont
    }

    abstract fun createFromFontFamilyFilesResourceEntry(
        context: Context?,
        entry: FontFamilyFilesResourceEntry?,
        resources: Resources?,
        style: Int
    ): Typeface?

    abstract fun createFromFontInfo(context: Context?, fonts: Array<FontInfo>?, style: Int): Typeface?

    companion object {
        // An offset on a line boundary belongs to the previous line when upstream, else to the next one.
        @JvmStatic
        fun getLineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
            if (offset <= 0) {
                return 0
            }
            if (offset >= layout.text.length) {
                return layout.lineCount - 1
            }
            val line = layout.getLineForOffset(offset)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            // Only offsets that land exactly on a line start or line end are shifted; offsets
            // inside a line keep the line reported by Layout.
            if (lineStart == offset || lineEnd == offset) {
                if (lineStart == offset) {
                    if (upstream) {
                        return line - 1
                    }
                } else if (!upstream) {
                    return line + 1
                }
            }
            return line
        }

        @JvmStatic
        fun getNetworkType(context: Context?): Int {
            if (context == null) {
                return 0
            }
            try {
                val manager = context.getSystemService("connectivity") as ConnectivityManager? ?: return 0
                val activeNetworkInfo = manager.activeNetworkInfo ?: return 0
                // Types 0, 1 and 9 are the mobile, Wi-Fi and Ethernet constants of
                // ConnectivityManager. Wi-Fi maps to 4, Ethernet to 5, and anything else to 0.
                when (activeNetworkInfo.type) {
                    0 -> {
                    }
                    1 -> return 4
                    9 -> return 5
                    else -> return 0
                }
                // Only mobile reaches this point. The subtype groups are TelephonyManager's
                // 2G-class (1) and 3G-class (2) network types, and every other known subtype maps
                // to 3. Subtype 0 falls through to 0.
                when (activeNetworkInfo.subtype) {
                    0 -> {
                    }
                    1, 2, 4, 7, 11, 16 -> return 1
                    3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> return 2
                    else -> return 3
                }
            } catch (e: Exception) {
            }
            return 0
        }

        @JvmStatic
        fun getSignificand(value: Double): Long {
            // Math.getExponent gives 1024 for NaN and both infinities, which isFinite rejects.
            if (!isFinite(value)) {
                throw IllegalArgumentException("not a normal value")
            }
            // Zero and subnormals report exponent -1023.
            val exponent = Math.getExponent(value)
            val bits = java.lang.Double.doubleToRawLongBits(value) and 0xfffffffffffffL
            // Subnormal values have no implicit leading bit.
            if (exponent == -1023) {
                // Shifted left so subnormals share the scale of normal values, whose implicit bit
                // is 2^52. For example, 1.0 gives 0x10000000000000 and the smallest subnormal
                // gives 2.
                return bits shl 1
            }
            return bits or 0x10000000000000L
        }

        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int {
            // Takes 5 bits. For example, index 100 with shift 5 gives (100 >> 5) and 31 = 3.
            return (index shr shift) and 0x1f
        }

        @JvmStatic
        fun <T> interceptedOf(continuation: Continuation<T>): Continuation<T> {
            // The continuation is wrapped by its context's interceptor, such as a dispatcher.
            return continuation.intercepted()
        }

        @JvmStatic
        fun isFinite(value: Double): Boolean {
            return Math.getExponent(value) <= 1023
        }

        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            // These codes are the seven punctuation categories of java.lang.Character: dash,
            // start, end, connector, other, initial quote and final quote.
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        @JvmStatic
        fun parseContentTypeOrNull(value: String): ContentType? {
            // Only IllegalArgumentException becomes null; other exceptions still propagate.
            return try {
                parseContentType(value)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        @JvmStatic
        fun addStateAnimators(stateListAnimator: StateListAnimator, drawable: ElevationDrawable) {
            // The four states are registered most specific first, with pressed ahead of
            // unpressed-enabled and that ahead of plain enabled. A list that picks the first
            // matching set therefore still reaches the narrower ones.
            val pressedAnimator = ValueAnimator.ofFloat(0.0f, 0.0f)
            pressedAnimator.duration = 150L
            pressedAnimator.interpolator = EaseInterpolator(1)
            // The same index goes to the listener and the update listener, so both act on the same
            // state of the drawable.
            val pressedListener = StateAnimatorListener(pressedAnimator, drawable, 0)
            pressedAnimator.addUpdateListener(StateUpdateListener(drawable, 0))
            stateListAnimator.addState(intArrayOf(android.R.attr.state_pressed), pressedAnimator, pressedListener)
            val releasedAnimator = ValueAnimator.ofFloat(0.0f, 0.0f)
            releasedAnimator.duration = 150L
            releasedAnimator.interpolator = EaseInterpolator(1)
            val releasedListener = StateAnimatorListener(releasedAnimator, drawable, 1)
            releasedAnimator.addUpdateListener(StateUpdateListener(drawable, 1))
            stateListAnimator.addState(
                intArrayOf(-android.R.attr.state_pressed, android.R.attr.state_enabled),
                releasedAnimator,
                releasedListener
            )
            val enabledAnimator = ValueAnimator.ofFloat(0.0f, 0.0f)
            enabledAnimator.duration = 150L
            enabledAnimator.interpolator = EaseInterpolator(1)
            val enabledListener = StateAnimatorListener(enabledAnimator, drawable, 2)
            enabledAnimator.addUpdateListener(StateUpdateListener(drawable, 2))
            stateListAnimator.addState(intArrayOf(android.R.attr.state_enabled), enabledAnimator, enabledListener)
            val disabledAnimator = ValueAnimator.ofFloat(0.0f, 0.0f)
            disabledAnimator.duration = 150L
            disabledAnimator.interpolator = EaseInterpolator(1)
            val disabledListener = StateAnimatorListener(disabledAnimator, drawable, 3)
            disabledAnimator.addUpdateListener(StateUpdateListener(drawable, 3))
            stateListAnimator.addState(intArrayOf(-android.R.attr.state_enabled), disabledAnimator, disabledListener)
        }

        @JvmStatic
        fun createClearBackground(): BackgroundStyle {
            // Colour 0 is fully transparent.
            return BackgroundStyle(2, DrawableFill(ColorDrawable(0), 2))
        }

        @JvmStatic
        fun <R, T> startUninterceptedOrReturn(
            block: suspend R.() -> T,
            receiver: R,
            completion: Continuation<T>
        ): Any? {
            // The result is either the block's value or COROUTINE_SUSPENDED if the block
            // suspended.
            return block.startCoroutineUninterceptedOrReturn(receiver, completion)
        }

        @Composable
        @JvmStatic
        fun VerticalLazyList(
            modifier: Modifier,
            state: LazyListState = rememberLazyListState(),
            contentPadding: PaddingValues = PaddingValues(0.dp),
            verticalArrangement: Arrangement.Vertical = Arrangement.Top,
            horizontalAlignment: Alignment.Horizontal = Alignment.Start,
            flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
            userScrollEnabled: Boolean = true,
            overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
            content: LazyListScope.() -> Unit
        ) {
            // The flag is true here and false in HorizontalLazyList. The alignment and arrangement
            // of the other axis are passed as null.
            AppHelper.LazyList(
                modifier,
                state,
                contentPadding,
                true,
                flingBehavior,
                userScrollEnabled,
                overscrollEffect,
                horizontalAlignment,
                verticalArrangement,
                null,
                null,
                content
            )
        }

        @Composable
        @JvmStatic
        fun HorizontalLazyList(
            modifier: Modifier,
            state: LazyListState = rememberLazyListState(),
            contentPadding: PaddingValues = PaddingValues(0.dp),
            horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
            verticalAlignment: Alignment.Vertical = Alignment.Top,
            flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
            userScrollEnabled: Boolean = true,
            overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
            content: LazyListScope.() -> Unit
        ) {
            AppHelper.LazyList(
                modifier,
                state,
                contentPadding,
                false,
                flingBehavior,
                userScrollEnabled,
                overscrollEffect,
                null,
                null,
                verticalAlignment,
                horizontalArrangement,
                content
            )
        }

        @JvmStatic
        fun trackCustomEvent(context: Context, token: AuthToken, vararg params: String) {
            if (!isStatAvailable) {
                return
            }
            // The enable flag is refreshed from config before every report.
            checkStatStatus(context, token)
            try {
                // params is passed as one array argument, not spread. Any exception, including a
                // null method, is logged and swallowed.
                trackCustomEventMethod!!.invoke(statServiceClass, context, "requireApi", params)
            } catch (e: Exception) {
                TraceLogger.error("OpenConfig", "trackCustomEvent exception: $e")
            }
        }

        // Builds an IV of the cipher's block size from the given seed.
        @JvmStatic
        fun generateIv(cipher: Cipher, seed: String?): ByteArray {
            val random = SecureRandom()
            val blockSize = cipher.blockSize
            val source = if (TextUtils.isEmpty(seed)) random.nextDouble().toString() else seed!!
            val length = blockSize * 2
            val buffer = ByteArray(length)
            val iv = ByteArray(blockSize)
            random.nextBytes(iv)
            for (index in 0 until length) {
                val value = (source.codePointAt(index % source.length) and 0x7f).toByte()
                buffer[index] = value
                if (index >= blockSize) {
                    buffer[index] = (buffer[0].toInt() and value.toInt()).toByte()
                }
            }
            System.arraycopy(buffer, blockSize, iv, 0, blockSize)
            return iv
        }

        @JvmStatic
        fun findOrCreateRippleContainer(group: ViewGroup): RippleContainer {
            val childCount = group.childCount
            // Only direct children are searched. A nested RippleContainer is not reused, and a new
            // one is added instead.
            for (index in 0 until childCount) {
                val child = group.getChildAt(index)
                if (child is RippleContainer) {
                    return child
                }
            }
            val container = RippleContainer(group.context)
            group.addView(container)
            return container
        }

        @JvmStatic
        fun findNearestViewGroup(view: View): ViewGroup {
            var current: Any = view
            while (current !is ViewGroup) {
                val parent = (current as View).parent
                // A parent that is not a View, such as a null parent or the view root, means the
                // view is detached, and this throws.
                if (parent !is View) {
                    throw IllegalArgumentException(
                        "Couldn't find a valid parent for $current. Are you overriding LocalView and providing a View that is not attached to the view hierarchy?"
                    )
                }
                current = parent
            }
            return current as ViewGroup
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, index == size is allowed here, for example as an insertion
            // point at the end.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order. For example, from 5, to 3, size 2 throws
            // IndexOutOfBoundsException, not IllegalArgumentException.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
            // Both checks are strict, so equal zoom levels are rejected.
            if (minZoom >= midZoom) {
                throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
            }
            if (midZoom >= maxZoom) {
                throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
            }
        }

        @JvmStatic
        fun <R, T> createUnintercepted(
            receiver: R,
            completion: Continuation<T>,
            block: suspend R.() -> T
        ): Continuation<Unit> {
            // The returned continuation does not run the block until it is resumed.
            return block.createCoroutineUnintercepted(receiver, completion)
        }

        @JvmStatic
        fun createDimBackground(): BackgroundStyle {
            val color = Color.parseColor("#4D0D1123")
            val drawable = ColorDrawable(color)
            val fill = DrawableFill(drawable, 2)
            return BackgroundStyle(0, fill)
        }

        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntries<E> {
            // The suppressions allow the call to the library's internal enumEntries overload that
            // takes an array.
            return kotlin.enums.enumEntries(entries)
        }

        @JvmStatic
        fun parseContentType(value: String): ContentType {
            // matchAt anchors the pattern at position 0, so leading text that does not fit
            // type/subtype fails.
            val typeSubtype = ContentType.TYPE_SUBTYPE.matchAt(value, 0)
                ?: throw IllegalArgumentException("No subtype found for: \"$value\"")
            // Only type and subtype are lowercased. Parameter names and values keep their case.
            val type = typeSubtype.groupValues[1].lowercase(Locale.ROOT)
            val subtype = typeSubtype.groupValues[2].lowercase(Locale.ROOT)
            // Names and values are stored alternately in one flat list. For example, "text/plain;
            // charset=utf-8" gives type "text", subtype "plain" and ["charset", "utf-8"].
            val parameterNamesAndValues = ArrayList<String>()
            var end = typeSubtype.range.last
            var parameterStart: Int
            while (true) {
                // Each parameter must match at the character right after the previous match. Any
                // gap ends the loop with the error below.
                parameterStart = end + 1
                if (parameterStart >= value.length) {
                    return ContentType(value, type, parameterNamesAndValues.toTypedArray(), subtype)
                }
                val parameter = ContentType.PARAMETER.matchAt(value, parameterStart) ?: break
                val groups = parameter.groups
                val name = groups[1]?.value
                // A match without a name, such as a bare ";" or trailing whitespace, is skipped
                // without adding anything.
                if (name == null) {
                    end = parameter.range.last
                    continue
                }
                var parameterValue = groups[2]?.value
                if (parameterValue == null) {
                    // The value is either a token (group 2) or a quoted string (group 3). One of
                    // them is present whenever a name matched.
                    parameterValue = groups[3]!!.value
                } else if (parameterValue.startsWith('\'') && parameterValue.endsWith('\'') && parameterValue.length > 2) {
                    parameterValue = parameterValue.substring(1, parameterValue.length - 1)
                }
                parameterNamesAndValues.add(name)
                parameterNamesAndValues.add(parameterValue)
                end = parameter.range.last
            }
            throw IllegalArgumentException(
                "Parameter is not formatted correctly: \"${value.substring(parameterStart)}\" for: \"$value\""
            )
        }

        @JvmStatic
        fun getApplication(context: Context?): Application? {
            if (context == null) {
                return null
            }
            try {
                // Activity is checked before applicationContext, so an Activity's own application
                // is returned directly. Any exception is logged and gives null.
                if (context is Application) {
                    return context
                }
                if (context is Activity) {
                    return context.application
                }
                val applicationContext = context.applicationContext
                if (applicationContext is Application) {
                    return applicationContext
                }
                return null
            } catch (e: Exception) {
                LogUtil.log(3, e, "Get Application failed")
                return null
            }
        }

        @JvmStatic
        fun createAnimator(): ProgressAnimator {
            val animator = ProgressAnimator()
            animator.interpolator = DecelerateInterpolator()
            animator.callback = AnimatorEndCallback(animator, 3)
            animator.addUpdateListener(AnimatorUpdateCallback(animator, 2))
            return animator
        }
    }
}
