package app.errors

/** Why a prize request (AuthHelper.requestPrize) gave no prize. */
sealed interface PrizeError

/** The call or its reply failed. */
data object RequestFailure : PrizeError

/** The server answered -11 or -12: the session is no longer valid. */
data object SessionInvalid : PrizeError

/** The server answered -8: there is no prize to give. */
data object PrizeUnavailable : PrizeError
