/*
 * Decodes a cached SVGA movie from disk and updates a media item's upload state in a Compose list.
 * decodeSvgaCache finds the cache file from SvgaCacheFolder.path and cacheKey and reads its first
 * four bytes. Zip data goes to ResourceHelper.decodeFromCacheKey; other data is inflated into a
 * MovieEntity, wrapped in an SvgaMovie and reported through resourceHelper.onParseComplete.
 * updateMediaState replaces the matching media with a reviewing copy, bumps displayVersion, then
 * calls resetMedia.
 */
package app.media

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import callbacks.ParseCallback
import com.solvirio.loopinglayout.library.SvgaCacheFolder
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.opensource.svgaplayer.proto.MovieEntity
import logging.Logger
import app.core.ResourceHelper
import paths.CachePaths
import render.RenderConfig
import render.SvgaMovie
import app.profile.media.UploadStatus
import java.io.File
import java.io.FileInputStream
import java.util.zip.InflaterInputStream

internal fun decodeSvgaCache(
    resourceHelper: ResourceHelper,
    cacheKey: String,
    decodeSize: RenderConfig,
    listener: ParseCallback,
    cacheName: String,
    url: String
) {
    // Folder creation is skipped when the path is exactly "/"; otherwise a missing cache folder is
    // created before the file path is built.
    if (SvgaCacheFolder.path != "/") {
        val cacheDir = File(SvgaCacheFolder.path)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
    }
    val cacheFile = File(CachePaths.buildPath(SvgaCacheFolder.path, cacheKey))
    try {
        Logger.log(
            "================ decode " + url + " from svga cache file to entity ================ \n" +
                    "svga cache File = " + cacheFile
        )
        // A missing cache file makes this constructor throw, so an absent entry is handled by the
        // catch below like any other decode failure.
        val input = FileInputStream(cacheFile)
        input.use { fileInputStream: FileInputStream ->
            val buffer = ByteArray(4)
            // Peeks at the first 4 bytes; rewinding the channel puts the stream back at its start so the
            // inflater below still reads the whole file.
            fileInputStream.read(buffer)
            fileInputStream.channel.position(0)
            // Zip data goes to the archive decoder, anything else is a deflated movie entity.
            if (ResourceHelper.isZipFile(resourceHelper, buffer)) {
                ResourceHelper.decodeFromCacheKey(
                    resourceHelper,
                    cacheKey,
                    decodeSize,
                    listener,
                    cacheName,
                    url
                )
            } else {
                InflaterInputStream(fileInputStream).use { inflaterInputStream: InflaterInputStream ->
                    val movieEntity = MovieEntity.ADAPTER.decode(inflaterInputStream)!!
                    val entity = SvgaMovie(
                        movieEntity,
                        File(cacheKey),
                        decodeSize.width,
                        decodeSize.height,
                        cacheName
                    )
                    Logger.log("inflate complete : width = ${decodeSize.width}, height = ${decodeSize.height}, size = ${entity.size()}")
                    // onParseComplete is passed as prepare's callback rather than called directly,
                    // so the listener hears of success through prepare.
                    entity.prepare { resourceHelper.onParseComplete(entity, listener, url) }
                }
            }
        }
    } catch (e: Exception) {
        // Any failure (open, read, decode, or a null entity from the !! above) deletes the cache
        // file and reports onParseError; the return skips the end log line.
        cacheFile.delete()
        resourceHelper.onParseError(e, listener, url)
        return
    }
    Logger.log("================ decode $url from svga cache file to entity end ================")
}

internal fun updateMediaState(
    displayVersion: MutableIntState,
    shareVersion: MutableIntState,
    displayMediaList: SnapshotStateList<MediaUiModel>,
    mediaKey: String,
    v: String,
    mediaState: MutableState<Any?>
) {
    // indexOfMedia is treated as returning -1 when no item has this key, and then the list is left
    // unchanged.
    val index = indexOfMedia(displayMediaList, mediaKey)
    if (index != -1) {
        (displayMediaList.getOrNull(index) as? MediaUiModel.Media)
            ?.copy(accessUrl = v, status = UploadStatus.REVIEWING, progress = 0)
            ?.let { newMedia ->
                displayMediaList[index] = newMedia
            }
    }
    // The version is bumped and resetMedia runs even when nothing was replaced, for example when
    // the key is absent or the item is an AddMedia entry.
    displayVersion.intValue++
    resetMedia(displayVersion, shareVersion, displayMediaList, mediaState)
}
