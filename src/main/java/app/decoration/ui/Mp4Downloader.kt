package app.decoration.ui

import android.net.Uri
import com.liulishuo.okdownload.DownloadTask
import com.welvidor.natives.ivp.specialeffect.SpecialEffect as EffectType
import com.welvidor.natives.ivp.specialeffect.SpecialEffectDownloadFileType as MediaFormat
import java.io.File
import app.ui2.LogHolder.LOG
import app.bindings.UiHelper
import resource.fetchResourceUrl

/** MP4 装饰视频下载器。 */
class Mp4Downloader(
    private val mp4Path: String?,
    private val effectType: EffectType,
    private val decorationId: Int,
    private val fragment: DecorationDetailFragment,
    private val onRefresh: () -> Unit,
) {
    suspend fun run() {
        // A supplied mp4Path wins. Otherwise the URL is built, and a null result ends the run with
        // no task created.
        val path = mp4Path ?: UiHelper.buildMp4Url(effectType, decorationId).let { if (it == null) return else it }
        LOG.info("mp4 file url: $path")
        val target = fetchResourceUrl(
            effectType,
            fragment.requireContext(),
            MediaFormat.MP4,
        )
        // A null target directory means no task and no listener.
        target?.let {
            // The file is named after the decoration, for example id 42 gives "42.mp4".
            val svgaFileName: String = "$decorationId.mp4"
            val uri = Uri.fromFile(File(it))
            val task = DownloadTask(path, uri, 4096, 16384, 65536, 2000, true, 3000, svgaFileName, true, null)
            // The task is kept on the fragment before its listener is attached.
            fragment.downloadTask = task
            task.addListener(
                Mp4DownloadCallback(
                    fragment,
                    target,
                    svgaFileName,
                    onRefresh
                )
            )
        }
    }
}
