package app.font

import app.auth.ChatRoomViewModel
import java.util.Arrays

/**
 * Both arrays form one lookup table paired by index: fromSpValues[i] corresponds to toDpValues[i].
 */
class FontScaleConverter(
    @JvmField val fromSpValues: FloatArray,
    @JvmField val toDpValues: FloatArray
) : FontScaleCurve {

    init {
        // Mismatched lengths would pair values wrongly, and an empty table has no points to look
        // up, so both are rejected at construction.
        if ((fromSpValues.size != toDpValues.size) || (fromSpValues.size == 0)) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    /**
     * Convert float Dp value to Sp value.
     *
     * @param value float Dp value to convert to Sp.
     *
     * @return Converted float Sp value from float Dp value.
     */
    override fun toSp(value: Float): Float {
        // This is the same lookup as toDp with the two arrays swapped, so one table serves both
        // directions.
        return ChatRoomViewModel.interpolate(value, toDpValues, fromSpValues)
    }

    /**
     * Convert float Sp value to Dp value.
     *
     * @param value Float Sp value to convert to Dp.
     *
     * @return Converted float Dp value from float Sp value.
     */
    override fun toDp(value: Float): Float {
        return ChatRoomViewModel.interpolate(value, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is FontScaleConverter) {
            return false
        }
        val fontScaleConverter = other
        // Contents are compared, not array identity, so two converters built from equal tables are
        // equal; hashCode hashes the same contents to match.
        return Arrays.equals(fromSpValues, fontScaleConverter.fromSpValues) &&
            Arrays.equals(toDpValues, fontScaleConverter.toDpValues)
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(fromSpValues)
        result = (31 * result) + Arrays.hashCode(toDpValues)
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=" +
            Arrays.toString(fromSpValues) +
            ", toDpValues=" +
            Arrays.toString(toDpValues) +
            "}"
    }
}
