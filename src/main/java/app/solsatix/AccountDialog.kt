package app.solsatix

/**
 * The window-live setting's events for the live-setting screen, sent through RoomViewModel's
 * userEvents like the other UserEvents.
 */
sealed class AccountDialog : UserEvent() {
    /** The window-live command went through; [live] is the setting now in force. */
    data class DoneShowWindowLive(val live: Boolean) : AccountDialog()
}
