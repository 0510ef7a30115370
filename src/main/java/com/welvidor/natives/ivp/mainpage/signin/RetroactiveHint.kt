package com.welvidor.natives.ivp.mainpage.signin

/**
 * Retroactive sign-in hint: either a usable [Use.count] or [CountInadequate].
 */
sealed class RetroactiveHint {
    data class Use(val count: Int) : RetroactiveHint()
    /**
     * Carries no count; as a data object it compares equal only to itself.
     */
    data object CountInadequate : RetroactiveHint()
}
