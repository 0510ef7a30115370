/*
 * A Parcelable image reference that is either a URL string or an Int resource id; toUrlSource
 * wraps a String in the URL case.
 */
package com.welvidor.ivp.core

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
sealed class ImageSource : Parcelable {
    @StabilityInferred(parameters = 1)
    @Parcelize
    data class Url(val url: String) : ImageSource()

    @StabilityInferred(parameters = 1)
    @Parcelize
    data class Resource(val resId: Int) : ImageSource()
}

/** A remote image at this URL. */
fun String.toUrlSource(): ImageSource = ImageSource.Url(this)
