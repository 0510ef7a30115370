package app.lazy2

/**
 * State of a list load: running, done (FINISHED with more to come, COMPLETE when nothing is left),
 * failed, refreshing, or refused for want of a valid session; and the states a pull-to-refresh
 * list moves through (Initial, Refreshed, HasMore, NoMore).
 */
enum class LoadState {
    LOADING,
    FINISHED,
    ERROR,
    COMPLETE,
    REFRESHING,
    AUTH_ERROR,
    Initial,
    Refreshed,
    HasMore,
    NoMore,
}
