/*
 * Holds style and theme resource IDs as static int fields, passed to calls such as setTheme or the
 * theme argument of a dialog constructor.
 */
package com.welvidor.natives.ivp.resource;

public final class R$style {
    private R$style() {
    }

    public static int ActionBar_Title_Small = 2131951617;
    public static int AppTabLayout = 2131951630;
    public static int BottomSheet = 2131951921;
    public static int CouponPropRatingBar = 2131951929;
    public static int DarkFullScreen = 2131951930;
    public static int FullScreen = 2131951969;
    public static int ImageDisplayTransition = 2131951970;
}
