package download

import com.welvidor.natives.ivp.chatroom.util.HttpURLConnectionAnimationFileGetter
import com.welvidor.natives.ivp.chatroom.util.createDownloadInfo
import java.io.File

/**
 * A gift's count icon (the 32x32 png shown for a lucky count): fetched from iconUrl into localPath
 * unless it is already there, then onReady runs.
 */
class IconDownloadTask(
    private val iconUrl: String,
    private val localPath: String,
    onReady: () -> Unit,
) : HttpURLConnectionAnimationFileGetter(onReady) {
    override val animationFilePath: String get() = localPath

    override val animationDir: String get() = File(localPath).parent.orEmpty()

    override val downloadInfo get() = createDownloadInfo(localPath, iconUrl)

    override val zipPath: String get() = ""
}
