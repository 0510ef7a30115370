/*
 * Holds int identifiers for array resources, such as ranks, sign-in days and gift prizes, with one
 * public static field each; a field holds an identifier, not the array itself.
 */
package com.welvidor.natives.emotion;

public final class R$array {
    public static int achieve_level = 2130903040;
    public static int imi_family_ranks = 2130903042;
    public static int imi_family_ranks_type = 2130903043;
    public static int imi_modify_profile_sex_array = 2130903044;
    public static int imi_photo_from_array = 2130903045;
    public static int imi_vip_valuable_gift_prize_now = 2130903056;
    public static int imi_vip_valuable_gift_prize_origin = 2130903057;
    public static int sign_in_day = 2130903061;
    public static int sign_in_day_icon = 2130903062;
    public static int tab_rank = 2130903064;
    public static int vip_emoji_icons = 2130903066;

    /**
     * Private, so no code outside the class can create an instance.
     */
    private R$array() {
    }
}
