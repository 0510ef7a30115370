package dimension

import app.ui2.DimensionUtil

/** This many dp in pixels, as a Float (DimensionUtil.dpToPx). */
val Int.dpF: Float
    get() = DimensionUtil.dpToPx(this).toFloat()
