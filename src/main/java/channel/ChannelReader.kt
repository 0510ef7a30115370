package channel

import android.content.Context
import java.util.zip.ZipFile

object ChannelReader {
    private const val PREFIX = "META-INF/channel_"

    /**
     * The channel written into the installed APK as an empty entry META-INF/channel_<name>; null
     * when the APK has none or cannot be read.
     */
    @JvmStatic
    fun readChannel(context: Context): String? = try {
        ZipFile(context.applicationInfo.sourceDir).use { apk ->
            apk.entries().asSequence().map { it.name }.firstOrNull { it.startsWith(PREFIX) }?.removePrefix(PREFIX)
        }
    } catch (e: Exception) {
        null
    }
}
