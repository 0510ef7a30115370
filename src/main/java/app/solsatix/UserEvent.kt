package app.solsatix

/**
 * An event that the send-gift limit screen's view model sends to its dialog: NoLimitOption or
 * ShowDailyLimitConfirm.
 */
abstract class UserEvent
