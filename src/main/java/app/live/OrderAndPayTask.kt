package app.live

/**
 * The result of one focus-list page load that FocusViewModel publishes: [LiveFocusSuccess] with
 * the page, or [LiveFocusError].
 */
sealed class OrderAndPayTask

/** The page could not be loaded; it carries no detail. */
data object LiveFocusError : OrderAndPayTask()
