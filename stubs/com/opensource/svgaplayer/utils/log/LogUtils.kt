// Stands in for SVGAPlayer's (not served) logger: writes to the platform log.
package com.opensource.svgaplayer.utils.log

import android.util.Log

object LogUtils {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
