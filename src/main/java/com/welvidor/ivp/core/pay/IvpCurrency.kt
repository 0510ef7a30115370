package com.welvidor.ivp.core.pay

/**
 * The two currencies a user pays in: gold, and conch (the currency earned from gifts).
 */
enum class IvpCurrency {
    GOLD,
    CONCH,
}

/** A null currency is not conch. */
fun IvpCurrency?.isConch(): Boolean = this == IvpCurrency.CONCH
