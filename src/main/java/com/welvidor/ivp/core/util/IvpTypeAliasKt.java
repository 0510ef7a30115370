/*
 * Declares a final class with no members, holding no state or behavior.
 */
package com.welvidor.ivp.core.util;

public final class IvpTypeAliasKt {
}
