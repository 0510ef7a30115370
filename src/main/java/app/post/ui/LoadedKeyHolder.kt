package app.post.ui

/** The key last loaded into a view (an image url, a url list or a circle level), kept across recompositions. */
class LoadedKeyHolder {
    var key: Any? = null
}
