/*
 * Named integer identifiers for layouts, one public static int per name, with values rising in
 * alphabetical order; the private constructor blocks instances.
 */
package com.welvidor.rongim;

public final class R$layout {
    public static int activity_contact = 2131558435;
    public static int activity_conversation = 2131558436;
    public static int activity_follow_message = 2131558441;
    public static int activity_greeting_setting = 2131558445;
    public static int activity_messsage = 2131558453;
    public static int dialog_im_gift = 2131558584;
    public static int dialog_invite_room = 2131558586;
    public static int fragment_contact = 2131558657;
    /**
     * fragment_conversation, 2131558658, and fragment_conversation_list, 2131558659, are adjacent
     * but distinct values, so the longer name never resolves to the shorter one.
     */
    public static int fragment_conversation = 2131558658;
    public static int fragment_conversation_list = 2131558659;
    public static int fragment_message = 2131558685;
    public static int fragment_relationship_list = 2131558697;
    /**
     * item_ values are not consecutive: item_comment_message is 2131558734 while the next field,
     * item_contact_list, is 2131558737.
     */
    public static int item_comment_message = 2131558734;
    public static int item_contact_list = 2131558737;
    public static int item_conversation_list = 2131558738;
    public static int item_follow_message = 2131558747;
    public static int item_im_gift = 2131558760;
    public static int item_like_message = 2131558763;
    public static int item_message_list = 2131558790;
    public static int item_system_notice = 2131558836;
    public static int layout_civilized = 2131558954;
    public static int layout_conversation_list_menu = 2131558955;
    /**
     * view_im_input, 2131559131, is the highest value in this class because its name sorts last.
     */
    public static int view_im_input = 2131559131;

    private R$layout() {
    }
}
