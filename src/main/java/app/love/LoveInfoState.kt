package app.love

/** What the renew dialog's love-info request gave: [LoveInfoSuccess] with the info, or [LoveInfoError]. */
sealed class LoveInfoState

/** The love-info request failed. */
object LoveInfoError : LoveInfoState()
