package app.solsatix

/**
 * The gift-value limits a room's settings hold: the single-gift limit, the daily limit and the
 * remind ratio (a percentage).
 */
enum class LimitType {
    SINGLE_LIMIT,
    DAILY_LIMIT,
    REMIND,
}
