package app.ui2

import com.welvidor.ivp.core.util.formatPostTime

object TextFormatter {
    /** The text cut to its first [maxLength] characters followed by "...", or unchanged when it fits. */
    @JvmStatic
    fun ellipsize(maxLength: Int, text: String?): String {
        val value = text.orEmpty()
        return if (value.length > maxLength) value.take(maxLength) + "..." else value
    }

    /** A post or comment time in milliseconds, shown as the post list shows it (刚刚, minutes, hours, then the date). */
    @JvmStatic
    fun formatTime(timeMs: Long): String = formatPostTime(postTime = timeMs)
}
