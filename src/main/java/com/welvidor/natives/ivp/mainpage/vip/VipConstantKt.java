package com.welvidor.natives.ivp.mainpage.vip;

/**
 * VIP level range constraints.
 */
public final class VipConstantKt {
    /**
     * Highest level that getPrivilegesForLevel treats differently is 11.
     */
    public static final int minVipLevel = 0;
    public static final int maxVipLevel = 11;
}
