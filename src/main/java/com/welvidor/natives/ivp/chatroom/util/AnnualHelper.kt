/*
 * Overlays an image loaded from a URL on a RelativeLayout at a fixed size and offset; an empty URL
 * adds nothing.
 */
package com.welvidor.natives.ivp.chatroom.util

import android.widget.ImageView
import android.widget.RelativeLayout
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.common.helper.BitmapHelper

fun addAnnualImage(container: RelativeLayout, url: String) {
    if (url.isNotEmpty()) {
        val annualImage = ImageView(container.context).apply {
            adjustViewBounds = true
        }
        BitmapHelper.loadImage(annualImage, url)

        // Index 1 places the image above the first child and needs that child to exist; the params
        // are read after addView, which supplies RelativeLayout defaults.
        container.addView(annualImage, 1)

        val imageLayoutParams = annualImage.layoutParams as RelativeLayout.LayoutParams
        imageLayoutParams.apply {
            width = 68.intDpToPx()
            topMargin = 6.intDpToPx()
            leftMargin = 6.intDpToPx()
        }
        annualImage.layoutParams = imageLayoutParams
    }
}
