package gift

/** Process-wide flags that pages set for the IM side. */
object GiftResources {
    /** Whether the conversation list page is the one the user currently sees. */
    @JvmField
    var visibleToUser: Boolean = false
}
