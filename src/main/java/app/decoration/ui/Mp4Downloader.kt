/*
 * Starts a download of a decoration's MP4 into the effect type's MP4 folder, with
 * Mp4DownloadCallback attached. run() returns without creating a task when no URL is found or the
 * folder is null.
 */
package app.decoration.ui

import android.net.Uri
import com.liulishuo.okdownload.DownloadTask
import com.welvidor.natives.ivp.specialeffect.SpecialEffect as EffectType
import com.welvidor.natives.ivp.specialeffect.SpecialEffectType as MediaFormat
import java.io.File
import app.ui2.LogHolder.LOG
import app.bindings.UiHelper
import com.welvidor.natives.ivp.specialeffect.getMp4Folder

/** MP4 装饰视频下载器。 */
class Mp4Downloader(
    private val mp4Path: String?,
    private val effectType: EffectType,
    private val decorationId: Int,
    private val fragment: DecorationDetailFragment,
    private val onRefresh: () -> Unit,
) {
    suspend fun run() {
        // An explicit mp4Path takes priority. Otherwise UiHelper.buildMp4Url is tried, and a null
        // result ends run().
        val path = mp4Path ?: UiHelper.buildMp4Url(effectType, decorationId).let { if (it == null) return else it }
        LOG.info("mp4 file url: $path")
        val target = effectType.getMp4Folder(fragment.requireContext())
        target?.let {
            // The file is named after the decoration id: id 42 downloads to "42.mp4" inside the
            // target folder.
            val svgaFileName: String = "$decorationId.mp4"
            val uri = Uri.fromFile(File(it))
            val task = DownloadTask.Builder(path, uri).setFilename(svgaFileName).build()
            // Stored on the fragment before enqueue, so the fragment holds the task from the
            // latest call.
            fragment.downloadTask = task
            // The callback gets the same folder and file name as the task, so the innerVideo file
            // it records matches where the task writes.
            task.enqueue(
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
