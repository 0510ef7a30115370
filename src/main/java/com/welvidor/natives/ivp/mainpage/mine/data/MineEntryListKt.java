/*
 * Defines the tiles of the profile menu. Five shared entries are built once in the static block,
 * and role-specific entries are built on each call. getEntries picks the anchor list or the user
 * list. Each call returns a new seven-item ArrayList that reuses the same giftPack, mall, family,
 * loveGroup and customerService instances.
 */
package com.welvidor.natives.ivp.mainpage.mine.data;

import com.welvidor.natives.ivp.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class MineEntryListKt {
    @NotNull
    public static final MineEntry family;
    @NotNull
    public static final MineEntry loveGroup;
    @NotNull
    public static final MineEntry customerService;
    @NotNull
    public static final MineEntry giftPack;
    @NotNull
    public static final MineEntry mall;

    static {
        // Each entry's leading integer differs across all nine entries in this file, covering 7
        // through 15.
        family = new MineEntry(9, R.drawable.mine_family_icon, "家族", "", "", false);
        loveGroup = new MineEntry(10, R.drawable.ivp_mine_profile_love, "真爱团", "", "", false);
        customerService = new MineEntry(11, R.drawable.mine_customer_service_icon, "在线QQ客服", "", "", false);
        giftPack = new MineEntry(14, R.drawable.found_package_icon, "礼包", "", "", false);
        mall = new MineEntry(15, R.drawable.found_mall_icon, "商城", "", "", false);
    }

    @NotNull
    public static final ArrayList<MineEntry> getEntries(boolean isAnchor) {
        return isAnchor ? getAnchorEntries() : getUserEntries();
    }

    public static final ArrayList<MineEntry> getUserEntries() {
        MineEntry achievement = new MineEntry(7, R.drawable.ivp_mine_profile_achievement, "个人成就", "", "", false);
        MineEntry vip = new MineEntry(8, R.drawable.ivp_mine_profile_vip, "VIP等级", "", "", false);
        // Argument order sets the menu order. The anchor list replaces achievement and VIP with
        // live management and host level, and places giftPack third instead of second.
        return CollectionsKt.arrayListOf(achievement, giftPack, vip, mall, family, loveGroup, customerService);
    }

    public static final ArrayList<MineEntry> getAnchorEntries() {
        MineEntry live = new MineEntry(12, R.drawable.ivp_mine_profile_live_manager, "直播管理", "", "", false);
        MineEntry hostLevel = new MineEntry(13, R.drawable.ivp_mine_profile_hostlevel, "主播等级", "", "", false);
        return CollectionsKt.arrayListOf(live, hostLevel, giftPack, mall, family, loveGroup, customerService);
    }
}
