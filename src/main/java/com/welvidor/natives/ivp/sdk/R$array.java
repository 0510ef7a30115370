/*
 * Maps array resource names to integer resource IDs through public static fields. Other code
 * passes a field such as norsatia_tab_titles to an Android resource lookup. The class keeps no
 * other state and cannot be instantiated.
 */
package com.welvidor.natives.ivp.sdk;

public final class R$array {
    public static int imi_family_ranks = 0x7f030002;
    public static int imi_family_ranks_type = 0x7f030003;
    /**
     * IDs are not consecutive: 0x7f030004 is skipped before this field, so code must not reach a
     * neighbouring array's ID by adding one.
     */
    public static int imi_photo_from_array = 0x7f030005;
    public static int imi_popmenu_item_gift_num_name_array = 0x7f030006;
    public static int imi_popmenu_item_send_times_array = 0x7f030007;
    public static int imi_room_shake_fixed = 0x7f030008;
    public static int imi_room_shake_fixed_desc = 0x7f030009;
    public static int imi_room_shake_fixed_desc_recharge = 0x7f03000a;
    public static int imi_sprite_prop_exchange_id = 0x7f03000b;
    public static int imi_sprite_prop_exchange_prop = 0x7f03000c;
    public static int imi_sprite_prop_exchange_reward_gold = 0x7f03000d;
    public static int imi_sprite_prop_exchange_reward_sprite_num = 0x7f03000e;
    public static int imi_sprite_prop_exchange_reward_sprite_type = 0x7f03000f;
    public static int imi_vip_valuable_gift_prize_now = 0x7f030010;
    public static int imi_vip_valuable_gift_prize_origin = 0x7f030011;
    public static int love_mission_desc = 0x7f030012;
    public static int love_mission_value = 0x7f030013;
    public static int old_emoji_icons = 0x7f030014;
    /**
     * More gaps: 0x7f030015 and 0x7f030016 are absent here, and 0x7f030018 is absent below.
     */
    public static int standard_emoji_icons = 0x7f030017;
    public static int vip3_emoji_icons = 0x7f030019;
    public static int vip_emoji_icons = 0x7f03001a;
    public static int norsatia_tab_titles = 0x7f03001b;

    private R$array() {
    }
}
