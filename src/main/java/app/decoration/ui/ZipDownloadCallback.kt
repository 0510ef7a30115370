/*
 * Follows one SVGA ZIP download for a DecorationDetailFragment, recording the target file in
 * innerVideo when it starts. When it ends, cause 1 clears innerVideo and runs SvgaDownloader in
 * the fragment's lifecycleScope to unpack and load the animation. Every other cause shows an image
 * on the UI thread instead.
 */
package app.decoration.ui

import androidx.lifecycle.lifecycleScope
import com.liulishuo.okdownload.DownloadTask
import com.welvidor.natives.ivp.specialeffect.SpecialEffect as EffectType
import java.io.File
import kotlinx.coroutines.launch
import app.ui2.LogHolder.LOG
import resource.DownloadStatusCallback

/** SVGA ZIP 下载完成后继续执行解压和加载的回调。 */
class ZipDownloadCallback(
    val decorationDetail: DecorationDetailFragment,
    val storagePath: String,
    val fileName: String,
    val effectType: EffectType,
    val decorationId: Int,
    val isZipped: Boolean,
    val svgaPath: String,
) :
    DownloadStatusCallback() {
    override fun onTaskStart(task: DownloadTask) {
        LOG.info(task)
        // Points innerVideo at the file being downloaded while the task runs.
        decorationDetail.innerVideo = File(storagePath, fileName)
    }

    override fun onTaskEnd(
        task: DownloadTask,
        cause: Int,
        e: Exception?
    ) {
        LOG.info(cause.toString() + ", " + e)
        // 下载结束原因码
        when (cause) {
            // Only code 1 continues to unpacking. Any other code shows the fallback image and hides
            // the loading indicator, while the view still exists.
            1 -> {
                decorationDetail.innerVideo = null
                // storagePath is passed as SvgaDownloader's svgaDir, so the archive unpacks into
                // the folder it was downloaded to. The coroutine is cancelled with the fragment's
                // lifecycle.
                decorationDetail.lifecycleScope.launch {
                    SvgaDownloader(
                        decorationId,
                        decorationDetail,
                        storagePath,
                        svgaPath,
                        effectType,
                        isZipped
                    ).run()
                }
            }

            else -> decorationDetail.activity?.runOnUiThread {
                // On this path innerVideo is not cleared. showImage receives 0 and svgaPath, and
                // nothing runs if the fragment has no activity.
                if (decorationDetail.binding != null) {
                    decorationDetail.showImage(0, svgaPath)
                    decorationDetail.showLoading(false)
                }
            }
        }
    }
}
