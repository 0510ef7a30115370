package units

/** A packed text unit: its type in bits 32-39 (0 unspecified, 1 sp, 2 em) and its value's float bits below. */
object TextUnits {
    @JvmStatic
    fun unitType(packed: Long): Long = packed and 0xFF00000000L

    @JvmStatic
    fun unitValue(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
