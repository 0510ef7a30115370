package app.signin

/** The sign-in state of a day: not signed yet, signed, or signed afterwards (retroactive). */
enum class SignInPeriod {
    NOT_SIGNED,
    SIGNED,
    RETROACTIVE,
}
