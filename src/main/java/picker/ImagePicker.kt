package picker

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File

/**
 * Gets one image for the caller: launch(1) picks it from the gallery, any other source takes a
 * photo with the camera. Both launchers are registered at once, so register must run while the
 * activity is being created. onPicked gets the image's Uri; onCancel runs when nothing comes back.
 */
class ImagePicker private constructor(
    private val gallery: ActivityResultLauncher<String>,
    private val camera: ActivityResultLauncher<Void?>,
) {
    fun launch(source: Int) {
        if (source == 1) gallery.launch("image/*") else camera.launch(null)
    }

    companion object {
        @JvmStatic
        fun register(activity: ComponentActivity, onPicked: (Uri) -> Unit, onCancel: () -> Unit): ImagePicker {
            val gallery = activity.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) onPicked(uri) else onCancel()
            }
            val camera = activity.registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
                if (bitmap == null) {
                    onCancel()
                } else {
                    // The photo is written to the cache, so the caller gets a Uri as from a gallery pick.
                    val file = File(activity.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    onPicked(Uri.fromFile(file))
                }
            }
            return ImagePicker(gallery, camera)
        }
    }
}
