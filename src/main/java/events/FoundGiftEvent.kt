package events

/** Whether gift packs wait to be claimed, for the discover page's gift entry. */
data class FoundGiftEvent(val hasGift: Boolean)
