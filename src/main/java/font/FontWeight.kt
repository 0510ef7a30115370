package font

/**
 * Equality and ordering both depend on weight alone. For example, FontWeight(700) compares equal
 * to Bold.
 */
data class FontWeight(
    val weight: Int
) : Comparable<FontWeight> {

    init {
        // Any weight outside 1..1000, such as 0 or 1001, throws IllegalArgumentException naming the
        // offending value.
        if (weight !in 1..1000) {
            throw IllegalArgumentException("Font weight can be in range [1, 1000]. " + "Current value: $weight")
        }
    }

    /**
     * Compares this object to the specified object for order. Returns zero if this object is equal
     * to the specified other object, a negative number if it's less than other, or a positive number
     * if it's greater than other.
     */
    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)

    companion object {

        val Normal = FontWeight(400)

        val Medium = FontWeight(500)

        val SemiBold = FontWeight(600)

        val Bold = FontWeight(700)

        init {
            // All standard weights are built once; the list itself is not kept.
            listOf(
                FontWeight(100), FontWeight(200), FontWeight(300), Normal, Medium, SemiBold, Bold,
                FontWeight(800), FontWeight(900)
            )
        }
    }
}
