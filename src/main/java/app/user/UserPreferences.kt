package app.user

/**
 * The signed-in user's stored balance: gold (balance) and conch amount, kept under the user's uid.
 */
data class UserPreferences(
    val uid: Long = 0L,
    val balance: Long = 0L,
    val conchAmount: Long = 0L,
)
