/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com.welvidor.natives.ivp.common.activity;

public final class ActivityPlaceholder {
}
