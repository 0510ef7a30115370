package com.welvidor.natives.ivp.profile.gallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalleryUiModel(val url: String, val duration: Int, val cover: String, val video: Boolean) : Parcelable {
    /**
     * An image-only entry with zero duration, empty cover and no video.
     */
    constructor(url: String) : this(url, 0, "", false)
}
