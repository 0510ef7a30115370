package app.guard

/**
 * What GuardPayViewModel tells GuardPayDialog after a guard purchase: it went through, or the
 * balance was short and the user should recharge.
 */
sealed class GuardPayEvent {
    object Success : GuardPayEvent()

    object Recharge : GuardPayEvent()
}
