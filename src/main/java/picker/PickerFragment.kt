package picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.permission.PermissionHelper
import com.welvidor.natives.emotion.R
import permissions.PermissionGroups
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

    /** Before the camera permission is asked: tells why the camera needs it, unless it is held. */
    fun showPermissionExplain() {
        if (!PermissionHelper.isGranted(requireContext(), PermissionGroups.CAMERA)) {
            Toast.makeText(requireContext(), R.string.permission_reason_camera, Toast.LENGTH_SHORT).show()
        }
    }

    @Deprecated("Deprecated in Fragment")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, grantResults)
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
