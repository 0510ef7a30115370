/*
 * Holds int identifiers for attribute resources with one public static field each, covering border
 * colours and thickness, visibility flags, and progress-bar colours, text, radius and fill mode.
 */
package com.welvidor.natives.emotion;

public final class R$attr {
    /**
     * The fields are not final, so they are not compile-time constants: they cannot serve as
     * switch case labels, and any code can reassign them at run time.
     */
    public static int arrow_visible = 2130968662;
    public static int border_inside_color = 2130968738;
    public static int border_outside_color = 2130968739;
    public static int border_thickness = 2130968740;
    public static int check_box_visible = 2130968998;
    public static int desc = 2130969280;
    public static int drawable_left = 2130969316;
    public static int introduction = 2130969570;
    public static int layout_height = 2130969702;
    public static int max = 2130969826;
    public static int name = 2130969911;
    public static int numberProgressBarStyle = 2130969925;
    public static int progress_border_color = 2130970004;
    public static int progress_circle_radius = 2130970005;
    public static int progress_fill_mode = 2130970006;
    public static int progress_reached_color = 2130970007;
    public static int progress_text_color = 2130970008;
    public static int progress_text_size = 2130970009;
    public static int progress_text_visibility = 2130970010;
    public static int progress_unreached_color = 2130970011;

    /**
     * Private; only the static fields are meant to be used.
     */
    private R$attr() {
    }
}
