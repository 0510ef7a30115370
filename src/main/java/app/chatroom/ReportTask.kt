package app.chatroom

/** Plays a gift through [reporter]; the case index selects the play mode. */
internal class ReportTask(
    private val code: Int,
    private val caseIndex: Int,
    private val reporter: RoomMessageHandler,
    private val message: String?
) : () -> Unit { override fun invoke() { when (caseIndex) {
            // Case 0 requires a non-null message and throws NullPointerException otherwise; every
            // other index plays mode 2 (its callers always pass a message).
            0 -> reporter.playSvgaGift(code, 1, message!!)
            else -> reporter.playSvgaGift(code, 2, message!!)
        } }
}
