package checks

object Preconditions {
    /** Throws IllegalArgumentException with [message] when [condition] is false. */
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(message)
        }
    }
}
