package app.time

import text.TextPadding
import timeutil.RawDurations
import timeutil.UnitConversions

/**
 * A time span stored in a single raw [Long]: the lowest bit tells whether the rest
 * holds milliseconds (1) or nanoseconds (0).
 */
@JvmInline
value class TimeSpan(
    val rawValue: Long,
) : Comparable<TimeSpan> {
    
    /**
     * Orders by the span a raw value stands for, not by its raw bits, so a millisecond value and a
     * nanosecond value compare by size.
     */
    override fun compareTo(other: TimeSpan): Int = compareRaw(this.rawValue, other.rawValue)
    
    /**
     * Returns the string representation of this [TimeSpan] value.
     *
     * For example, the TimeSpan value of one minute and thirty seconds converts to the string "1m 30s".
     *
     * Every non-zero unit is included, along with any zero unit that lies between two non-zero ones.
     * When the TimeSpan value is zero, the result is always "0s".
     * When the TimeSpan value is infinite, the result is always "Infinity" or "-Infinity".
     *
     * The negative TimeSpan value is represented in the string form with the `-` leading sign.
     * When the string form output consists of two or more time units, the output is enclosed in
     * parentheses, for example, `-(1d 2h)`,
     * to make it clear that all components are negated, not only the first one.
     */
    override fun toString(): String = formatValue(rawValue)
    
    companion object {
        
        /**
         * Raw value of the positive infinite [TimeSpan].
         *
         * And similarly, [NEG_INFINITE] holds the raw value of the negative infinite [TimeSpan].
         */
        val INFINITE: Long = RawDurations.ofMillis(4611686018427387903L)
        val NEG_INFINITE: Long = RawDurations.ofMillis(-4611686018427387903L)
        
        // Values of the same sign stored in different units are ordered by their unit bit.
        fun compareRaw(raw: Long, other: Long): Int {
            // Equal sign bits give a non-negative xor, and an odd xor means the unit bits differ;
            // only then is the plain Long comparison wrong.
            val r = raw xor other
            if (r >= 0L && (r.toInt() and 1) != 0) {
                // Assumes a millisecond value always lies beyond every nanosecond value of the
                // same sign. Milliseconds count as larger for positives and smaller for negatives.
                val diff = (raw.toInt() and 1) - (other.toInt() and 1)
                return if (raw < 0L) -diff else diff
            }
            // Same unit, or opposite signs: raw order matches value order, since the unit bit sits
            // below the value.
            return raw.compareTo(other)
        }
        
        /**
         * Returns the part of [rawValue] below one whole second, in nanoseconds,
         * or 0 for an infinite value.
         */
        fun getNanosecondsPart(rawValue: Long): Int =
            if (isInfinite(rawValue)) 0
            else if ((rawValue.toInt() and 1) == 1) (rawValue shr 1).rem(1_000).toInt() * 1_000_000
            else (rawValue shr 1).rem(1_000_000_000).toInt()
        
        /**
         * Checks if the provided [timeSpan] value is one of the [NEG_INFINITE] or [INFINITE] values.
         */
        fun isInfinite(timeSpan: Long): Boolean = timeSpan == INFINITE || timeSpan == NEG_INFINITE
        
        /**
         * Adds [amount] nanoseconds to [raw] milliseconds, keeping nanosecond precision
         * when the sum is small enough and falling back to milliseconds otherwise.
         */
        fun addPrecise(raw: Long, amount: Long): Long {
            // Division truncates toward zero, so the leftover nanoseconds keep the sign of amount.
            // Example: 2 ms plus 1_500_000 ns gives sum 3, then 3_000_000 + 500_000 = 3_500_000
            // ns.
            val amountInMillis = amount / 1_000_000
            val sum = RawDurations.addMillis(raw, amountInMillis)
            // Inside these bounds, sum * 1_000_000 cannot overflow the nanosecond form. Outside
            // them the leftover nanoseconds are dropped.
            return if (-4611686018426L <= sum && sum < 4611686018427L) {
                RawDurations.ofNanos(sum * 1_000_000 + (amount - amountInMillis * 1_000_000))
            } else {
                RawDurations.ofMillis(sum)
            }
        }
        
        /**
         * Appends a number of whole units with an optional fractional part and the unit name.
         *
         * @param units The number of whole units (seconds, milliseconds, etc.)
         * @param value The fractional value (up to 9 digits)
         * @param totalDigits The total number of digits of the fractional part before trailing zeros are cut
         * @param unitName The name of the unit being used
         */
        fun appendFraction(
            sb: StringBuilder,
            units: Int,
            value: Int,
            totalDigits: Int,
            unitName: String
        ) {
            sb.append(units)
            if (value != 0) {
                sb.append('.')
                // Padding to totalDigits keeps leading zeros in the fraction. Trailing zeros are
                // then trimmed.
                val fractionStr = TextPadding.padStart(totalDigits, value.toString())
                var endIndex = fractionStr.length
                while (endIndex > 0 && fractionStr[endIndex - 1] == '0') endIndex--
                if (endIndex < 3) sb.append(fractionStr, 0, endIndex)
                else sb.append(fractionStr, 0,
                    (endIndex + 2) / 3 * 3
                )
            }
            sb.append(unitName)
        }
        
        /**
         * Returns the value of this raw [TimeSpan] as a [Long] number of the specified [unit].
         *
         * Infinite values give [Long.MAX_VALUE] or [Long.MIN_VALUE].
         */
        fun Long.valueIn(unit: TimeUnit2): Long =
            when (this) {
                INFINITE -> Long.MAX_VALUE
                NEG_INFINITE -> Long.MIN_VALUE
                else -> UnitConversions.convert(
                    this shr 1,
                    if ((this.toInt() and 1) == 0) TimeUnit2.NANOSECONDS else TimeUnit2.MILLISECONDS,
                    unit
                )
            }
        
        /**
         * Returns the raw value of the sum of [raw] and [other].
         */
        fun plusRaw(raw: Long, other: Long): Long {
            val unitBit = raw.toInt() and 1
            if (unitBit == (other.toInt() and 1)) {
                if (unitBit == 0) {
                    val sum = (raw shr 1) + (other shr 1)
                    if (-4611686018426999999L <= sum && sum < 4611686018427000000L) {
                        return RawDurations.ofNanos(sum)
                    }
                    return RawDurations.ofMillis(sum / 1_000_000)
                }
                val sum = RawDurations.addMillis(raw shr 1, other shr 1)
                if (sum == 9223372036854759646L) {
                    throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
                }
                if (sum != 4611686018427387903L && sum != -4611686018427387903L) {
                    if (-4611686018426L <= sum && sum < 4611686018427L) {
                        return RawDurations.ofNanos(sum * 1_000_000)
                    }
                    return RawDurations.ofMillis(
                        com.bumptech.glide.d_2.E(sum, -4611686018427387903L, 4611686018427387903L)
                    )
                }
                return RawDurations.ofMillis(sum)
            }
            // With mixed units, the millisecond operand always goes first, because addPrecise
            // takes milliseconds and then nanoseconds.
            if (unitBit == 1) {
                return addPrecise(raw shr 1, other shr 1)
            }
            return addPrecise(other shr 1, raw shr 1)
        }
        
        fun formatValue(raw: Long): String {
            if (raw == 0L) return "0s"
            if (raw == INFINITE) return "Infinity"
            if (raw == NEG_INFINITE) return "-Infinity"
            
            val isNegative = raw < 0
            val sb = StringBuilder()
            if (isNegative) sb.append('-')
            
            // Calculate absolute value of each time component
            val absoluteRaw = if (isNegative) negate(raw) else raw
            
            val days = absoluteRaw.valueIn(TimeUnit2.DAYS)
            val hours = if (isInfinite(absoluteRaw)) 0 else (absoluteRaw.valueIn(TimeUnit2.HOURS) % 24).toInt()
            val minutes = if (isInfinite(absoluteRaw)) 0 else (absoluteRaw.valueIn(TimeUnit2.MINUTES) % 60).toInt()
            val seconds = if (isInfinite(absoluteRaw)) 0 else (absoluteRaw.valueIn(TimeUnit2.SECONDS) % 60).toInt()
            val nanoseconds = getNanosecondsPart(absoluteRaw)
            
            val includeDays = days != 0L
            val includeHours = hours != 0
            val includeMinutes = minutes != 0
            val includeSeconds = seconds != 0 || nanoseconds != 0
            
            var units = 0
            
            if (includeDays) {
                sb.append(days)
                sb.append('d')
                units++
            }
            if (includeHours || includeDays && (includeMinutes || includeSeconds)) {
                if (units++ > 0) sb.append(' ')
                sb.append(hours)
                sb.append('h')
            }
            if (includeMinutes || includeSeconds && (includeHours || includeDays)) {
                if (units++ > 0) sb.append(' ')
                sb.append(minutes)
                sb.append('m')
            }
            
            if (includeSeconds) {
                if (units++ > 0) sb.append(' ')
                when {
                    // When a larger unit is present, the fraction is shown in seconds, e.g. "1m
                    // 0.5s". Otherwise the largest fitting sub-second unit is used: 1_500_000 ns
                    // prints "1.5ms".
                    seconds != 0 || includeDays || includeHours || includeMinutes -> {
                        // Whole seconds with a fraction
                        appendFraction(sb, seconds, nanoseconds, 9, "s")
                    }
                    
                    nanoseconds >= 1_000_000 -> {
                        // Milliseconds
                        appendFraction(sb, nanoseconds / 1_000_000, nanoseconds % 1_000_000, 6, "ms")
                    }
                    
                    nanoseconds >= 1_000 -> {
                        // Microseconds
                        appendFraction(sb, nanoseconds / 1_000, nanoseconds % 1_000, 3, "us")
                    }
                    
                    else -> {
                        // Nanoseconds
                        sb.append(nanoseconds).append("ns")
                    }
                }
            }
            
            // Wrap in parentheses if negative and multiple units
            if (isNegative && units > 1) sb.insert(1, '(').append(')')
            
            return sb.toString()
        }
        
        fun negate(timeSpan: Long): Long {
            TimeSpanJvm.initFlag
            // Negates the value part and keeps the unit bit. Example: 3 ms is raw 7, which becomes
            // (-3 shl 1) + 1 = -5, and -5 shr 1 gives -3 again.
            return ((-(timeSpan shr 1)) shl 1) + (timeSpan.toInt() and 1)
        }
    }
}
