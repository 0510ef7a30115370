package files

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import naming.FileNameGenerator
import java.io.File

object MediaFiles {
    /**
     * The file a camera capture is written to: in [outputDir] when set, else in the app's
     * pictures folder (type 1 images, else movies). A blank [name] gets a generated one with
     * [format] as suffix (".jpeg" for images, ".mp4" for videos when none is given).
     */
    @JvmStatic
    fun createCameraFile(context: Context, name: String, format: String?, type: Int, outputDir: String?): File {
        val dir = if (!TextUtils.isEmpty(outputDir)) {
            File(outputDir!!)
        } else {
            val kind = if (type == 1) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES
            context.getExternalFilesDir(kind) ?: File(context.filesDir, kind)
        }
        dir.mkdirs()
        val suffix = if (TextUtils.isEmpty(format)) (if (type == 1) ".jpeg" else ".mp4") else format!!
        val fileName = if (TextUtils.isEmpty(name)) {
            FileNameGenerator.generate(if (type == 1) "IMG_" else "VID_") + suffix
        } else {
            name
        }
        return File(dir, fileName)
    }

    @JvmStatic
    fun toUri(context: Context, file: File): Uri = Uri.fromFile(file)
}
