/*
 * Holds SKIP_AD_SECONDS, a compile-time constant of 5 shared across the app.
 */
package com.welvidor.natives.ivp.util;

public final class SkipAdTimerKt {
   public static final int SKIP_AD_SECONDS = 5;
}
