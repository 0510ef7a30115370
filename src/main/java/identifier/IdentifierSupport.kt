package identifier

import android.os.Build
import java.util.Locale

/**
 * Which identifier route a device takes (LiveRoomUtils.fetchWithTimeout).
 */
object IdentifierSupport {
    /** Upper-case brand prefixes of devices that give no identifier at all. */
    val brands: List<String> = emptyList()

    /** Honor devices answer through Honor's advertising-id service (IdentifierClient). */
    fun isSupported(): Boolean =
        Build.MANUFACTURER.trim { it <= ' ' }.uppercase(Locale.getDefault()).startsWith("HONOR")
}
