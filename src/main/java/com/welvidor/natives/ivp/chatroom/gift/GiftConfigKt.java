/*
 * Holds three constant ints that Java inlines into each class reading them.
 */
package com.welvidor.natives.ivp.chatroom.gift;

public final class GiftConfigKt {
    public static final int defaultGiftId = 1106;
    public static final int giftPageSize = 6;
    public static final int giftSpanCount = 8;
}
