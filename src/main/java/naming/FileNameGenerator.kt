package naming

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileNameGenerator {
    /** A file name from [prefix] and the current time, e.g. IMG_20240101_120000123. */
    @JvmStatic
    fun generate(prefix: String): String =
        prefix + SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(Date())
}
