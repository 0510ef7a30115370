package app.bratabex

/**
 * Clock times of the spot window, read as "HH:mm" by BrataBexRuleDialog.
 */
data class BrataBexConfig(
    val startTime: String,
    val endTime: String
)
