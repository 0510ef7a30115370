package io.matcher

import android.util.Log

/** Debug lines of the download engine, under the caller's tag. */
object DownloadLog {
    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
