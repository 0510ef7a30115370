/*
 * Exposes one string constant, "badges", as a public static field.
 */
package com.welvidor.natives.ivp.user.badge;

import org.jetbrains.annotations.NotNull;

public final class BadgeConstantKt {
    @NotNull
    public static final String BADGES_NAME = "badges";
}
