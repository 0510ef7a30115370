/*
 * Holds style resource IDs as public static int fields on a class that cannot be instantiated.
 * Values rise in declaration order from 2131951629 to 2131953117. That order follows the character
 * codes of the names, so every capitalised name comes before every lowercase one; for example,
 * imi_WxReturnResultTheme precedes imi_anim_live_share.
 */
package com.welvidor.natives.ivp.sdk;

public final class R$style {
    public static int AnnualArtifactRatingBar = 2131951629;
    public static int BlurDialog = 2131951920;
    public static int CheckBox_fire_collect = 2131951926;
    public static int DecorationButton = 2131951931;
    public static int EmotionTab = 2131951935;
    public static int NoBackgroundDimDialog = 2131951998;
    public static int TextAppearance_custom_Title = 2131952290;
    /**
     * The imi_ entries from here to imi_dialog_anim are consecutive, 2131953089 to 2131953104, and
     * then imi_fruitDialog skips to 2131953106.
     */
    public static int imi_ActionBarStyle = 2131953089;
    public static int imi_CustomInputEdit = 2131953090;
    public static int imi_Dialog_NoFrame = 2131953091;
    public static int imi_GiftStarDialog = 2131953092;
    public static int imi_MobUserDialog_anim = 2131953093;
    public static int imi_MyTabLayoutTextAppearance = 2131953094;
    public static int imi_NoActionBar = 2131953095;
    public static int imi_RoomInputAfterCb = 2131953096;
    public static int imi_SearchActionBarTheme = 2131953097;
    public static int imi_SignInDialog_anim = 2131953098;
    public static int imi_Transparent = 2131953099;
    public static int imi_Transparent_red = 2131953100;
    public static int imi_WxReturnResultTheme = 2131953101;
    public static int imi_anim_live_share = 2131953102;
    public static int imi_dialog = 2131953103;
    public static int imi_dialog_anim = 2131953104;
    public static int imi_fruitDialog = 2131953106;
    public static int imi_indicator_view_text = 2131953107;
    public static int imi_indicator_view_text_small = 2131953108;
    public static int imi_noAnimation = 2131953109;
    public static int live_setting = 2131953112;
    public static int love_level_text = 2131953115;
    public static int roller_text = 2131953116;
    public static int tab_contact_text = 2131953117;

    private R$style() {
    }
}
