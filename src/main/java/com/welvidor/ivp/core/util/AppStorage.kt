/*
 * Decides whether the app's storage directory has more than 10 MB free. It uses the external app
 * files directory when external storage is mounted read-write, and the internal files directory
 * otherwise.
 */
@file:JvmName("AppStorage")

package com.welvidor.ivp.core.util

import android.content.Context
import android.os.Environment
import android.os.StatFs

const val minFreeBytes = 10L * 1024 * 1024 // 10 MB

fun hasEnoughSpace(context: Context): Boolean {
    // If no directory is found, let yields null, so the == true comparison returns false.
    return getStorageDir(context)?.let { dir ->
        val stat = StatFs(dir)
        // Free bytes are the block size times the available block count, so 4096-byte blocks with
        // 3000 free give 12,288,000, which passes.
        val availableBytes = stat.blockSizeLong * stat.availableBlocksLong
        availableBytes > minFreeBytes
    } == true
}

fun getStorageDir(context: Context) = when {
    isExternalStorageMounted() -> context.getExternalFilesDir(null)?.path
    else -> context.filesDir?.path
}

fun isExternalStorageAvailable(): Boolean {
    return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED ||
            Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED_READ_ONLY
}

fun isExternalStorageMounted(): Boolean {
    return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
