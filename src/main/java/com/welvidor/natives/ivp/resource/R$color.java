/*
 * Holds Android resource IDs of color resources as static int fields, resolved through Resources
 * or ContextCompat.getColor. Each value must match the ID the build assigns to the color of that
 * name; a mismatch gives the wrong color or a Resources.NotFoundException.
 */
package com.welvidor.natives.ivp.resource;

public final class R$color {
    /**
     * Private so the class is only used through its static fields.
     */
    private R$color() {
    }

    public static int black = 2131099688;
    public static int black_20 = 2131099689;
    public static int black_50 = 2131099691;
    public static int colorAccent = 2131100038;
    public static int colorOnSurfaceVariant = 2131100039;
    public static int colorPrimary = 2131100040;
    public static int colorPrimaryDark = 2131100041;
    public static int colorSurfaceContainerHighest = 2131100042;
    public static int cyan = 2131100043;
    public static int homeTextPrimary = 2131100112;
    /**
     * Several names here, such as im_background_primary, also appear in R$attr but with different
     * values. The R$attr ID must be resolved through a theme, while this one names the color
     * itself, so the two cannot be swapped.
     */
    public static int im_background_primary = 2131100113;
    /**
     * Each im_ color has a _dark counterpart declared right after it, for example im_input_bg
     * 2131100121 and im_input_bg_dark 2131100122; code that picks a variant has to reference both
     * fields.
     */
    public static int im_background_primary_dark = 2131100114;
    public static int im_background_secondary = 2131100115;
    public static int im_background_secondary_dark = 2131100116;
    public static int im_contact_tab_bg = 2131100117;
    public static int im_contact_tab_bg_dark = 2131100118;
    public static int im_conversation_bg = 2131100119;
    public static int im_conversation_bg_dark = 2131100120;
    public static int im_input_bg = 2131100121;
    public static int im_input_bg_dark = 2131100122;
    public static int im_system_bg = 2131100125;
    public static int im_system_bg_dark = 2131100126;
    public static int im_system_text = 2131100127;
    public static int im_system_text_dark = 2131100128;
    public static int im_text_primary = 2131100129;
    public static int im_text_primary_dark = 2131100130;
    public static int im_text_secondary = 2131100131;
    public static int im_text_secondary_dark = 2131100132;
    public static int imi_black = 2131100139;
    public static int imi_black_80 = 2131100140;
    public static int imi_divider_color = 2131100145;
    public static int imi_new_bg = 2131100172;
    public static int imi_red = 2131100183;
    public static int imi_splash_login_btn_normal = 2131100192;
    public static int imi_splash_login_btn_press = 2131100193;
    public static int imi_translucent = 2131100202;
    public static int imi_transparent = 2131100203;
    public static int imi_white = 2131100206;
    public static int imi_white_20 = 2131100207;
    public static int imi_white_30 = 2131100208;
    public static int imi_white_40 = 2131100209;
    public static int imi_white_50 = 2131100210;
    public static int imi_white_60 = 2131100211;
    public static int imi_white_70 = 2131100212;
    public static int imi_white_80 = 2131100213;
    public static int live_black = 2131100222;
    public static int live_dark = 2131100223;
    public static int live_default_bg = 2131100224;
    public static int live_divider = 2131100225;
    public static int live_gray = 2131100229;
    public static int login_button_background = 2131100236;
    public static int magentaPrimary = 2131100843;
    public static int new_red = 2131101063;
    /**
     * white and imi_white are separate entries with different IDs, so switching between them
     * changes which color resource is read.
     */
    public static int white = 2131101191;
    public static int yellow = 2131101197;
}
