/*
 * Builds storage paths for special effect assets. getFolder picks a folder per type and effect
 * under the app storage dir on the IO dispatcher, creating it if missing. getFilePath joins that
 * folder with a file name based on the id. The wrappers fix the type and file kind, while the name
 * helpers return only the id plus suffix.
 */
package com.welvidor.natives.ivp.specialeffect

import android.content.Context
import com.welvidor.ivp.core.util.getStorageDir
import com.welvidor.ivp.core.util.Timber
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns null when the storage dir is unavailable. Otherwise, for a GIFT effect with id 12 asking
 * for the SVGA file, the result is the folder, then "12/12", then the SVGA suffix.
 */
suspend fun getFilePath(
    effect: SpecialEffect,
    context: Context,
    id: Int,
    efType: SpecialEffectType,
    fType: SpecialEffectStorageFileType,
): String? {
    val f = getFolder(effect, context, efType) ?: return null
    // SVGA gift and car effects keep their svga/mp3 files in a sub folder named by id
    val name = if (efType == SpecialEffectType.SVGA
        && (effect == SpecialEffect.GIFT || effect == SpecialEffect.CAR)
        && (fType == SpecialEffectStorageFileType.SVGA || fType == SpecialEffectStorageFileType.MP3)
    ) "$id/$id${fType.suffix()}" else "$id${fType.suffix()}"
    return "$f/$name"
}

/**
 * Both branches build the same pattern from lowercase enum names, so SVGA with GIFT gives
 * "/svga_gift/". File(it, path) resolves that as a child of the storage dir.
 */
private suspend fun getFolder(effect: SpecialEffect, context: Context, type: SpecialEffectType) = withContext(Dispatchers.IO) {
    val path = when (type) {
        SpecialEffectType.SVGA -> "/${type.name.lowercase()}_${effect.name.lowercase()}/"
        SpecialEffectType.MP4 -> "/${type.name.lowercase()}_${effect.name.lowercase()}/"
    }
    return@withContext getStorageDir(context)?.let {
        val folder = File(it, path)
        if (!folder.exists()) {
            // The log line runs first, then mkdirs, which also creates any missing parent folders.
            Timber.k("mkdirs: $folder").let { folder.mkdirs() }
        }
        Timber.k("${effect.name}'s path: ${folder.path}")
        folder.path
    }
}

/**
 * Gives a bare file name with no folder: id 7 becomes "7" plus the ZIP suffix.
 */
fun getZipFileName(id: Int): String {
    return id.toString() + SpecialEffectStorageFileType.ZIP.suffix()
}

fun getSvgaFileName(id: Int): String {
    return id.toString() + SpecialEffectStorageFileType.SVGA.suffix()
}

fun getMp4FileName(id: Int): String {
    return id.toString() + SpecialEffectStorageFileType.MP4.suffix()
}

suspend fun SpecialEffect.getSvgaFilePath(context: Context, id: Int) =
    getFilePath(this, context, id, SpecialEffectType.SVGA, SpecialEffectStorageFileType.SVGA)

suspend fun SpecialEffect.getSvgaZipFilePath(context: Context, id: Int) =
    getFilePath(this, context, id, SpecialEffectType.SVGA, SpecialEffectStorageFileType.ZIP)

suspend fun SpecialEffect.getMp4FilePath(context: Context, id: Int) =
    getFilePath(this, context, id, SpecialEffectType.MP4, SpecialEffectStorageFileType.MP4)

suspend fun SpecialEffect.getSvgaFolder(context: Context) =
    getFolder(this, context, SpecialEffectType.SVGA)

suspend fun SpecialEffect.getMp4Folder(context: Context) =
    getFolder(this, context, SpecialEffectType.MP4)

suspend fun getMp4ZipFilePath(effect: SpecialEffect, context: Context, id: Int) =
    getFilePath(effect, context, id, SpecialEffectType.MP4, SpecialEffectStorageFileType.ZIP)

suspend fun getZipFilePath(effect: SpecialEffect, context: Context, id: Int, type: SpecialEffectType) =
    getFilePath(effect, context, id, type, SpecialEffectStorageFileType.ZIP)
