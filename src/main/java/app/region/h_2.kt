package app.region

import android.graphics.Rect

/**
 * A parsed nine-patch: [a] the horizontal and [b] the vertical stretch segments, [c] the content
 * padding, and [d] one color per grid cell, row by row.
 */
class h_2 {
    @JvmField var a: ArrayList<f_2> = ArrayList()
    @JvmField var b: ArrayList<f_2> = ArrayList()
    @JvmField var c: Rect = Rect()
    @JvmField var d: IntArray = IntArray(0)
}
