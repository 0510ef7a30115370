/*
 * A function object whose action, fixed at construction, decides how the single argument is read.
 * Action 0 takes a path and launches SuspendTask. Action 1 takes a picked LocalMedia and opens
 * PhotoEditActivity through the activity's result launcher. Any other value replaces the adapter
 * contents with a list. The argument must match the action, or its cast throws.
 */
package app.photo

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.search.SuspendTask
import com.luck.picture.lib.entity.LocalMedia
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditActivity
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Photo management callbacks; [action] selects which one runs.
 */
class PhotoActionHandler(
    private val activity: PhotoManagementActivity,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (action) {
            0 -> {
                val path = item as String
                // lifecycleScope cancels this launch when the activity is destroyed.
                activity.lifecycleScope.launch(block = SuspendTask(activity, path, null, 17) as suspend CoroutineScope.() -> Unit)
            }

            1 -> {
                val media = item as LocalMedia
                val realPath = media.realPath
                val intent = Intent(activity, PhotoEditActivity::class.java)
                intent.putExtra("photo_source", realPath)
                intent.putExtra("from_post", false)
                activity.resultLauncher.launch(intent)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = item as List<MediaUiModel>
                // Clearing before adding makes the new list replace the old rows instead of being
                // appended.
                activity.photoAdapter.clear()
                activity.photoAdapter.add(list as List<Any>?)
            }
        }
    }
}
