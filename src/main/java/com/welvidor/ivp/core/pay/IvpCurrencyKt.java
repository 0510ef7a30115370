/*
 * Helper that reports whether a currency value is CONCH; null yields false.
 */
package com.welvidor.ivp.core.pay;

import org.jetbrains.annotations.Nullable;

public final class IvpCurrencyKt {
    public static final boolean isConch(@Nullable IvpCurrency validate) {
        return validate == IvpCurrency.CONCH;
    }
}
