/*
 * Builds download URLs for special-effect files as base URL plus folder, id and suffix. getBaseUrl
 * picks the host and appends a per-effect images folder. The other builders fix the file type or
 * the gif folder.
 */
package com.welvidor.natives.ivp.specialeffect

import com.welvidor.ivp.core.util.EnvironmentHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper

fun SpecialEffect.buildRemotePath(
    id: Int,
    fileType: SpecialEffectDownloadFileType?,
): String? {
    // A null file type gives no URL, and buildDefaultPath relies on this for ROOM_BG.
    val type = fileType ?: return null
    return getBaseUrl() + type.folder + id + type.suffix
}

fun SpecialEffect.buildGifPath(
    id: Int,
): String {
    // For GIFT and id 7 this gives the static base URL followed by
    // images/gift_show_mobile_2/gif/7.gif.
    return getBaseUrl() + "gif/" + id + ".gif"
}

fun isZipUrl(url: String): Boolean {
    // Case-sensitive suffix match, so an upper-case extension is not counted as zip.
    return url.endsWith(SpecialEffectDownloadFileType.ZIP.suffix)
}

fun SpecialEffect.buildMp4Path(
    id: Int,
): String? {
    return buildRemotePath(id, SpecialEffectDownloadFileType.MP4)
}

fun SpecialEffect.buildDefaultPath(
    id: Int,
): String? {
    // This when has no else, so a new SpecialEffect value fails to compile here until it gets a
    // file type.
    val fileType = when (this) {
        SpecialEffect.ROOM_BG -> null
        SpecialEffect.GIFT -> SpecialEffectDownloadFileType.ZIP
        SpecialEffect.CAR -> SpecialEffectDownloadFileType.ZIP
        SpecialEffect.AVATAR -> SpecialEffectDownloadFileType.SVGA
    }
    return buildRemotePath(id, fileType)
}

internal fun SpecialEffect.getBaseUrl(): String {
    val baseUrl = UrlHelper.staticBaseUrl()
    // In the test environment only AVATAR switches host. Every other effect keeps the static base
    // URL.
    val baseHost =
        if (EnvironmentHelper.isTestEnvironment() && this == SpecialEffect.AVATAR)
            "https://static.example/ivp/"
        else
            baseUrl
    return "${baseHost}images/" + when (this) {
        SpecialEffect.ROOM_BG -> "room_bg_show_mobile/"
        SpecialEffect.GIFT -> "gift_show_mobile_2/"
        SpecialEffect.CAR -> "car_show_mobile/"
        SpecialEffect.AVATAR -> "anim_avatar_mobile/"
    }
}
