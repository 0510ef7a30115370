package picker

import com.luck.picture.lib.entity.LocalMedia

/** What a [PickerFragment] picks with: camera output settings, the picked items and who gets them. */
class PickerConfig {
    @JvmField val selectedResults: MutableList<LocalMedia> = ArrayList()
    @JvmField var cameraImageName: String? = null
    @JvmField var cameraImageFormat: String? = null
    @JvmField var cameraMimeType: String = ""
    @JvmField var outputCameraDir: String? = null
    @JvmField var cameraPath: String = ""
    @JvmField var cameraVideoName: String? = null
    @JvmField var cameraVideoFormat: String? = null
    @JvmField var cameraVideoMimeType: String = ""
    @JvmField var isQuickCapture: Boolean = true
    @JvmField var recordVideoSecond: Int = 0
    @JvmField var videoQuality: Int = 1

    /** Gets the picked items, or null when the pick is cancelled. */
    @JvmField var resultListener: ((List<LocalMedia>?) -> Unit)? = null
}
