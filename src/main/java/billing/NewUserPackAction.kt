package billing

/**
 * What the user does on the new-user pack entry and its dialogs, handled by
 * [NewUserPackViewModel.handleAction].
 */
sealed interface NewUserPackAction {
    data object OpenShareDialog : NewUserPackAction
    data object OpenFirstRechargeDialog : NewUserPackAction
    data object ShowFirstRechargeDialog : NewUserPackAction
    data object OpenPackDialog : NewUserPackAction
    data object ClosePackDialog : NewUserPackAction
    data object ClaimPack : NewUserPackAction
    data object OpenServiceDialog : NewUserPackAction
    data object OpenOneKeyDress : NewUserPackAction

    /** The recharge started by OpenFirstRechargeDialog ended, with [success] or not. */
    data class RechargeFinished(val success: Boolean) : NewUserPackAction
}
