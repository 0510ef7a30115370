/*
 * Countdown state; it defaults to complete until a query says otherwise.
 */
package gift3

data class TimedGiftState(
    val giftNum: Int? = null,
    val time: Long = 0,
    val complete: Boolean = true,
    val error: Boolean = false,
)
