/*
 * Holds Android resource IDs of dimension resources as static int fields, for
 * Resources.getDimension or getDimensionPixelSize. The values must match the IDs the build
 * assigns, or lookups fail or return another size.
 */
package com.welvidor.natives.ivp.resource;

public final class R$dimen {
    private R$dimen() {
    }

    public static int account_delete_btn_width = 2131165265;
    public static int actionBarSize = 2131165266;
    public static int actionBarTextSize = 2131165267;
    /**
     * button_large_half_height is its own resource with its own ID; it is not computed from
     * button_large_height at runtime.
     */
    public static int button_large_half_height = 2131165271;
    public static int button_large_height = 2131165272;
    public static int button_large_width = 2131165273;
    public static int emotion_list_edge_space = 2131165453;
    public static int emotion_list_edge_space_half = 2131165454;
    public static int home_list_content_padding = 2131165503;
    public static int home_list_content_padding_half = 2131165504;
    public static int list_horizontal_padding = 2131165587;
    public static int page_horizontal_padding = 2131166471;
    public static int rich_level_icon_height = 2131166484;
    public static int rich_level_icon_width = 2131166485;
    public static int toolbar_icon_size = 2131166512;
}
