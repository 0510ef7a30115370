package dates

object DateUtils {
    /** The time as MediaStore's date columns store it: milliseconds since the epoch, as text. */
    @JvmStatic
    fun formatTime(timeMillis: Long): String = timeMillis.toString()
}
