/*
 * Holds the rebate description text and the list of rebate items.
 */
package app.rebate

data class RechargeRebateInfo(
    val desc: String,
    val list: List<RechargeRebateItem>,
)
