/*
 * Holds Android resource IDs of theme attributes as static int fields, one per attribute. Each
 * value must match the ID the build assigns to that attribute, or lookups return the wrong
 * resource or none. An attribute ID is resolved through a theme, for example with
 * Theme.resolveAttribute, and is not passed to Resources directly.
 */
package com.welvidor.natives.ivp.resource;

public final class R$attr {
    /**
     * The private constructor keeps the class from being instantiated; only its static fields are
     * used.
     */
    private R$attr() {
    }

    /**
     * The fields are not final, so they are not compile-time constants: they cannot be switch case
     * labels, and any code can reassign them.
     */
    public static int actionBar_background_color = 2130968590;
    public static int edit_background_color = 2130969329;
    public static int edit_layout_background_color = 2130969330;
    public static int icon_tint_color = 2130969532;
    public static int im_background_primary = 2130969536;
    public static int im_background_secondary = 2130969537;
    public static int im_contact_tab_bg = 2130969538;
    public static int im_conversation_bg = 2130969539;
    public static int im_input_bg = 2130969540;
    public static int im_input_emoji = 2130969541;
    public static int im_input_ic_tint = 2130969542;
    public static int im_system_bg = 2130969543;
    public static int im_system_text = 2130969544;
    public static int im_text_primary = 2130969545;
    public static int im_text_secondary = 2130969546;
    public static int item_desc_color = 2130969609;
    public static int item_divider_color = 2130969610;
    public static int item_name_color = 2130969611;
    public static int item_other_color = 2130969612;
    public static int menu_contact = 2130969844;
    public static int page_background_color = 2130969950;
    public static int title_background_color = 2130970457;
    public static int title_menu_color = 2130970458;
    public static int title_text_color = 2130970459;
    public static int voice_background_color = 2130970544;
}
