// Stand-in for the QQ open SDK's file, network and JSON helpers that its share and config tasks call.
package opensdk

import android.content.Context
import android.net.ConnectivityManager
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest

object OpenUtils {

    /** The hex MD5 of text, used to name a temporary copy of an image. */
    @JvmStatic
    fun hashName(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** Whether path lies in this app's own external or cache folders. */
    @JvmStatic
    fun isAppSpecificDir(path: String): Boolean {
        val context = ContextHolder.context ?: return false
        val dirs = listOfNotNull(context.getExternalFilesDir(null)?.parentFile, context.cacheDir, context.filesDir)
        return dirs.any { path.startsWith(it.absolutePath) }
    }

    /** Copies from to to, making its folder; false when from is missing or the copy fails. */
    @JvmStatic
    fun copyFile(from: String, to: String): Boolean = try {
        val source = File(from)
        if (!source.isFile) false else {
            File(to).parentFile?.mkdirs()
            source.copyTo(File(to), overwrite = true)
            true
        }
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun parseJson(body: String): JSONObject = JSONObject(body)
}
