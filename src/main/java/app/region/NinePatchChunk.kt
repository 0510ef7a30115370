package app.region

import android.graphics.Rect

/**
 * A parsed nine-patch: [xDivs] the horizontal and [yDivs] the vertical stretch segments, [padding] the content
 * padding, and [colors] one color per grid cell, row by row.
 */
class NinePatchChunk {
    @JvmField var xDivs: ArrayList<RegionSpan> = ArrayList()
    @JvmField var yDivs: ArrayList<RegionSpan> = ArrayList()
    @JvmField var padding: Rect = Rect()
    @JvmField var colors: IntArray = IntArray(0)
}
