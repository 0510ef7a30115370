package com.welvidor.natives.ivp.common.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Coin amounts as the pay screens show them, in groups of three digits: 500000 as "500,000". */
public final class AmountFormatter {
    private AmountFormatter() {
    }

    public static String format(long amount) {
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }
}
