/*
 * Pairs each int array of identifiers with int index constants that give each identifier's
 * position in it, so CommonItem_name, 6, selects CommonItem[6], which is 2130969911. Each array's
 * entries rise in value, and its index constants count from 0 in the same name order. Reordering
 * an array without renumbering its constants would make every lookup return a different entry.
 */
package com.welvidor.natives.emotion;

public final class R$styleable {
    public static int CommonItem_arrow_visible = 0;
    public static int CommonItem_check_box_visible = 1;
    public static int CommonItem_desc = 2;
    public static int CommonItem_drawable_left = 3;
    public static int CommonItem_introduction = 4;
    public static int CommonItem_layout_height = 5;
    public static int CommonItem_name = 6;
    /**
     * Both the field and its elements can be reassigned, and any such write changes what every
     * later lookup through the index constants returns.
     */
    public static int[] CommonItem = {2130968662, 2130968998, 2130969280, 2130969316, 2130969570, 2130969702, 2130969911};
    public static int imi_NumberCircleProgressBar_max = 0;
    public static int imi_NumberCircleProgressBar_progress_border_color = 1;
    public static int imi_NumberCircleProgressBar_progress_circle_radius = 2;
    public static int imi_NumberCircleProgressBar_progress_fill_mode = 3;
    public static int imi_NumberCircleProgressBar_progress_reached_color = 4;
    public static int imi_NumberCircleProgressBar_progress_text_color = 5;
    public static int imi_NumberCircleProgressBar_progress_text_size = 6;
    public static int imi_NumberCircleProgressBar_progress_text_visibility = 7;
    public static int imi_NumberCircleProgressBar_progress_unreached_color = 8;
    /**
     * imi_NumberCircleProgressBar_progress_text_size is 6, which selects 2130970009 from this
     * nine-entry array.
     */
    public static int[] imi_NumberCircleProgressBar = {2130969826, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011};
    public static int imi_RoundImageView_border_inside_color = 0;
    public static int imi_RoundImageView_border_outside_color = 1;
    public static int imi_RoundImageView_border_thickness = 2;
    public static int[] imi_RoundImageView = {2130968738, 2130968739, 2130968740};
    public static int imi_Themes_numberProgressBarStyle = 0;
    public static int[] imi_Themes = {2130969925};

    private R$styleable() {
    }
}
