package dialog

import com.welvidor.natives.ivp.common.util.CompressUtil
import com.welvidor.natives.ivp.common.util.FileUtil
import com.welvidor.natives.ivp.mainpage.messageborder.getMessageBorderDir
import com.welvidor.natives.ivp.user.decoration.getBorderFilePath
import com.welvidor.natives.ivp.user.decoration.getBorderZipPath
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Kind 10 (SuspendLambdaTask type 16): unpacks the message-border zips already on disk, by chat id,
 * into the border folder; a border whose file is unpacked already is skipped.
 */
class BorderDbBlock(
    private val kind: Int,
    private val chatIds: List<Int>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (chatId in chatIds) {
            if (!FileUtil.exists(getBorderFilePath(chatId))) {
                try {
                    CompressUtil.extractTo(getBorderZipPath(chatId), getMessageBorderDir(), "")
                } catch (e: Exception) {
                    Timber.e("unzip $chatId error: $e")
                }
            }
        }
    }
}
