package app.love

/** What LoveRankingLoader posts for one ranking page: [LoveRankingSuccess] with the page, or [LoveRankingFailure]. */
sealed class LoveRankingResult

/** The ranking request failed; the error was already handled. */
object LoveRankingFailure : LoveRankingResult()
