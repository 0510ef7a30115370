/*
 * Named integer identifiers for strings, one public static int per name, with values rising in
 * name order; the private constructor blocks instances.
 */
package com.welvidor.rongim;

public final class R$string {
    public static int conversation_list_empty_hint = 2131886200;
    public static int host_offline = 2131886332;
    public static int im_civilized_hint = 2131886339;
    public static int im_conversation_vip_abbreviation = 2131886341;
    public static int im_exchange = 2131886342;
    public static int im_focus = 2131886343;
    public static int im_focus_hint = 2131886344;
    public static int im_gift_price = 2131886345;
    public static int im_input_hint = 2131886346;
    public static int im_mine_conch = 2131886348;
    public static int im_mine_gold = 2131886349;
    public static int im_pay = 2131886350;
    public static int im_send_gift = 2131886352;
    public static int message_post_brief = 2131887267;
    /**
     * shield_success_message and shield_success_toast are two distinct values, 2131887514 and
     * 2131887515.
     */
    public static int shield_success_message = 2131887514;
    public static int shield_success_toast = 2131887515;
    public static int sweet_message = 2131887546;
    /**
     * The unshielded_ pair repeats that pattern at 2131887574 and 2131887575.
     */
    public static int unshielded_success_message = 2131887574;
    public static int unshielded_success_toast = 2131887575;

    private R$string() {
    }
}
