package picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.luck.picture.lib.entity.LocalMedia

/**
 * A media picking screen: it collects [config]'s selected items (from the gallery or the camera)
 * and hands them to the config's listener, or tells it that the pick was cancelled.
 */
open class PickerFragment : Fragment() {
    @JvmField
    var config: PickerConfig = PickerConfig()

    fun obtainContext(): Context = requireContext()

    fun buildLocalMedia(path: String): LocalMedia = LocalMedia.generateLocalMedia(obtainContext(), path)

    /** Forgets the previous capture before the camera opens. */
    fun prepareCamera() {
        config.cameraPath = ""
    }

    fun dispatchResult() {
        config.resultListener?.invoke(ArrayList(config.selectedResults))
        close()
    }

    fun onSelectionCancelled() {
        config.resultListener?.invoke(null)
        close()
    }

    fun onPermissionDenied(permissions: Array<String>) {
        onSelectionCancelled()
    }

    @Deprecated("Deprecated in Fragment")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != CAMERA_REQUEST) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        if (resultCode == Activity.RESULT_OK && config.cameraPath.isNotEmpty()) {
            config.selectedResults.add(buildLocalMedia(config.cameraPath))
            dispatchResult()
        } else {
            onSelectionCancelled()
        }
    }

    private fun close() {
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        /** The request code of the camera capture that the picker starts. */
        const val CAMERA_REQUEST = 909
    }
}
