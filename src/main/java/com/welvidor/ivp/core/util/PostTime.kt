/*
 * Formats a post timestamp relative to now: minutes under an hour, whole hours under a day,
 * otherwise a yyyy-MM-dd date in the default locale.
 */
package com.welvidor.ivp.core.util

import java.text.SimpleDateFormat
import java.util.Locale

fun formatPostTime(
    now: Long = System.currentTimeMillis(),
    postTime: Long,
): String {
    val diff = now - postTime
    var str = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(postTime)
    if (diff < 60 * 60 * 1000) {
        // Example: a diff of 125000 ms gives minute 2; anything under 60000 ms gives 0 and takes
        // the zero-minute text.
        val minute = diff / 1000 / 60 % 60
        str = if (minute == 0L) "刚刚" else "${minute}分钟前"
    } else if (diff < 24 * 60 * 60 * 1000) {
        val hour = diff / 1000 / 60 / 60
        str = "${hour}小时前"
    }
    return str!!
}
