/*
 * One table row: a number pattern with its obtain and recycle conditions.
 */
package app.invisible

import androidx.compose.runtime.Immutable

@Immutable
data class GoodNum(
    val format: String,
    val obtainCondition: String,
    val recycleCondition: String
)
