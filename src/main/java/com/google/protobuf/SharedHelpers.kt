/*
 * Stateless static helpers that Java and Kotlin callers reach through one object. They cover
 * string and log-message building, XML write and read steps, and margin setters on views. They
 * also cover Compose weight modifiers, intrinsic-size measurement wrappers, and sp, dp and pixel
 * conversions, several of them on values packed into a Long. The object holds no fields, so the
 * helpers can be called in any order and act only on their arguments and the libraries they call.
 * Several come in near-identical families that differ in one argument, such as min versus max,
 * height versus width, or which margin side changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.google.protobuf

import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.util.fastMap
import app.bindings.ChatUtils
import com.huawei.hms.support.log.HMSLog
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.umeng.commonsdk.debug.UMLogUtils
import app.screen.ExecutorUtils
import androidx.compose.ui.unit.fontscaling.FontScaleConverter as FontScaleCurve
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory as FontScaleTable
import app.node.IntrinsicDimension
import layout.IntrinsicListPolicy
import androidx.compose.ui.layout.IntrinsicMeasurable
import app.layout.IntrinsicRequest
import androidx.compose.ui.layout.IntrinsicMinMax
import app.layout.LayoutContext
import app.node.LayoutMeasurable
import androidx.compose.ui.layout.MeasureScope
import carbon.view.MarginView
import item.Item
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer
import dagger.internal.Provider
import dagger.internal.DoubleCheck
import app.util.RoomUtils
import source.DataSource
import app.di.DependencyFactory
import androidx.compose.ui.text.style.BrushStyle as BrushForegroundStyle
import androidx.compose.ui.text.style.TextForegroundStyle as ForegroundStyle
import androidx.compose.ui.Modifier
import app.constraints.ConstraintsFactory
import androidx.compose.ui.unit.Density
import java.io.IOException
import java.util.concurrent.ExecutorService

/** The shared helpers, called as SharedHelpers.X from Kotlin and Java. */
object SharedHelpers {
/**
 * Appends the result of makeUrl to the caller's builder and returns the builder's whole content,
 * so any text already in the builder comes first.
 */
@JvmStatic
fun A(text: String?, builder: StringBuilder): String {
    builder.append(UMLogUtils.makeUrl(text))
    return builder.toString()
}

/**
 * Joins the five parts in order into a new builder. A null middle, item or suffix is appended as
 * the text "null" by StringBuilder.
 */
@JvmStatic
fun B(prefix: String, number: Int, middle: String?, item: Item?, suffix: String?): StringBuilder {
    return StringBuilder(prefix).append(number).append(middle).append(item).append(suffix)
}

/**
 * Returns a new mutable map holding one entry. HashMap accepts a null key and a null value, so
 * either argument may be null.
 */
@JvmStatic
fun C(key: String?, value: String?): HashMap<String?, String?> {
    val map = HashMap<String?, String?>()
    map.put(key, value)
    return map
}

/**
 * Wraps a new DependencyFactory for the given source and index in DoubleCheck.provider, which
 * keeps the first created value so later get calls return that same instance.
 */
@JvmStatic
fun D(source: DataSource, index: Int): Provider<kotlin.Any> = DoubleCheck.provider(DependencyFactory(source, index, 1))

/**
 * Writes two entries into the caller's map, the number under numberKey and then the value under
 * key, and returns nothing.
 */
@JvmStatic
fun E(number: Int, map: ImiRequestMap, numberKey: String, key: String, value: String?) {
    map.put(numberKey, number)
    map.put(key, value)
}

/**
 * Logs the prefix followed by the number at info level; for example, prefix "count=" and 3 give
 * "count=3".
 */
@JvmStatic
fun F(number: Int, prefix: String, tag: String?) {
    HMSLog.i(tag, StringBuilder(prefix).append(number).toString())
}

/**
 * Writes the number as element text and then closes the element, so the matching start tag with
 * the same namespace and name must already be open on the serializer.
 */
@Throws(IOException::class)
@JvmStatic
fun G(number: Int, serializer: XmlSerializer, namespace: String?, name: String?) {
    serializer.text(number.toString())
    serializer.endTag(namespace, name)
}

/**
 * Colours only the newly appended run, because the span goes from start to the builder's new end.
 * So start should be the length before the append: builder "ab", start 2 and text "cd" colour just
 * "cd".
 */
@JvmStatic
fun H(builder: SpannableStringBuilder, text: String?, span: ForegroundColorSpan, start: Int, flags: Int) {
    builder.append(text)
    builder.setSpan(span, start, builder.length, flags)
}

// Releases the resource the way its platform type expects.
@Throws(Exception::class)
@JvmStatic
fun I(obj: AutoCloseable) {
    // AutoCloseable.close may throw any Exception, which propagates to the caller as the @Throws
    // annotation declares.
    when {
        obj is AutoCloseable -> obj.close()
        obj is ExecutorService -> ExecutorUtils.closeExecutor(obj)
        obj is TypedArray -> obj.recycle()
        obj is MediaMetadataRetriever -> obj.release()
        obj is MediaDrm -> obj.release()
        obj is DrmManagerClient -> obj.release()
        obj is ContentProviderClient -> obj.release()
        else -> throw IllegalArgumentException()
    }
}

/**
 * Appends the exception message to the caller's builder and logs the whole builder at error level.
 * A null message is appended as "null".
 */
@JvmStatic
fun J(e: Exception, builder: StringBuilder, tag: String?) {
    builder.append(e.message)
    HMSLog.e(tag, builder.toString())
}

/**
 * Logs the prefix plus the throwable's toString at error level, so the message carries no stack
 * trace; a null throwable appears as "null".
 */
@JvmStatic
fun K(prefix: String, tag: String?, e: Throwable?) {
    Log.e(tag, StringBuilder(prefix).append(e).toString())
}

/**
 * Same write-then-close step as G, but for text. Kotlin's toString on a null String yields "null",
 * so a null text is written as that word.
 */
@Throws(IOException::class)
@JvmStatic
fun L(text: String?, serializer: XmlSerializer, namespace: String?, name: String?) {
    serializer.text(text.toString())
    serializer.endTag(namespace, name)
}

/**
 * Passes the view's id to isDuplicateClick; the !! throws NullPointerException when the view is
 * null.
 */
@JvmStatic
fun M(view: View?): Boolean = IvpCommonUtils.isDuplicateClick(view!!.id)

/**
 * Same message building as J, handed with the tag to the opensdk Log.e call.
 */
@JvmStatic
fun N(e: Exception, builder: StringBuilder, tag: String?) {
    builder.append(e.message)
    com.tencent.mm.opensdk.utils.Log.e(tag, builder.toString())
}

/**
 * Builds the prefix plus the throwable's string form and passes it with the tag to c.c; a null
 * throwable appears as "null".
 */
@JvmStatic
fun O(prefix: String, tag: String?, e: Throwable?) {
    com.xiaomi.channel.commonutils.logger.c.c(tag, StringBuilder(prefix).append(e).toString())
}

/**
 * Same message building as J and N, passed with the tag to u_2.a.
 */
@JvmStatic
fun P(e: Exception, builder: StringBuilder, tag: String?) {
    builder.append(e.message)
    com.vivo.push.util.u_2.a(tag, builder.toString())
}

/**
 * Builds a standalone weight element with fill set to true, the same element that R chains onto an
 * existing modifier.
 */
@JvmStatic
fun Q(weight: Float): Modifier {
    // The check is written as !(weight > 0) so that NaN fails too: 0, -1 and NaN all throw, while
    // 0.5 passes.
    if (!(weight > 0.0)) {
        throw IllegalArgumentException("invalid weight; must be greater than zero")
    }
    // Only positive infinity exceeds MAX_VALUE, so it alone is clamped and finite weights pass
    // unchanged.
    return LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
}

/**
 * Same validation as Q, but appends the element with then, so the modifiers already in the chain
 * come before it.
 */
@JvmStatic
fun R(modifier: Modifier, weight: Float): Modifier {
    if (!(weight > 0.0)) {
        throw IllegalArgumentException("invalid weight; must be greater than zero")
    }
    return modifier.then(LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
}

/**
 * Computes a single child's max intrinsic height at width w. The child is wrapped in an
 * IntrinsicRequest tagged Max and Height, measured by the policy under createConstraints(w, 0,
 * 13), and the height of the result is returned.
 */
@JvmStatic
fun a(
    measurePolicy: LayoutMeasurable, scope: MeasureScope,
    measurable: IntrinsicMeasurable, w: Int
): Int =
    measurePolicy.measure(
        LayoutContext(scope, scope.layoutDirection),
        IntrinsicRequest(
            measurable,
            IntrinsicMinMax.Max,
            IntrinsicDimension.Height,
            1
        ),
        ConstraintsFactory.createConstraints(w, 0, 13)
    ).height

/**
 * List form of a. fastMap gives every child the same Max/Height request in list order, the policy
 * measures them together, and the height is returned.
 */
@JvmStatic
fun <E : IntrinsicMeasurable> b(
    policy: IntrinsicListPolicy, scope: MeasureScope,
    measurables: List<E>, w: Int
): Int =
    policy.measure(
        LayoutContext(scope, scope.layoutDirection),
        measurables.fastMap { measurable ->
            IntrinsicRequest(
                measurable,
                IntrinsicMinMax.Max,
                IntrinsicDimension.Height,
                0
            )
        },
        ConstraintsFactory.createConstraints(w, 0, 13)
    ).height

/**
 * Width counterpart of a: the fixed value is a height h, the constraints come from
 * createConstraints(0, h, 7), and the result's width is returned.
 */
@JvmStatic
fun c(
    measurePolicy: LayoutMeasurable, scope: MeasureScope,
    measurable: IntrinsicMeasurable, h: Int
): Int =
    measurePolicy.measure(
        LayoutContext(scope, scope.layoutDirection),
        IntrinsicRequest(
            measurable,
            IntrinsicMinMax.Max,
            IntrinsicDimension.Width,
            1
        ),
        ConstraintsFactory.createConstraints(0, h, 7)
    ).width

/**
 * List form of c, with one Max/Width request per child in order, returning the measured width.
 */
@JvmStatic
fun <E : IntrinsicMeasurable> d(
    policy: IntrinsicListPolicy, scope: MeasureScope,
    measurables: List<E>, h: Int
): Int =
    policy.measure(
        LayoutContext(scope, scope.layoutDirection),
        measurables.fastMap { measurable ->
            IntrinsicRequest(
                measurable,
                IntrinsicMinMax.Max,
                IntrinsicDimension.Width,
                0
            )
        },
        ConstraintsFactory.createConstraints(0, h, 7)
    ).width

// Merges two foreground styles; the second one wins where it is set.
@JvmStatic
fun e(
    style: ForegroundStyle,
    other: ForegroundStyle
): ForegroundStyle =
    when {
        // When both are brushes, the result keeps other's brush and takes other's alpha unless it
        // is NaN. For example, other alpha NaN and style alpha 0.5 give 0.5.
        other is BrushForegroundStyle && style is BrushForegroundStyle -> {
            BrushForegroundStyle(
                other.value, if (other.alpha.isNaN()) {
                    style.alpha
                } else {
                    other.alpha
                }
            )
        }
        // Only other is a brush, so it replaces style entirely.
        other is BrushForegroundStyle && style !is BrushForegroundStyle -> other
        // Only style is a brush, so style is kept and a non-brush other does not replace it.
        other !is BrushForegroundStyle && style is BrushForegroundStyle -> style
        else -> other.takeOrElse { style }
    }

/**
 * Min counterpart of a, with the same width and constraints but a request tagged Min.
 */
@JvmStatic
fun f(
    measurePolicy: LayoutMeasurable, scope: MeasureScope,
    measurable: IntrinsicMeasurable, w: Int
): Int =
    measurePolicy.measure(
        LayoutContext(scope, scope.layoutDirection),
        IntrinsicRequest(
            measurable,
            IntrinsicMinMax.Min,
            IntrinsicDimension.Height,
            1
        ),
        ConstraintsFactory.createConstraints(w, 0, 13)
    ).height

/**
 * List form of f, with one Min/Height request per child in order.
 */
@JvmStatic
fun <E : IntrinsicMeasurable> g(
    policy: IntrinsicListPolicy, scope: MeasureScope,
    measurables: List<E>, w: Int
): Int =
    policy.measure(
        LayoutContext(scope, scope.layoutDirection),
        measurables.fastMap { measurable ->
            IntrinsicRequest(
                measurable,
                IntrinsicMinMax.Min,
                IntrinsicDimension.Height,
                0
            )
        },
        ConstraintsFactory.createConstraints(w, 0, 13)
    ).height

/**
 * Min counterpart of c, returning the measured width for height h.
 */
@JvmStatic
fun h(
    measurePolicy: LayoutMeasurable, scope: MeasureScope,
    measurable: IntrinsicMeasurable, h: Int
): Int =
    measurePolicy.measure(
        LayoutContext(scope, scope.layoutDirection),
        IntrinsicRequest(
            measurable,
            IntrinsicMinMax.Min,
            IntrinsicDimension.Width,
            1
        ),
        ConstraintsFactory.createConstraints(0, h, 7)
    ).width

/**
 * List form of h, with one Min/Width request per child in order.
 */
@JvmStatic
fun <E : IntrinsicMeasurable> i(
    policy: IntrinsicListPolicy, scope: MeasureScope,
    measurables: List<E>, h: Int
): Int =
    policy.measure(
        LayoutContext(scope, scope.layoutDirection),
        measurables.fastMap { measurable ->
            IntrinsicRequest(
                measurable,
                IntrinsicMinMax.Min,
                IntrinsicDimension.Width,
                0
            )
        },
        ConstraintsFactory.createConstraints(0, h, 7)
    ).width

/**
 * Multiplies dp by the density and rounds to the nearest int; for example, 10.3 dp at density 2
 * gives 20.6 px, then 21. A NaN input rounds to 0.
 */
@JvmStatic
fun j(density: Density, dp: Float): Int = with(density) { androidx.compose.ui.unit.Dp(dp).toPx() }.run {
    when {
        // Both infinities land here, so a negative infinite result also gives Int.MAX_VALUE.
        isInfinite() -> Int.MAX_VALUE
        else -> Math.round(this)
    }
}

/**
 * Changes only the bottom margin and keeps the other three. Passing the params back through
 * setLayoutParams makes the view request a new layout.
 */
@JvmStatic
fun k(marginView: MarginView, marginBottom: Int) {
    // The cast requires the MarginView to be a View; otherwise a ClassCastException is thrown, as
    // it is in every margin setter below.
    val view = marginView as View
    val layoutParams = view.getLayoutParams()
    if (layoutParams !is ViewGroup.MarginLayoutParams) {
        throw IllegalStateException("Invalid layoutParams. Unable to set margin.")
    }
    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginBottom)
    view.setLayoutParams(marginLayoutParams)
}

/**
 * Sets the margin on the end side, which depends on the view's resolved layout direction.
 */
@JvmStatic
fun l(marginView: MarginView, marginEnd: Int) {
    val view = marginView as View
    val layoutParams = view.getLayoutParams()
    if (layoutParams !is ViewGroup.MarginLayoutParams) {
        throw IllegalStateException("Invalid layoutParams. Unable to set margin.")
    }
    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    // Direction 0 is left to right, so end is the right margin there; otherwise end is the left
    // margin.
    if (view.getLayoutDirection() == 0) {
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginEnd, marginLayoutParams.bottomMargin)
    } else {
        marginLayoutParams.setMargins(marginEnd, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin)
    }
    view.setLayoutParams(marginLayoutParams)
}

/**
 * Sets the left margin in absolute terms, whatever the layout direction.
 */
@JvmStatic
fun m(marginView: MarginView, marginLeft: Int) {
    val view = marginView as View
    val layoutParams = view.getLayoutParams()
    if (layoutParams !is ViewGroup.MarginLayoutParams) {
        throw IllegalStateException("Invalid layoutParams. Unable to set margin.")
    }
    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    marginLayoutParams.setMargins(marginLeft, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin)
    view.setLayoutParams(marginLayoutParams)
}

/**
 * Sets the right margin in absolute terms, whatever the layout direction.
 */
@JvmStatic
fun n(marginView: MarginView, marginRight: Int) {
    val view = marginView as View
    val layoutParams = view.getLayoutParams()
    if (layoutParams !is ViewGroup.MarginLayoutParams) {
        throw IllegalStateException("Invalid layoutParams. Unable to set margin.")
    }
    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginRight, marginLayoutParams.bottomMargin)
    view.setLayoutParams(marginLayoutParams)
}

@JvmStatic
fun o(marginView: MarginView, marginStart: Int) {
    val view = marginView as View
    val layoutParams = view.getLayoutParams()
    if (layoutParams !is ViewGroup.MarginLayoutParams) {
        throw IllegalStateException("Invalid layoutParams. Unable to set margin.")
    }
    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    // Direction 1 is right to left, so start maps to the right margin there and to the left margin
    // in every other case.
    if (view.getLayoutDirection() == 1) {
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginStart, marginLayoutParams.bottomMargin)
    } else {
        marginLayoutParams.setMargins(marginStart, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin)
    }
    view.setLayoutParams(marginLayoutParams)
}

/**
 * Sets only the top margin and keeps the other three.
 */
@JvmStatic
fun p(marginView: MarginView, marginTop: Int) {
    val view = marginView as View
    val layoutParams = view.getLayoutParams()
    if (layoutParams !is ViewGroup.MarginLayoutParams) {
        throw IllegalStateException("Invalid layoutParams. Unable to set margin.")
    }
    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginTop, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin)
    view.setLayoutParams(marginLayoutParams)
}

/**
 * Sets all four sides to the same value; for example, 8 gives 8 on left, top, right and bottom.
 */
@JvmStatic
fun q(marginView: MarginView, margin: Int) {
    val view = marginView as View
    val layoutParams = view.getLayoutParams()
    if (layoutParams !is ViewGroup.MarginLayoutParams) {
        throw IllegalStateException("Invalid layoutParams. Unable to set margin.")
    }
    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    marginLayoutParams.setMargins(margin, margin, margin, margin)
    view.setLayoutParams(marginLayoutParams)
}

// Converts a packed sp value to dp, using the non-linear font scale curve from a scale of 1.03 on.
@JvmStatic
fun r(packedValue: Long, density: Density): Float {
    // The mask keeps bits 32 to 39, which must equal 1 shl 32, the sp tag this check names. The
    // low 32 bits hold the float value.
    check(packedValue and 0xFF00000000L == 4294967296L) { "Only Sp can convert to Px" }
    // Below 1.03 the scale is applied linearly, so 14 sp at scale 1.0 gives 14 dp. If forScale
    // returns null, the linear product is used as well.
    if (density.fontScale >= 1.03f) {
        val transformer: FontScaleCurve? = FontScaleTable.forScale(density.fontScale)
        val sp: Float = Float.fromBits(packedValue.toInt())
        return if (transformer != null) {
            transformer.convertSpToDp(sp)
        } else {
            sp * density.fontScale
        }
    }
    return Float.fromBits(packedValue.toInt()) * density.fontScale
}

// 9205357640488583168L marks an unspecified size and is passed through unchanged.
@JvmStatic
fun s(n: Long, density: Density): Long {
    if (n == 9205357640488583168L) {
        return 9205357640488583168L
    }
    // The high 32 bits hold the first float and the low 32 bits the second. Each is divided by the
    // density to get dp, so (100, 50) px at density 2 becomes (50, 25) dp before repacking.
    val f: Float = Float.fromBits((n shr 32).toInt())
    val f2: Float = Float.fromBits((n and 0xffffffffL).toInt())
    val packFloats = RoomUtils.packFloats(
        with(density) { f.toDp().value },
        with(density) { f2.toDp().value })
    return packFloats
}

/**
 * Converts sp to pixels in two steps: r turns sp into dp, then toPx multiplies by the density. For
 * example, 10 sp at font scale 1.0 and density 3 gives 30 px.
 */
@JvmStatic
fun t(n: Long, density: Density): Float {
    check(n and 0xFF00000000L == 4294967296L) { "Only Sp can convert to Px" }
    return with(density) { androidx.compose.ui.unit.Dp(r(n, density)).toPx() }
}

/**
 * Does the reverse of s: both packed dp floats become pixels and are repacked, and the unspecified
 * value passes through unchanged.
 */
@JvmStatic
fun u(packedSize: Long, density: Density): Long {
    if (packedSize == 9205357640488583168L) {
        return 9205357640488583168L
    }
    val xPx: Float = with(density) { androidx.compose.ui.unit.Dp(Float.fromBits((packedSize shr 32).toInt())).toPx() }
    val yPx: Float = with(density) { androidx.compose.ui.unit.Dp(Float.fromBits(packedSize.toInt())).toPx() }
    // The low half is masked to 32 bits so that a negative y's sign extension does not overwrite x
    // in the high half.
    return (xPx.toRawBits().toLong() shl 32) or (yPx.toRawBits().toLong() and 0xffffffffL)
}

/**
 * Reverse of r, producing a value tagged as sp. Below 1.03 it divides by the font scale, so 17 dp
 * at scale 0.85 gives 20 sp. From 1.03 on it uses convertDpToSp, falling back to the division when
 * forScale returns null.
 */
@JvmStatic
fun v(density: Density, n: Float): Long {
    if (density.fontScale >= 1.03f) {
        val transformer: FontScaleCurve? = FontScaleTable.forScale(density.fontScale)
        return ChatUtils.packFloatBits(
            4294967296L,
            transformer?.convertDpToSp(n) ?: (n / density.fontScale)
        )
    }
    return ChatUtils.packFloatBits(4294967296L, n / density.fontScale)
}

/**
 * Advances the parser one event and parses that event's text. A missing or non-numeric text makes
 * the parse throw.
 */
@Throws(IOException::class, XmlPullParserException::class)
@JvmStatic
fun w(xpp: XmlPullParser): Float {
    xpp.next()
    return xpp.text.toFloat()
}

/**
 * Scales in integer math, multiplying before dividing, then returns at least imgH. For example,
 * 100, 3, 4, 10, 90 gives 300/4 + 10 = 85, so 90 is returned; a ratioY of 0 throws
 * ArithmeticException.
 */
@JvmStatic
fun x(maxWidth: Int, ratioX: Int, ratioY: Int, imgW: Int, imgH: Int): Int {
    return Math.max(maxWidth * ratioX / ratioY + imgW, imgH)
}

/**
 * Integer twin of w: the next event's text must parse as an Int.
 */
@Throws(IOException::class, XmlPullParserException::class)
@JvmStatic
fun y(xpp: XmlPullParser): Int {
    xpp.next()
    return xpp.text.toInt()
}

/**
 * Concatenates the message, openId and separator; a null openId is appended as "null".
 */
@JvmStatic
fun z(message: String, openId: String?, separator: Char): String {
    return StringBuilder(message).append(openId).append(separator).toString()
}
}
