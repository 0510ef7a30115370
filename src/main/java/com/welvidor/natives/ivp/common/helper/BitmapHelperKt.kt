/*
 * Two inline ImageView extensions choose between showing a drawable resource and passing the URL
 * to the caller's lambda, which does the loading.
 */
package com.welvidor.natives.ivp.common.helper

import android.widget.ImageView
import androidx.annotation.DrawableRes

inline fun ImageView.loadImage(
    @DrawableRes
    resId: Int,
    url: String,
    onUrl: (String) -> Unit,
) {
    // A resId of 0 means no resource, so the URL path is taken.
    if (resId != 0) {
        setImageResource(resId)
    } else {
        onUrl(url)
    }
}


inline fun ImageView.loadImageOrPlaceholder(
    url: String?,
    @DrawableRes
    placeholderId: Int,
    onUrl: (String) -> Unit,
) {
    // A null or empty URL shows the placeholder, and the lambda is not called.
    if (url.isNullOrEmpty()) {
        setImageResource(placeholderId)
    } else {
        onUrl(url)
    }
}
