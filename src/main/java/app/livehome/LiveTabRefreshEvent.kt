package app.livehome

/**
 * Asks the live tab's host list to reset its cover playback, as when the tab is refreshed.
 */
object LiveTabRefreshEvent
