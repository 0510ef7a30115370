/*
 * Builds asset-relative paths under BASE_DIR for chat bubble borders, emoji and level icons, and
 * opens such paths from the app's assets as a Drawable or Bitmap. The builders only format strings
 * without checking that the file exists; the loaders return null when the asset can't be opened.
 */
@file:JvmName("AssetsDrawableHelper")

package com.welvidor.natives.ivp.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.welvidor.ivp.core.util.Timber

const val BASE_DIR = "quavevo/img/"

/**
 * All paths are relative to the assets folder; bubbleId 3 gives quavevo/img/chat_border/3/bg.png.
 */
fun chatBorderBgPath(bubbleId: Int, suffix: String = ".png"): String {
    return "${BASE_DIR}chat_border/$bubbleId/bg$suffix"
}

fun chatBorderTopStartPath(bubbleId: Int): String {
    return "${BASE_DIR}chat_border/$bubbleId/top_start.png"
}

fun chatBorderTopEndPath(bubbleId: Int): String {
    return "${BASE_DIR}chat_border/$bubbleId/top_end.png"
}

fun chatBorderBottomStartPath(bubbleId: Int): String {
    return "${BASE_DIR}chat_border/$bubbleId/bottom_start.png"
}

fun chatBorderBottomEndPath(bubbleId: Int): String {
    return "${BASE_DIR}chat_border/$bubbleId/bottom_end.png"
}

fun emoPath(name: String): String = "${BASE_DIR}emo/$name"

fun conchPath(): String = "${BASE_DIR}emo/conch.png"

fun goldPath(): String = "${BASE_DIR}emo/gold.png"

fun roomPath(): String = "${BASE_DIR}room.png"

/**
 * A failed open is logged at debug level and returns null; use closes the stream after decoding,
 * and createFromStream itself yields null for data it can't decode.
 */
fun Context.loadDrawableFromAssets(path: String): Drawable? {
    val inputStream = try {
        assets.open(path)
    } catch (e: Exception) {
        Timber.d("$e")
        return null
    }
    return inputStream.use { Drawable.createFromStream(it, null) }
}

fun Context.loadBitmapFromAssets(path: String): Bitmap? {
    val inputStream = try {
        assets.open(path)
    } catch (e: Exception) {
        Timber.d("$e")
        return null
    }
    return inputStream.use { BitmapFactory.decodeStream(it) }
}

fun goldGuardianPath(level: Int): String {
    // The level follows a fixed 0: level 3 gives gold_level_03.png.
    return "${BASE_DIR}gold_guardian/gold_level_0$level.png"
}

fun padTwoDigits(number: Int): String {
    return if (number < 10) "0$number" else number.toString()
}

fun hostLevelPath(level: Int): String {
    // Offset by one: level 0 gives ivp_common_hostlevel_01.png, level 9 gives _10.
    return "${BASE_DIR}hostlevel/ivp_common_hostlevel_${padTwoDigits(level + 1)}.png"
}

fun loveLevelPath(level: Int): String {
    // No offset here, unlike host and rich levels: level 5 gives love_level_05.png.
    return "${BASE_DIR}love/love_level_${padTwoDigits(level)}.png"
}

fun mysteryPath() = "${BASE_DIR}mystery.png"

fun promotionPath() = "${BASE_DIR}imi_promotion.png"

fun richLevelPath(level: Int): String {
    return "${BASE_DIR}richlevel/imi_a_richlevel_${padTwoDigits(level + 1)}.png"
}
