package util

import com.welvidor.ivp.core.util.intDpToPx

/** This many dp in pixels at the screen's density (truncated, as intDpToPx). */
fun Int.dp2px(): Int = intDpToPx()

/** True when [index] is a valid position in this collection. */
fun Collection<*>.isIndexInBounds(index: Int): Boolean = index in indices
