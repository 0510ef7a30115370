// Stands in for SVGAPlayer's (not served) bitmap transformation interface, as CircleCropTransFormation implements it.
package com.opensource.svgaplayer.utils

import android.graphics.Bitmap

interface BitmapTransformation {
    fun transform(resource: Bitmap?): Bitmap?
}
