package app.codegen.post

/**
 * Who sees a published post: everyone, the author's friends, only the chosen friends, or all
 * friends but the chosen ones. The chosen friends are kept per mode (specified / excluded lists).
 */
enum class SelectionMode {
    PUBLIC,
    FRIENDS,
    SPECIFIED,
    EXCLUDED;

    /** The code the server's "visible" field takes: 0 public (its default), then in this order. */
    val code: Int get() = ordinal
    val value: Int get() = code

    companion object {
        // The other names the screens use for the same modes.
        @JvmField val FRIEND = FRIENDS
        @JvmField val SPECIFIED_FRIENDS = SPECIFIED
        @JvmField val EXCLUDE = EXCLUDED
        @JvmField val EXCLUDED_FRIENDS = EXCLUDED
    }
}
