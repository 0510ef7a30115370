package petpk

/** Which side a PK value belongs to: it picks the value's background. */
enum class PetPKValueColor { RED, BLUE }

/** What a PK value counts: it picks the value's icon. */
enum class PetPKValueType { POWER, TROOPS }

/** One side's PK number, with the side colour and the kind of number it shows. */
data class PetPKValue(
    val value: Int,
    val color: PetPKValueColor,
    val type: PetPKValueType,
)
