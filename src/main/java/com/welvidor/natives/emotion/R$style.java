/*
 * Maps each name to an integer identifier in a public static, non-final int field, with names in
 * ASCII order, so uppercase names such as SplashTheme come before lowercase ones such as
 * image_item_profile_live_manager. Values rise with that order, from 2131951616 to 2131953121, but
 * are not contiguous.
 */
package com.welvidor.natives.emotion;

public final class R$style {
    public static int AchieveDialogRatingStyle = 2131951616;
    public static int BlackRatingStyle = 2131951919;
    public static int CheckBoxPost = 2131951925;
    public static int CheckBox_green = 2131951927;
    public static int CheckBox_setting = 2131951928;
    public static int NoPaddingButton = 2131951999;
    public static int ProfileEmptyText = 2131952022;
    public static int ProfileTitle = 2131952023;
    public static int RatingStyle = 2131952024;
    public static int SkillButton = 2131952133;
    public static int SplashTheme = 2131952134;
    public static int Theme_App_Starting = 2131952292;
    public static int image_item_profile_live_manager = 2131953088;
    public static int imi_SearchActionBarTheme = 2131953097;
    public static int imi_WxReturnResultTheme = 2131953101;
    public static int imi_festival_tips_dialog_style = 2131953105;
    public static int layout_base_list = 2131953110;
    public static int layout_item_profile_live_manager = 2131953111;
    public static int textview_common_l = 2131953119;
    public static int textview_common_m = 2131953120;
    public static int tv_item_profile_live_manger = 2131953121;

    /**
     * Private and empty, so no instance can be made.
     */
    private R$style() {
    }
}
