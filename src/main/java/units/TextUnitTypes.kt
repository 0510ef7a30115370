package units

/** Text unit types as [TextUnits.unitType] gives them: 0 unspecified, 1 shl 32 sp, 2 shl 32 em. */
object TextUnitTypes {
    @JvmStatic
    fun isSame(type: Long, other: Long): Boolean = type == other
}
