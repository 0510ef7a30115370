package app.gift2

/**
 * Carries one message string and has no other behaviour.
 */
class TextMessage2(
    val message: String
)
