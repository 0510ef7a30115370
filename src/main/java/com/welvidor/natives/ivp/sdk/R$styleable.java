/*
 * Pairs each int[] of attribute IDs with small int fields that index into it, so a field named
 * Group_suffix holds the zero-based position of its ID within the array named Group. Within each
 * group the index fields count up 0, 1, 2 in declaration order, and the array entries ascend in
 * the same order. Both the arrays and the indices are non-final statics, and the arrays are shared
 * objects, so writing to an element changes it for every reader.
 */
package com.welvidor.natives.ivp.sdk;

public final class R$styleable {
    /**
     * Index fields and array entries must stay in step. WelnoVoView_no_space is 2, the last
     * slot of a three-entry array, and inserting an entry without renumbering shifts what every
     * later index reads.
     */
    public static int WelnoVoView_avatar_size = 0;
    public static int WelnoVoView_avatar_stroke = 1;
    public static int WelnoVoView_no_space = 2;
    /**
     * The array's length fixes the valid index range, here 0 to 2, so an index of 3 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] WelnoVoView = {2130968681, 2130968682, 2130969922};
    public static int AudioView_audio_mode = 0;
    /**
     * A single-entry array like this one accepts only index 0, and each of its index fields is 0.
     */
    public static int[] AudioView = {2130968666};
    public static int EmotionView_disable_vip = 0;
    public static int[] EmotionView = {2130969285};
    public static int GiftTrackView_isMob = 0;
    public static int[] GiftTrackView = {2130969575};
    public static int LoadingView_scale_factor = 0;
    public static int[] LoadingView = {2130970061};
    public static int LovePayItemView_checked = 0;
    public static int LovePayItemView_length = 1;
    public static int[] LovePayItemView = {2130969000, 2130969722};
    public static int PagerIndicator_ci_animator = 0;
    public static int PagerIndicator_ci_animator_reverse = 1;
    public static int PagerIndicator_ci_drawable = 2;
    public static int PagerIndicator_ci_drawable_unselected = 3;
    public static int PagerIndicator_ci_gravity = 4;
    public static int PagerIndicator_ci_height = 5;
    public static int PagerIndicator_ci_infinite = 6;
    public static int PagerIndicator_ci_margin = 7;
    public static int PagerIndicator_ci_orientation = 8;
    public static int PagerIndicator_ci_width = 9;
    /**
     * This array has ten entries at indices 0 to 9, with IDs running consecutively from 2130969032
     * to 2130969041, so PagerIndicator_ci_width (9) reads the last one, 2130969041.
     */
    public static int[] PagerIndicator = {2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041};
    public static int RechargeView_dark_theme = 0;
    public static int RechargeView_dialog_style = 1;
    public static int[] RechargeView = {2130969266, 2130969284};
    public static int StrokeTextView_stroke_color = 0;
    public static int[] StrokeTextView = {2130970262};
    public static int Title_back = 0;
    public static int Title_right_text = 1;
    public static int Title_right_tv_color = 2;
    public static int Title_title = 3;
    public static int Title_title_type = 4;
    /**
     * Title_title is 3 and reads 2130970441, while Title_title_type is 4 and reads 2130970460, so
     * mixing up these two similar names selects the wrong attribute.
     */
    public static int[] Title = {2130968683, 2130970049, 2130970050, 2130970441, 2130970460};
    public static int NorsatiaFightView_lucky = 0;
    public static int NorsatiaFightView_role_a = 1;
    public static int NorsatiaFightView_role_b = 2;
    public static int[] NorsatiaFightView = {2130969762, 2130970052, 2130970053};
    public static int imi_MainTitle_type = 0;
    public static int[] imi_MainTitle = {2130970509};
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
     * This array has nine entries at indices 0 to 8; imi_NumberCircleProgressBar_max at 0 reads
     * 2130969826, and entries 1 to 8 run consecutively from 2130970004 to 2130970011.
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
