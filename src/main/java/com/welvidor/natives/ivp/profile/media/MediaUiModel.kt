package com.welvidor.natives.ivp.profile.media

import com.welvidor.ivp.core.api.model.NetworkPostMedia
import com.welvidor.ivp.core.api.model.PublishMediaType

fun MediaUiModel.Media.isVideo(): Boolean {
    return type == PublishMediaType.VIDEO
}

fun MediaUiModel.Media.isAudio(): Boolean {
    return type == PublishMediaType.AUDIO
}

/**
 * Returns null when the server type matches no PublishMediaType entry, so callers must drop such
 * items. The result is always marked COMPLETE.
 */
fun NetworkPostMedia.toMediaUiModel(): MediaUiModel.Media? {
    val type = PublishMediaType.entries.firstOrNull { it.type == this.type } ?: return null
    val obj = MediaUiModel.Media(
        0, "", url,
        MediaUploadStatus.COMPLETE, 0,
        minUrl, 0,
        time, false, true,
        type,
    )
    return obj
}
