package app.post.ui

/** The key of the icon last bound to a view, so a binder skips rebinding the same icon. */
class IconCache {
    var key: String? = null
}
