package com.welvidor.natives.ivp.profile.gallery

import android.os.Parcelable
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.media.isVideo
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalleryUiModel(val url: String, val duration: Int, val cover: String, val video: Boolean) : Parcelable {
    /**
     * An image-only entry with zero duration, empty cover and no video.
     */
    constructor(url: String) : this(url, 0, "", false)
}

/**
 * The pager's entry for a gallery item: its url, duration and cover, and whether it is a video.
 */
fun MediaUiModel.Media.toGalleryUiModel(): GalleryUiModel =
    GalleryUiModel(accessUrl, duration, cover, isVideo())
