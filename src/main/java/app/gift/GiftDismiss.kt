package app.gift

/** Tells the gift panel to close without a gift sent (the reward panel dismisses itself on it). */
data object GiftDismiss : Event()
