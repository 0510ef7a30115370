package app.signin

/**
 * The chosen week day's prize text, paired with the overall sign-in status.
 */
data class MineSignInEntryInfo(val prizeDesc: String, val status: SignInPeriod)
