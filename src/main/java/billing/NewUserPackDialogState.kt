package billing

/**
 * Which new-user pack dialog is open; Closed means the user closed it (unlike a null state, which
 * means none was opened yet).
 */
sealed interface NewUserPackDialogState {
    data object Share : NewUserPackDialogState
    data object FirstRecharge : NewUserPackDialogState
    data object Pack : NewUserPackDialogState
    data object Closed : NewUserPackDialogState
    data object Service : NewUserPackDialogState
    data object Claimed : NewUserPackDialogState
}
