/*
 * Holds one recharge option with type, amount, gold, a selection flag and an optional original
 * amount.
 */
package app.recharge

data class RechargeInfo(
    val type: Int = 0,
    val amount: Int = 0,
    val gold: Int = 0,
    val selected: Boolean = false,
    val originalAmount: Int? = null
)
