/*
 * Loads a decoration's effect in one of two ways. loadFromModel runs Mp4Downloader on the IO
 * dispatcher and hands it a PostUpdateAction of kind 0, which sets up the owner's video player
 * with url. loadFromSvga enqueues a download of url into the effect's svga folder and keeps the
 * task on the owner.
 */
package app.decoration.ui

import android.net.Uri
import com.liulishuo.okdownload.DownloadTask
import com.welvidor.natives.ivp.specialeffect.getSvgaFolder
import app.ui2.LogHolder
import com.welvidor.natives.ivp.user.decoration.DecorationModel
import com.welvidor.natives.ivp.user.decoration.DalvoTecModel
import com.welvidor.natives.ivp.specialeffect.SpecialEffect as EffectResource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadSvgaCoroutine(
    private val activity: EffectResource,
    private val owner: DecorationDetailFragment,
    private val isZip: Boolean,
    private val id: Int,
    private val url: String,
    private val extra: Any,
) {
    // Only a room background with a non-empty url is handed to the loader.
    suspend fun loadFromModel(model: DecorationModel) {
        // Any other model, or an empty mp4Url, yields null.
        val bgUrl = if (model is DalvoTecModel && model.mp4Url.length > 0) model.mp4Url else null
        val onLoaded = PostUpdateAction(owner, url, isZip, 0)
        withContext(Dispatchers.IO) {
            Mp4Downloader(bgUrl, activity, id, owner, onLoaded).run()
        }
    }

    suspend fun loadFromSvga() {
        val resourcePath = activity.getSvgaFolder(owner.requireContext())
        if (resourcePath == null) {
            // With no folder, nothing is downloaded.
            return
        }
        // For id 7 the file is 7.zip or 7.svga.
        val newValue = if (isZip) "$id.zip" else "$id.svga"
        LogHolder.logger.log()
        owner.downloadTask = DownloadTask.Builder(url, Uri.fromFile(File(resourcePath))).setFilename(newValue).build()
        // extra must be a String or the cast throws.
        owner.downloadTask?.enqueue(ZipDownloadCallback(owner, resourcePath, newValue, activity, id, isZip, extra as String))
    }
}
