package com.welvidor.natives.ivp.profile.media

import android.os.Parcelable
import app.profile.media.UploadStatus
import com.welvidor.ivp.core.api.model.NetworkPostMedia
import com.welvidor.ivp.core.api.model.PublishMediaType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Base for list items: real Media entries and the AddMedia placeholder.
 */
sealed class MediaUiModel {
    /**
     * Parameter order differs from field order: status comes before progress, and type comes
     * last. Status and type have no default, so they must always be given.
     */
    @Parcelize
    data class Media(
        var id: Int = 0,
        var srcPath: String = "",
        var accessUrl: String = "",
        var status: UploadStatus,
        var progress: Int = 0,
        var cover: String = "",
        var recommendNum: Int = 0,
        var duration: Int = 0,
        var deletable: Boolean = false,
        val enablePlay: Boolean = true,
        val type: PublishMediaType,
    ) : MediaUiModel(), Parcelable {
        @IgnoredOnParcel
        @JvmField
        var autoPlay: Boolean = false

        /** Storage key of the uploaded object, set when its upload succeeds. */
        @IgnoredOnParcel
        @JvmField
        var key: String = ""
    }

    /**
     * Stateless placeholder item; INSTANCE is the shared instance.
     */
    data object AddMedia : MediaUiModel()
}

fun MediaUiModel.Media.isVideo(): Boolean {
    return type == PublishMediaType.VIDEO
}

fun MediaUiModel.Media.isAudio(): Boolean {
    return type == PublishMediaType.AUDIO
}

/** An image, which may be an AI-generated one (its URL then carries the "imiaigc" marker). */
fun MediaUiModel.Media.isAigcCandidate(): Boolean {
    return type == PublishMediaType.IMAGE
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

fun MediaUiModel.Media.isImage(): Boolean {
    return type == PublishMediaType.IMAGE
}
