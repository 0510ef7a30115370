package listeners

import androidx.activity.result.ActivityResultCallback

/** Receives the system photo picker's result: the picked items' Uris, or null when cancelled. */
interface SelectionListener : ActivityResultCallback<Any?> {
    fun onPhotosSelected(result: Any?)

    override fun onActivityResult(result: Any?) = onPhotosSelected(result)
}
