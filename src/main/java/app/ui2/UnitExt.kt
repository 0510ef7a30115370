package app.ui2

/** This many dp in pixels, rounded (DimensionUtil.dpToPx). */
val Int.dp: Int
    get() = DimensionUtil.dpToPx(this)

/** The value, or 0 when it is null. */
fun Int?.unboxIntOrZero(): Int = this ?: 0

fun Int.dp(): Int = DimensionUtil.dp(this)

@JvmName("dp2pxOf")
fun Int.dp2px(): Int = DimensionUtil.dpToPx(this)

fun dp2px(dp: Int): Int = DimensionUtil.dpToPx(dp)
