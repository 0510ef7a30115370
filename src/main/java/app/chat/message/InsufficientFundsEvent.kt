package app.chat.message

/** The viewer's balance is too low for the interactive game (message type 5). */
object InsufficientFundsEvent : GameEvent()
