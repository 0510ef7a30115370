/*
 * Defines the pay screens' color palette as packed ARGB ints, each with a getter that just returns
 * the matching public field.
 */
package com.welvidor.natives.ivp.common.pay;

import android.graphics.Color;

public final class PayThemeKt {
    /**
     * 0 as packed ARGB has alpha 0, so it is fully transparent; colorNone holds the same value.
     */
    public static final int colorTransparent = 0;

    public static final int colorNone = 0;

    /**
     * Color.parseColor reads a #RRGGBB string and sets alpha to 0xFF, so these colors are opaque.
     * A malformed string would throw IllegalArgumentException during class initialization.
     */
    public static final int colorPageBackground = Color.parseColor("#F0F0F3");

    public static final int colorBannerBackground = Color.parseColor("#FFF0DF");

    /**
     * colorAccent, colorHighlight, colorPrimary and colorIndicator parse the same string, so they
     * hold equal values.
     */
    public static final int colorAccent = Color.parseColor("#FFB700");

    public static final int colorDarkNavy = Color.parseColor("#0D1123");

    public static final int colorMutedGray = Color.parseColor("#AEB5C5");

    public static final int colorHighlight = Color.parseColor("#FFB700");

    public static final int colorSlate = Color.parseColor("#78849E");

    public static final int colorDarkBrown = Color.parseColor("#4C2A36");

    public static final int colorPrimary = Color.parseColor("#FFB700");

    /**
     * -1 has all 32 bits set, which is 0xFFFFFFFF in ARGB, i.e. opaque white.
     */
    public static final int colorWhite = -1;

    public static final int colorIndicator = Color.parseColor("#FFB700");

    public static final int getColorSlate() {
        return colorSlate;
    }

    public static final int getColorDarkBrown() {
        return colorDarkBrown;
    }

    public static final int getColorNone() {
        return colorNone;
    }

    public static final int getColorPrimary() {
        return colorPrimary;
    }

    public static final int getColorWhite() {
        return colorWhite;
    }

    public static final int getColorIndicator() {
        return colorIndicator;
    }

    public static final int getColorPageBackground() {
        return colorPageBackground;
    }

    public static final int getColorBannerBackground() {
        return colorBannerBackground;
    }

    public static final int getColorTransparent() {
        return colorTransparent;
    }

    public static final int getColorAccent() {
        return colorAccent;
    }

    public static final int getColorDarkNavy() {
        return colorDarkNavy;
    }

    public static final int getColorMutedGray() {
        return colorMutedGray;
    }

    public static final int getColorHighlight() {
        return colorHighlight;
    }
}
