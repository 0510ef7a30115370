package app.family

/** What the family home page's action button does: check in, join the family, or nothing more today. */
enum class CheckInState {
    NeedCheckIn,
    NeedJoinFamily,
    AlreadyCheckedIn
}
