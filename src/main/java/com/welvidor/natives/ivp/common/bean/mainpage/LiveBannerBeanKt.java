/*
 * Int codes for banner types, 1 to 5; TYPE_BUSINESS alone is private and reached from outside only
 * through its getter.
 */
package com.welvidor.natives.ivp.common.bean.mainpage;

public final class LiveBannerBeanKt {

    public static final int TYPE_AD = 1;
    public static final int TYPE_HOST = 2;
    private static final int TYPE_BUSINESS = 3;
    public static final int TYPE_RANK_GIFT = 4;
    public static final int TYPE_RANK_ACHIEVE = 5;

    public static final int getTYPE_BUSINESS() {
        return TYPE_BUSINESS;
    }

    @Deprecated
    public static /* synthetic */ void getTYPE_BUSINESS$annotations() {
    }

}
