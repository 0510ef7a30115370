package app.recharge

/** Where a recharge got to, as [FirstRechargeViewModel.rechargeStatusFlow] reports it. */
enum class RechargeStatus {
    SUCCESS,
}
