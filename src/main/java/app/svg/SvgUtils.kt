/*
 * Collects stateless helpers that work only on their arguments: Compose path and focus calls,
 * bit-flag tests, small arithmetic, and StringBuilder and HashMap shortcuts that take their
 * arguments in fixed orders. It also holds warning logs and mappings from names or numbers to
 * side, gradient spread and SVG unit values.
 */
package app.svg

import android.graphics.Path
import android.graphics.RectF
import java.util.ArrayList
import java.util.HashMap
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequesterModifierNode
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.AndroidPath
import androidx.media3.common.util.Log
import org.xml.sax.Attributes
import pd.SvgElement

object SvgUtils {

    /**
     * Adds a counter-clockwise rounded rectangle to the shape's path. The path keeps its RectF and
     * radii array and reuses them, so repeated calls allocate only once.
     */
    fun addRoundedRectPath(shape: androidx.compose.ui.graphics.Path, bounds: RoundRect) {
        (shape as AndroidPath).addRoundRect(bounds, androidx.compose.ui.graphics.Path.Direction.CounterClockwise)
    }

    /**
     * Passes force = false, the non-forcing form of clearFocus.
     */
    fun notifyChanged(element: FocusManager) {
        element.clearFocus(false)
    }

    /**
     * Bit 128 is always set in the result, whatever the inputs; e.g. 1, 2, 4, 8 give 15 | 128 =
     * 143.
     */
    fun combineFlags(a: Int, b: Int, c: Int, d: Int): Int {
        return a or b or c or 128 or d
    }

    /**
     * Only the low three bits of side count: mask 4 always matches, mask 3 only when isLeft. E.g.
     * side 12 gives mask 4, so true; side 11 gives mask 3, so true only if isLeft.
     */
    fun isEdgeMatch(side: Int, isLeft: Boolean): Boolean {
        val mask = side and 7
        return mask == 4 || (isLeft && mask == 3)
    }

    /**
     * Solves coeff * base + divisor * x = target for x; e.g. coeff 2, base 3, target 10, divisor 2
     * gives (10 - 6) / 2 = 2. A zero divisor yields infinity or NaN under float rules.
     */
    fun solveLinear(coeff: Float, base: Float, target: Float, divisor: Float): Float {
        return (target - (coeff * base)) / divisor
    }

    @JvmStatic
    fun hashWithSeed(seed: Int, mult: Int, key: String): Int {
        // Int arithmetic wraps on overflow, so large hash codes or multipliers give wrapped values
        // rather than an error.
        return (key.hashCode() + seed) * mult
    }

    fun getElementTypeOrdinal(attrs: Attributes, index: Int): Int {
        val localName = attrs.getLocalName(index)
        // The result depends on the declaration order of SvgElement's constants.
        return SvgElement.fromLocalName(localName).ordinal
    }

    fun getFromEnd(offsetFromEnd: Int, list: ArrayList<*>): Any? {
        // offsetFromEnd 1 gives the last element; 0, or anything above size, indexes outside the
        // list and throws IndexOutOfBoundsException.
        return list[list.size - offsetFromEnd]
    }

    @JvmStatic
    fun concatIntString(value: Int, prefix: String): String {
        // The prefix comes first, then the number: value 5 with prefix "id=" gives "id=5".
        return StringBuilder(prefix).append(value).toString()
    }

    fun concatFive(a: String, b: String, c: String, d: String, e: String): String {
        return StringBuilder(a).append(b).append(c).append(d).append(e).toString()
    }

    @JvmStatic
    fun appendTwoAndGet(builder: StringBuilder, a: String, b: String): String {
        // Appends to the caller's builder, so the change outlasts the call. The return value is
        // the whole accumulated text, not only a and b.
        builder.append(a)
        builder.append(b)
        return builder.toString()
    }

    @JvmStatic
    fun newBuilderOf(a: String, b: String): StringBuilder {
        return StringBuilder().append(a).append(b)
    }

    @JvmStatic
    fun appendPairs(
        first: Int,
        second: Int,
        a: String,
        b: String,
        builder: StringBuilder
    ) {
        // Writes first, a, second, b in that order; e.g. 3, 4, "x", "y" gives "3x4y".
        builder.append(first)
        builder.append(a)
        builder.append(second)
        builder.append(b)
    }

    @JvmStatic
    fun putTwoEntries(
        intVal2: Int,
        map: HashMap<String, Any?>,
        key1: String,
        intVal1: Int,
        key2: String
    ) {
        // Values cross over: key1 receives intVal2 and key2 receives intVal1. If both keys are
        // equal, the second put wins and holds intVal1.
        map.put(key1, intVal2)
        map.put(key2, intVal1)
    }

    fun throwIfZero(value: Int, message: String) {
        // Zero is the only rejected value, and it is reported as a NullPointerException carrying
        // message.
        if (value == 0) {
            throw NullPointerException(message)
        }
    }

    fun logFormatted(intVal: Int, prefix: String, message: String) {
        val msg = StringBuilder(prefix).append(intVal).toString()
        // message serves as the log tag; prefix followed by intVal is the logged text.
        Log.w(message, msg)
    }

    fun appendQuad(
        a: Int,
        unit1: String,
        unit2: String,
        strVal: String,
        builder: StringBuilder
    ) {
        // The number goes after both unit strings: 5 with "p", "x", "!" gives "px5!".
        builder.append(unit1)
        builder.append(unit2)
        builder.append(a)
        builder.append(strVal)
    }

    fun putTwoIntoMap(
        second: Int,
        receiver: HashMap<String?, Any?>,
        intKey: String,
        intVal: Int,
        fragKey: String
    ) {
        // Values cross over here too: intKey gets second and fragKey gets intVal.
        receiver.put(intKey, second)
        receiver.put(fragKey, intVal)
    }

    fun logConcatenated(message: String, str1: String, str2: String) {
        val combined = StringBuilder(message).append(str1).toString()
        // str2 serves as the log tag; message followed by str1 is the logged text.
        Log.w(str2, combined)
    }

    fun appendIntegerPairs(
        builder: StringBuilder,
        a: Int?,
        lineUnitStr: String,
        b: Int?,
        unitStr: String
    ) {
        // A null Int is appended as the text "null", so missing values show up literally.
        builder.append(a)
        builder.append(lineUnitStr)
        builder.append(b)
        builder.append(unitStr)
    }

    fun appendFour(
        receiver: StringBuilder,
        first: String,
        second: String,
        third: String,
        fourth: String
    ) {
        receiver.append(first)
        receiver.append(second)
        receiver.append(third)
        receiver.append(fourth)
    }

    fun putMixedEntries(
        receiver: HashMap<String?, Any?>,
        id: String,
        value1: Int?,
        value2: Int,
        str0: String
    ) {
        // value1 may be null; HashMap keeps a null value as a real entry, so containsKey(id)
        // becomes true.
        receiver.put(id, value1)
        receiver.put(str0, value2)
    }


    /**
     * Only 1 through 9 have names; any other number, including 0, throws NullPointerException
     * rather than returning a default.
     */
    fun sideToName(side: Int): String {
        when (side) {
            1 -> {
                return "NONE"
            }
            2 -> {
                return "LEFT"
            }
            3 -> {
                return "TOP"
            }
            4 -> {
                return "RIGHT"
            }
            5 -> {
                return "BOTTOM"
            }
            6 -> {
                return "BASELINE"
            }
            7 -> {
                return "CENTER"
            }
            8 -> {
                return "CENTER_X"
            }
            9 -> {
                return "CENTER_Y"
            }
            else -> {
                throw NullPointerException()
            }

        }

    }

    fun isAutoSized(node: FocusRequesterModifierNode): Boolean {
        // Returns requestFocus's own result, true only when the request succeeded.
        return node.requestFocus()
    }

    fun parseGradientSpread(name: String?): Int {
        // Null throws NullPointerException. The three known names map to 1 through 3, and any
        // other string, even one differing only in case such as "Pad", throws
        // IllegalArgumentException.
        return when (name) {
            null -> throw NullPointerException("Name is null")
            "pad" -> 1
            "reflect" -> 2
            "repeat" -> 3
            else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.".plus(name))
        }
    }

    fun parseSvgUnit(name: String?): Int {
        // Matching is exact, so "%" is rejected and only the word "percent" maps to 9; e.g. "mm"
        // gives 6.
        return when (name) {
            null -> throw NullPointerException("Name is null")
            "px" -> 1
            "em" -> 2
            "ex" -> 3
            "in" -> 4
            "cm" -> 5
            "mm" -> 6
            "pt" -> 7
            "pc" -> 8
            "percent" -> 9
            else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.".plus(name))
        }
    }
}
