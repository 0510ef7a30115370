package com.welvidor.rongim.user

/**
 * Prefixes "https:" to an avatar url that does not start with "http".
 */
fun addHttpsScheme(url: String): String {
    return if (!url.startsWith("http") && !url.startsWith("https")){
        "https:$url"
    } else {
        url
    }
}

/** [addHttpsScheme] in the form the adapters call it, on the url itself. */
@JvmName("addHttpsSchemeTo")
fun String.addHttpsScheme(): String = addHttpsScheme(this)
