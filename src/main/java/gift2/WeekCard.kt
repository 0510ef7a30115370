/*
 * Holds week card display flags, remaining days, reward count and URL fragment.
 */
package gift2

data class WeekCard(
        val showGetDialog: Boolean,
        val showBanner: Boolean,
        val remainingDays: Int,
        val registrationDate: String,
        val rewardNum: Int,
        val urlExtra: String,
)
