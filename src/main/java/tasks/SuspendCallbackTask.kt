package tasks

import androidx.appcompat.app.AppCompatActivity
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Finishes an AI photo edit: the generated image at the result's URL is saved to a local file,
 * whose path goes to [onEdited] (whether it was there already or was just written); [onDone]
 * runs when saving fails.
 */
class SuspendCallbackTask(
    private val activity: AppCompatActivity,
    private val result: PhotoEditResult,
    private val onEdited: (Any?) -> Unit,
    private val onDone: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BitmapHelper.saveImageToPictures(
            activity,
            result.path,
            { file -> onEdited(file.path) },
            { file -> onEdited(file.path) },
            { onDone() },
        )
    }
}
