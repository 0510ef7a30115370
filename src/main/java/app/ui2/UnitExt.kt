package app.ui2

/** This many dp in pixels, rounded (DimensionUtil.dpToPx). */
val Int.dp: Int
    get() = DimensionUtil.dpToPx(this)

/** The value, or 0 when it is null. */
fun Int?.unboxIntOrZero(): Int = this ?: 0
