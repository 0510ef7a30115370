package picker

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File

/** Picks several images from the gallery; launched with Unit. */
private object PickImages : ActivityResultContract<Unit, List<Uri>>() {
    private val delegate = ActivityResultContracts.GetMultipleContents()
    override fun createIntent(context: Context, input: Unit): Intent = delegate.createIntent(context, "image/*")
    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> = delegate.parseResult(resultCode, intent)
}

/**
 * Registers a gallery pick of images for the activity (so it must run while the activity is being
 * created); onPicked gets the picked images as files in the cache, which the uploader can read. A
 * cancelled pick hands on an empty list.
 */
fun ComponentActivity.registerPhotoCallback(onPicked: (List<String>) -> Unit): ActivityResultLauncher<Unit> =
    registerForActivityResult(PickImages) { uris ->
        onPicked(uris.mapIndexed { i, uri ->
            val file = File(cacheDir, "photo_${System.currentTimeMillis()}_$i.jpg")
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.path
        })
    }
