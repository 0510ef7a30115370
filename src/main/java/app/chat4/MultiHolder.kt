package app.chat4

import action.Action
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.AuthTask
import com.welvidor.ivp.core.api.model.NetNorsatiaRoundResult
import com.welvidor.natives.ivp.common.activity.ImageDisplayActivity
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import com.welvidor.natives.ivp.sdk.R as SdkR
import app.solsatix.DialogClickListener
import app.ui.AlertDialogBuilder
import effect.PlaybackListener
import engine.EngineState
import engine.EngineTask
import app.norsatia.OtherError
import floatwindow.ViewAnimatorFactory
import java.io.UnsupportedEncodingException
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import app.callback.CallbackHub
import app.profile.media.MediaListener
import media.MediaSelectBottomSheet
import net.ChatPacket
import net.NorsatiaRepository
import options.TaskCallback
import options.TaskOptions
import protocol.ProtocolHeader
import providers.LongProvider
import render.RenderHandle
import results.WulinFailureResult
import results.WulinResult
import results.WulinSuccessResult
import security.SecureRandomHolder
import selection.SelectionCallback
import source.SourceConfig
import androidx.compose.runtime.LongState
import tasks.TaskHandle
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
import game.norsatia.model.NorsatiaWinnerInfo

/**
 * Multi-purpose holder whose behaviour depends on [kind] and the type of [delegate].
 */
open class MultiHolder(val kind: Int, var delegate: Any?) : Action, MediaListener, TaskHandle, PlaybackListener,
    LongProvider, RenderHandle, ViewAnimatorFactory {

    /**
     * flag is ignored and delegate stays null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * 12 feeds createAnimator. Other kinds get a counter.
     */
    constructor(kind: Int) : this(kind, when (kind) {
        12 -> DecelerateInterpolator()
        26 -> EngineState()
        else -> AtomicInteger(0)
    })

    companion object {

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildPacket(prefix: String, id: Long, header: ProtocolHeader, value: Short, packet: ChatPacket): MultiHolder {
            // prefix must have at least two chars. Only the low 8 bits of each char code are kept.
            val prefixBytes: ByteArray = byteArrayOf(prefix[0].code.toByte(), prefix[1].code.toByte())
            // The id is written little-endian over eight bytes, e.g. id 0x0102 becomes 02 01 00 00
            // 00 00 00 00.
            val rsp: ByteArray = byteArrayOf(
                id.toByte(),
                (id shr 8).toByte(),
                (id shr 16).toByte(),
                (id shr 24).toByte(),
                (id shr 32).toByte(),
                (id shr 40).toByte(),
                (id shr 48).toByte(),
                (id shr 56).toByte(),
            )
            val random1 = ByteArray(2)
            SecureRandomHolder.get().nextBytes(random1)
            // prepare() runs before version, flags and data are read, so the packet sees the
            // prepared header values.
            header.prepare()
            val bVer: ByteArray = byteArrayOf(header.version)
            val bArch: ByteArray = byteArrayOf(header.flags)
            val text: ByteArray = header.data.clone()
            // The short is stored little-endian in two bytes, e.g. 0x0203 becomes 03 02.
            val len: ByteArray = byteArrayOf(value.toByte(), (value.toInt() shr 8).toByte())
            val random2 = ByteArray(2)
            SecureRandomHolder.get().nextBytes(random2)
            val textTmp = ByteArray(0)
            val bin: ByteArray = textTmp.clone()
            val random3 = ByteArray(4)
            SecureRandomHolder.get().nextBytes(random3)
            // Order fixes the wire layout. Apart from text, the sizes add to 24 bytes, so the
            // packet is 24 + header.data.size long.
            val segments = arrayOf(byteArrayOf(1), prefixBytes, rsp, random1, bVer, bArch, text, len, random2, byteArrayOf(0), bin, random3)
            var totalLength = 0
            for (index in 0 until 12) totalLength += segments[index].size
            var result: ByteArray? = null
            var offset = 0
            for (index in 0 until 12) {
                val arr = segments[index]
                if (result == null) {
                    // The first segment both seeds the buffer and sizes it to the full length;
                    // later segments are copied in after it.
                    result = Arrays.copyOf(arr, totalLength)
                    offset = arr.size
                } else {
                    System.arraycopy(arr, 0, result, offset, arr.size)
                    offset += arr.size
                }
            }
            return MultiHolder(25, result)
        }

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
                var digit = s[numberEnd].code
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

    override fun perform() {
        AuthTask.a(delegate as AuthTask)
    }

    override fun onPlayEnd() {
        CallbackHub.log()
    }

    override fun onPlayStart() {
        CallbackHub.log()
    }

    override fun getValue(): Long = (delegate as LongState).value

    override fun onAddClick() {
        val activity = delegate as PhotoManagementActivity
        val launcher = activity.launcher
        val fragmentManager = activity.supportFragmentManager
        val list = listOf("\u76f8\u518c")
        val sheet = MediaSelectBottomSheet()
        val bundle = Bundle()
        bundle.putStringArrayList("arg_items", ArrayList(list))
        sheet.arguments = bundle
        sheet.onItemSelected = SelectionCallback(16, activity, launcher)
        sheet.show(fragmentManager, "MediaSelectBottomSheet")
    }

    override fun createAnimator(view: View): Animator {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1.0f)
        val set = AnimatorSet()
        set.setDuration(300L)
        // delegate must be a DecelerateInterpolator, which kind 12 supplies.
        set.interpolator = delegate as DecelerateInterpolator
        // Both axes grow from half size together over 300 ms.
        set.play(scaleX).with(scaleY)
        return set
    }

    override fun onMediaClick(model: MediaUiModel.Media, sharedElement: View, accessUrl: String) {
        val activity = delegate as PhotoManagementActivity
        val intent = Intent(activity, ImageDisplayActivity::class.java)
        intent.putExtra("photo", accessUrl)
        activity.startActivity(
            intent,
            ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, "transition_name").toBundle()
        )
    }

    fun createTask(d: SourceConfig, b: TaskOptions, c1: TaskCallback): EngineTask = EngineTask(d, b, c1)

    suspend fun loadRound(round: Int, id: String?): WulinResult {
        // A null id fails without calling the repository.
        if (id == null) return WulinFailureResult(OtherError())
        val repository = delegate as NorsatiaRepository
        return when (val result = repository.fetchRound(round, id)) {
            is WulinSuccessResult -> {
                val data = result.data as NetNorsatiaRoundResult
                val cell: List<Int>? = data.prize.cell
                val info = if (cell != null && cell.isNotEmpty()) {
                    val first: Int
                    val second: Int
                    // When isLuck is 0 only cell[0] is read. Otherwise cell needs at least three
                    // entries, or indexing throws.
                    if (data.prize.isLuck == 0) {
                        first = 0
                        second = cell[0]
                    } else {
                        first = cell[1]
                        second = cell[2]
                    }
                    NorsatiaWinnerInfo(first, second, data.historyLotteryInfo, data.gifts)
                } else {
                    null
                }
                // A missing or empty cell turns a successful fetch into a failure.
                if (info == null) WulinFailureResult(OtherError()) else WulinSuccessResult(info)
            }
            is WulinFailureResult -> result
        }
    }

    fun onUserAction(type: Int, usn: String) {
        val viewModel = (delegate as UserActionHost).viewModel
        // The call is tied to viewModelScope and is cancelled when that view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.handleUserAction(usn, type)
        }
    }

    override fun onDeleteClick(model: MediaUiModel.Media) {
        val activity = delegate as PhotoManagementActivity
        val builder = AlertDialogBuilder(activity)
        builder.message = "\u662f\u5426\u786e\u8ba4\u5220\u9664\u7167\u7247"
        val listener = DialogClickListener(9, activity, model)
        builder.positiveText = "\u5220\u9664"
        builder.positiveListener = listener
        // A null listener lets the cancel button just dismiss the dialog.
        builder.setNegativeButton(SdkR.string.imi_common_button_cancel, null)
        builder.create().show()
    }
}
