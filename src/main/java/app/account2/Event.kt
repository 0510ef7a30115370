package app.account2

/** One-off signals of the bind-account page to its screen. */
sealed class Event {
    /** The binding is done or skipped: the page closes. */
    object Close : Event()
}
