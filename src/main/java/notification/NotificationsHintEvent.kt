package notification

/** Posted (sticky) to ask the main page to suggest turning notifications on. */
class NotificationsHintEvent
