/*
 * Combines an integer and an optional value into one key with structural equality; a null right
 * part hashes as 0, so left 2 with null gives 62.
 */
package androidx.compose.runtime

class JoinedKey(
    @JvmField val left: Int,
    @JvmField val right: Any?
) {
    override fun equals(other: Any?): Boolean = this === other || other is JoinedKey &&
        left == other.left && right == other.right

    // Enum keys hash by ordinal.
    override fun hashCode(): Int {
        val value = right
        return left * 31 + (if (value is Enum<*>) value.ordinal else value.hashCode())
    }

    override fun toString(): String = "JoinedKey(left=$left, right=$right)"
}
