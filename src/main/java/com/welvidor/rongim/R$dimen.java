/*
 * Named integer identifiers for dimensions, one public static int per name, with values rising in
 * name order; the private constructor blocks instances.
 */
package com.welvidor.rongim;

public final class R$dimen {
    public static int greeting_setting_page_bottom_margin = 2131165494;
    public static int im_input_height = 2131165505;
    public static int message_avatar_size = 2131166250;
    /**
     * message_avatar_size_half is its own identifier, 2131166251, one above message_avatar_size,
     * and not that value halved.
     */
    public static int message_avatar_size_half = 2131166251;
    public static int message_gift_img_size = 2131166252;
    public static int message_text_bottom_margin = 2131166253;
    public static int message_text_min_height = 2131166254;
    public static int message_time_margin = 2131166255;
    public static int tool_bar_h_padding = 2131166511;
    public static int voice_message_icon_size = 2131166544;

    private R$dimen() {
    }
}
