/*
 * Pairs each custom view's attribute-id array with index fields that give each attribute's
 * position in that array. An index selects an attribute id from its array. For example,
 * ArcProgress_arc_text_color is 0xa, or 10, and it picks 0x7f040051, which equals
 * R$attr.arc_text_color, 2130968657. Arrays and indexes must change together: reordering an array
 * without updating its indexes makes lookups read the wrong attribute.
 */
package com.welvidor.ivp.core;

public final class R$styleable {
    /**
     * Indexes 0 to 12 follow the order of the arc_ entries in the ArcProgress array.
     */
    public static int ArcProgress_arc_angle = 0x00000000;
    public static int ArcProgress_arc_bottom_text = 0x00000001;
    public static int ArcProgress_arc_bottom_text_size = 0x00000002;
    public static int ArcProgress_arc_finished_color = 0x00000003;
    public static int ArcProgress_arc_max = 0x00000004;
    public static int ArcProgress_arc_progress = 0x00000005;
    public static int ArcProgress_arc_stroke_width = 0x00000006;
    public static int ArcProgress_arc_suffix_text = 0x00000007;
    public static int ArcProgress_arc_suffix_text_padding = 0x00000008;
    public static int ArcProgress_arc_suffix_text_size = 0x00000009;
    public static int ArcProgress_arc_text_color = 0x0000000a;
    public static int ArcProgress_arc_text_size = 0x0000000b;
    public static int ArcProgress_arc_unfinished_color = 0x0000000c;
    /**
     * Index 13 is the last ArcProgress entry, 0x7f04058b, which is R$attr.profile_info_divider.
     */
    public static int ArcProgress_profile_info_divider = 0x0000000d;
    /**
     * Indexes 0 to 4 match the five FadingEdgeLayout entries in the order edge, bottom, left,
     * right, top.
     */
    public static int FadingEdgeLayout_fel_edge = 0x00000000;
    public static int FadingEdgeLayout_fel_size_bottom = 0x00000001;
    public static int FadingEdgeLayout_fel_size_left = 0x00000002;
    public static int FadingEdgeLayout_fel_size_right = 0x00000003;
    public static int FadingEdgeLayout_fel_size_top = 0x00000004;
    /**
     * Each of these three views has a one-entry array, so each index is 0.
     */
    public static int KeyboardCustomPanelContainer_custom_panel_trigger = 0x00000000;
    public static int MaxHeightScrollView_maxHeight = 0x00000000;
    public static int VoiceInputView_voice_trigger = 0x00000000;
    /**
     * Fourteen attribute ids: thirteen consecutive arc_ values, then 0x7f04058b at index 13.
     */
    public static int[] ArcProgress = {
            0x7f040047,
            0x7f040048,
            0x7f040049,
            0x7f04004a,
            0x7f04004b,
            0x7f04004c,
            0x7f04004d,
            0x7f04004e,
            0x7f04004f,
            0x7f040050,
            0x7f040051,
            0x7f040052,
            0x7f040053,
            0x7f04058b
    };
    /**
     * Five consecutive ids, 0x7f040342 to 0x7f040346, matching R$attr fel_edge to fel_size_top.
     */
    public static int[] FadingEdgeLayout = {
            0x7f040342,
            0x7f040343,
            0x7f040344,
            0x7f040345,
            0x7f040346
    };
    /**
     * Holds 0x7f04029e, which is R$attr.custom_panel_trigger, 2130969246.
     */
    public static int[] KeyboardCustomPanelContainer = {
            0x7f04029e
    };
    /**
     * Holds 0x7f0404e7, which is R$attr.maxHeight, 2130969831.
     */
    public static int[] MaxHeightScrollView = {
            0x7f0404e7
    };
    /**
     * Holds 0x7f0407b1, which is R$attr.voice_trigger, 2130970545.
     */
    public static int[] VoiceInputView = {
            0x7f0407b1
    };

    private R$styleable() {}
}
