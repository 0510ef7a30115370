/*
 * Runs as a callback after a photo request. The constructor chosen fixes action 0 or 1. Action 0
 * hides loading, then updates the adapter row whose position comes from holder.t(): it sets the
 * new path, sets status to reviewing and clears the failure code. Action 1 removes that row,
 * records the path in pendingPaths, then hides loading.
 */
package app.photo

import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import app.profile.media.UploadStatus
import app.coroutine3.e2_2

/**
 * Updates the photo list after a photo request succeeds (action 0) or fails (action 1).
 */
class PhotoStatusUpdater private constructor(
    private val action: Int,
    private val activity: PhotoManagementActivity,
    private val holder: e2_2,
    private val path: String,
) : () -> Unit {

    /**
     * Argument order (activity, holder, path) selects action 0.
     */
    constructor(activity: PhotoManagementActivity, holder: e2_2, path: String) :
        this(0, activity, holder, path)

    /**
     * Argument order (holder, activity, path) selects action 1, so swapping arguments at a call
     * site switches the behaviour.
     */
    constructor(holder: e2_2, activity: PhotoManagementActivity, path: String) :
        this(1, activity, holder, path)

    override fun invoke() {
        when (action) {
            0 -> {
                activity.hideLoading()
                val position = holder.t()
                // -1 leaves the adapter untouched, and ensureAddPlaceholder is not called.
                if (position != -1) {
                    // The cast requires the row at this position to be a MediaUiModel.Media.
                    val item = activity.photoAdapter.data[position] as MediaUiModel.Media
                    item.path = path
                    item.status = UploadStatus.REVIEWING
                    item.failCode = 0
                    activity.photoAdapter.notifyItemChanged(position)
                    activity.ensureAddPlaceholder()
                }
            }

            else -> {
                val position = holder.t()
                if (position != -1) {
                    activity.photoAdapter.remove(position)
                    activity.ensureAddPlaceholder()
                }
                // The path is recorded even when no row was removed.
                activity.pendingPaths.add(path)
                activity.hideLoading()
            }
        }
    }
}
