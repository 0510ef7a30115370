/*
 * Holds attribute resource ids as non-final static ints. Because the fields are not final, callers
 * read them at run time and the values are not inlined as compile-time constants.
 */
package com.welvidor.ivp.core;

public final class R$attr {
    /**
     * The arc_ values run 2130968647 to 2130968659, which are hex 0x7f040047 to 0x7f040053, the
     * first thirteen entries of R$styleable.ArcProgress.
     */
    public static int arc_angle = 2130968647;
    public static int arc_bottom_text = 2130968648;
    public static int arc_bottom_text_size = 2130968649;
    public static int arc_finished_color = 2130968650;
    public static int arc_max = 2130968651;
    public static int arc_progress = 2130968652;
    public static int arc_stroke_width = 2130968653;
    public static int arc_suffix_text = 2130968654;
    public static int arc_suffix_text_padding = 2130968655;
    public static int arc_suffix_text_size = 2130968656;
    public static int arc_text_color = 2130968657;
    public static int arc_text_size = 2130968658;
    public static int arc_unfinished_color = 2130968659;
    public static int custom_panel_trigger = 2130969246;
    /**
     * The five fel_ values equal hex 0x7f040342 to 0x7f040346, the entries of
     * R$styleable.FadingEdgeLayout.
     */
    public static int fel_edge = 2130969410;
    public static int fel_size_bottom = 2130969411;
    public static int fel_size_left = 2130969412;
    public static int fel_size_right = 2130969413;
    public static int fel_size_top = 2130969414;
    public static int maxHeight = 2130969831;
    /**
     * 2130969995 is hex 0x7f04058b, the last entry of R$styleable.ArcProgress.
     */
    public static int profile_info_divider = 2130969995;
    public static int voice_trigger = 2130970545;

    private R$attr() {}
}
