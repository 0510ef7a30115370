package share

/**
 * Where a QQ share goes: a QQ chat, or the user's Qzone.
 */
enum class ShareTarget {
    QQ,
    ZONE,
}
