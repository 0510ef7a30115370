package app.gift

/** What the gift view model tells the gift panel once, e.g. that a gift was sent ([Success]). */
sealed class Event
