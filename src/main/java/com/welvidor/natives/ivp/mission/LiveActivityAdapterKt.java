/*
 * Integer view-type constants: header is 0 and item is 1.
 */
package com.welvidor.natives.ivp.mission;

public final class LiveActivityAdapterKt {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;
}
