/*
 * Holds string resource IDs as static int fields, for getString or setText. Each value must match
 * the ID the build assigns; a mismatch shows another text or throws Resources.NotFoundException.
 */
package com.welvidor.natives.ivp.resource;

public final class R$string {
    /**
     * Private so the class is never instantiated.
     */
    private R$string() {
    }

    public static int app_name_ivp = 2131886156;
    public static int app_name_resource = 2131886157;
    public static int empty_string = 2131886227;
    /**
     * follow, following, to_follow and unfollow are four distinct entries with their own IDs, so
     * each UI state must reference the matching field.
     */
    public static int follow = 2131886288;
    public static int following = 2131886289;
    public static int follows_secretary = 2131886290;
    public static int follows_things = 2131886291;
    /**
     * The imi_ and im_ prefixes only group names; every field is still a flat static int, and no
     * two fields in this class share a value.
     */
    public static int im_kicked_hint = 2131886347;
    public static int imi_about_copyright = 2131886359;
    public static int imi_allow_broadcast_audio = 2131886372;
    public static int imi_allow_broadcast_video = 2131886374;
    public static int imi_charge_type_wx = 2131886444;
    public static int imi_charge_type_zfb = 2131886445;
    public static int imi_hall_share_wx = 2131886730;
    public static int imi_live_room_share_des = 2131886760;
    public static int imi_login_divide_1zone = 2131886770;
    public static int imi_login_divide_2zone = 2131886771;
    public static int imi_login_third_qq = 2131886781;
    public static int imi_one_yuan_package = 2131886845;
    public static int imi_pay_award = 2131886846;
    public static int imi_pay_btn_charge_immediate = 2131886847;
    public static int imi_pay_btn_ok = 2131886848;
    public static int imi_pay_currency_unit = 2131886849;
    public static int imi_pay_gold = 2131886850;
    public static int imi_pay_hint_optional_amount = 2131886851;
    public static int imi_pay_vip_echelon = 2131886852;
    public static int imi_pay_vip_promotion = 2131886853;
    public static int imi_pay_zfb_product_introduce = 2131886854;
    public static int imi_wechat_imi_invitecode = 2131887117;
    public static int number_string = 2131887345;
    public static int pay_discount = 2131887354;
    public static int pay_discount_limit = 2131887355;
    public static int protocol_third_party = 2131887390;
    public static int protocol_third_party_simple = 2131887391;
    public static int register_hint = 2131887490;
    public static int return_dialog_data = 2131887502;
    public static int splash_skip_ad = 2131887521;
    public static int teenager_lock = 2131887550;
    public static int teenager_mode_open = 2131887551;
    public static int to_follow = 2131887558;
    public static int unfollow = 2131887571;
    /**
     * Each protocol entry, from protocol_third_party to user_regist_protocol_url, has a _simple
     * sibling with a separate ID, and code has to choose one of the pair explicitly.
     */
    public static int user_privacy_protocol_url = 2131887576;
    public static int user_privacy_protocol_url_simple = 2131887577;
    public static int user_regist_protocol_url = 2131887578;
    public static int user_regist_protocol_url_simple = 2131887579;
    public static int week_card_name = 2131887583;
}
