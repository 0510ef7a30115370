package app.rebate

/** A one-off event that [RechargeRebateViewModel] sends to the rebate dialog through its channel. */
sealed class RebateEvent {
    /** The rebate request for the item at [index] succeeded. */
    data class OnSuccess(val index: Int) : RebateEvent()
}
