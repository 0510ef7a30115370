package units

/** A packed text unit: its type in bits 32-39 (0 unspecified, 1 sp, 2 em) and its value's float bits below. */
object TextUnits {
    @JvmStatic
    fun unitType(packed: Long): Long = packed and 0xFF00000000L

    @JvmStatic
    fun unitValue(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    /** [value] sp, packed: type 1 and the value's float bits. */
    @JvmStatic
    fun sp(value: Int): Long = 0x100000000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
