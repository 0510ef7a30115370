/*
 * Parcelable gallery entry, so whole lists can travel as Intent extras.
 */
package com.welvidor.natives.ivp.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalleryUiModel(
        var url: String = "",
        var duration: String = "",
        var cover: String = ""
) : Parcelable
