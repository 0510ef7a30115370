/*
 * Marks an upload as failed, picks a decode path by source type, and loads a movie from a per-key
 * cache directory. loadMovieFile first decodes movie.binary if present, then reads movie.spec as
 * JSON if present, and reports each success to onParseComplete. Either inner failure deletes its
 * file and rethrows to the outer catch, which reports onParseError. decodeMovieSource sends zip
 * sources straight to ResourceHelper and runs decodeSvgaCache on TaskRunner for the rest.
 */
package app.media

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import callbacks.ParseCallback
import com.solvirio.loopinglayout.library.SvgaCacheFolder
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.opensource.svgaplayer.proto.MovieEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.json.JSONObject
import app.core.ResourceHelper
import render.RenderConfig
import render.SvgaMovie
import source.SourceType
import task.TaskRunner
import app.profile.media.UploadStatus
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

/**
 * Sets the matching media's status to ERROR, bumps displayVersion and calls resetMedia, then
 * records uploadPath in failedUploads.
 */
internal fun markMediaUploadFailed(
    mediaKey: String,
    failedUploads: MutableList<String>,
    uploadPath: String,
    displayMediaList: SnapshotStateList<MediaUiModel>,
    displayVersion: MutableIntState,
    shareVersion: MutableIntState,
    mediaState: MutableState<Any?>
) {
    val index = indexOfMedia(displayMediaList, mediaKey)
    if (index != -1) {
        (displayMediaList.getOrNull(index) as? MediaUiModel.Media)
            ?.copy(status = UploadStatus.ERROR)
            ?.let { newMedia ->
                displayMediaList[index] = newMedia
            }
    }
    displayVersion.intValue++
    resetMedia(displayVersion, shareVersion, displayMediaList, mediaState)
    // The path is recorded even when no matching media item was found.
    failedUploads.add(uploadPath)
}

internal fun decodeMovieSource(
    sourceType: SourceType,
    resourceHelper: ResourceHelper,
    cacheKey: String,
    config: RenderConfig,
    listener: ParseCallback,
    cacheName: String,
    url: String
) {
    // The zip branch decodes on the calling thread; the other branch returns at once, and its
    // callbacks come later from the launched task.
    if (sourceType == SourceType.ZIP) {
        ResourceHelper.decodeFromCacheKey(resourceHelper, cacheKey, config, listener, cacheName, url)
    } else {
        TaskRunner.launch {
            decodeSvgaCache(resourceHelper, cacheKey, config, listener, cacheName, url)
        }
    }
}

fun loadMovieFile(
    coroutineScope: CoroutineScope,
    resourceHelper: ResourceHelper,
    listener: ParseCallback,
    key: String,
    config: RenderConfig,
    mediaClickKey: String,
    repopulateAds: String
) {
    try {
        if (SvgaCacheFolder.path != "/") {
            val cacheDir = File(SvgaCacheFolder.path)
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
        }
        // The key is joined to the folder path with no separator added, so "/cache/" + "abc" + "/"
        // gives "/cache/abc/"; a folder path without a trailing separator would merge with the
        // key.
        val entryDir = File(SvgaCacheFolder.path + key + "/")
        val binaryFile = File(entryDir, "movie.binary")

        if (binaryFile.isFile) {
            try {
                val input = binaryFile.inputStream()
                input.use { fileInputStream: FileInputStream ->
                    val movieEntity: MovieEntity = MovieEntity.ADAPTER.decode(fileInputStream)
                    resourceHelper.onParseComplete(
                        SvgaMovie(movieEntity, entryDir, config.width, config.height, repopulateAds),
                        listener,
                        mediaClickKey
                    )
                }
            } catch (e: Exception) {
                // Deletes the directory and the binary file, then rethrows; the rethrow skips the
                // spec step and ends at the outer onParseError.
                entryDir.delete()
                binaryFile.delete()
                throw e
            }
        }

        // The spec file is read as well, even after the binary file was decoded.
        val specFile = File(entryDir, "movie.spec")
        // Without a spec file the method returns quietly; if there was no binary file either, the
        // listener receives no callback at all.
        if (!specFile.isFile) {
            return
        }
        try {
            val input = specFile.inputStream()
            input.use { fileInputStream: FileInputStream ->
                ByteArrayOutputStream().use { byteArrayOutputStream: ByteArrayOutputStream ->
                    val byteArray = ByteArray(2048)
                    // Cancelling the scope stops reading early, and the bytes read so far are
                    // not parsed.
                    while (coroutineScope.isActive) {
                        // Reads up to 2048 bytes per pass; a return of -1 marks end of file and
                        // ends the loop.
                        val bytesNum: Int = fileInputStream.read(byteArray, 0, 2048)
                        if (bytesNum == -1) break
                        byteArrayOutputStream.write(byteArray, 0, bytesNum)
                    }
                    // When the scope was cancelled, the method returns with neither a success nor
                    // an error callback.
                    if (!coroutineScope.isActive) return
                    // The buffered bytes become text through the platform default charset;
                    // malformed JSON throws into the catch below.
                    val jSONObject = JSONObject(byteArrayOutputStream.toString())
                    resourceHelper.onParseComplete(
                        SvgaMovie(jSONObject, entryDir, config.width, config.height, repopulateAds),
                        listener,
                        mediaClickKey
                    )
                }
            }
        } catch (e: Exception) {
            // Deletes the spec file and its directory before rethrowing to the outer catch.
            entryDir.delete()
            specFile.delete()
            throw e
        }
    } catch (e: Exception) {
        // Covers directory creation and both rethrows; mediaClickKey is passed to the callbacks
        // where decodeSvgaCache passes its url.
        resourceHelper.onParseError(e, listener, mediaClickKey)
    }
}
