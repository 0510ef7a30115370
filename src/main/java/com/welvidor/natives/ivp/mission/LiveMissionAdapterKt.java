/*
 * Integer view-type constants: header is 0, item is 1 and footer is 2.
 */
package com.welvidor.natives.ivp.mission;

public final class LiveMissionAdapterKt {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_FOOTER = 2;
}
