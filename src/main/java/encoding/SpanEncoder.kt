package encoding

import android.os.Parcel
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** Writes the fields of a span style into a parcel, one tagged value at a time. */
class SpanEncoder {
    lateinit var parcel: Parcel

    fun encodeByte(value: Byte) {
        parcel.writeByte(value)
    }

    fun encodeFloat(value: Float) {
        parcel.writeFloat(value)
    }

    /** The unit type is written as 0 (unspecified), 1 (sp) or 2 (em), then the value when it has a unit. */
    fun encodeTextUnit(textUnit: TextUnit) {
        val type = textUnit.type
        val code: Byte = when (type) {
            TextUnitType.Sp -> 1
            TextUnitType.Em -> 2
            else -> 0
        }
        encodeByte(code)
        if (type != TextUnitType.Unspecified) {
            encodeFloat(textUnit.value)
        }
    }
}
