/*
 * Holds a love level and name as a prioritized identity item whose equality ignores priority.
 */
package app.chat.message

class LoveInfo(val loveLevel: Int, val loveName: String) : PrioritizedItem() {
    /**
     * Always 0, and toString prints this same constant, not a stored field.
     */
    override fun getPriority(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoveInfo) return false

        if (loveLevel != other.loveLevel) return false
        if (loveName != other.loveName) return false

        return true
    }

    /**
     * Built from loveLevel with multiplier 31, matching the two fields equals compares.
     */
    override fun hashCode(): Int {
        var result = loveLevel
        result = 31 * result + loveName.hashCode()
        return result
    }

    override fun toString(): String {
        return "MLoveInfo(priority=0, loveLevel=$loveLevel, loveName=$loveName)"
    }
}
