/*
 * Holds a fixed catalog of thirteen VIP privileges and turns a VIP level into the list to display.
 * Each privilege uses the same index in the title array, both icon arrays, its description list
 * and privilegeGroups. buildPrivileges creates a fresh list at every privilege's first tier.
 * getPrivilegesForLevel then switches icons to their selected form and moves descriptions to
 * higher tiers as the level rises. getCardBackground separately maps a level to a card drawable.
 */
package com.welvidor.natives.ivp.mainpage.vip;

import com.welvidor.natives.ivp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * All data sits in final fields filled during construction. buildPrivileges and
 * getPrivilegesForLevel each return a new list of new VipPrivilege objects, so a caller may change
 * the result without affecting later calls.
 */
public final class VipDataSource {
    
    /**
     * Position i titles the privilege at index i of normalIcons, selectedIcons, privilegeGroups
     * and the buildPrivileges list. All four hold 13 entries, so a new privilege must be appended
     * to each in the same position.
     */
    @NotNull
    public final String[] privilegeTitles = new String[]{
        "进人满房", "房间多开", "房间防踢", "排序靠前", "防禁言", "尊贵表情", "更多座驾",
        "农场中奖", "房间禁言", "每月福利", "房间踢人", "隐身进房", "尊贵广播"
    };

    /**
     * Icon for a privilege not yet unlocked; every entry built by buildPrivileges starts with one
     * of these.
     */
    @NotNull
    public final Integer[] normalIcons = new Integer[]{
        R.drawable.vip_privilege_enter_room_normal,
        R.drawable.vip_privilege_multiple_room_normal,
        R.drawable.vip_privilege_prevent_kick_normal,
        R.drawable.vip_privilege_rank_normal,
        R.drawable.vip_privilege_prevent_shut_normal,
        R.drawable.vip_privilege_emoji_normal,
        R.drawable.vip_privilege_car_normal,
        R.drawable.vip_privilege_farm_normal,
        R.drawable.vip_privilege_shut_normal,
        R.drawable.vip_privilege_prop_normal,
        R.drawable.vip_privilege_kick_normal,
        R.drawable.vip_privilege_invisible_normal,
        R.drawable.vip_privilege_horn_normal
    };

    /**
     * Icon a privilege switches to once the level reaches the level in the first pair of its
     * description list, for example index 5 at level 3 and index 12 at level 11.
     */
    @NotNull
    public final Integer[] selectedIcons = new Integer[]{
        R.drawable.vip_privilege_enter_room_selected,
        R.drawable.vip_privilege_multiple_room_selected,
        R.drawable.vip_privilege_prevent_kick_selected,
        R.drawable.vip_privilege_rank_selected,
        R.drawable.vip_privilege_prevent_shut_selected,
        R.drawable.vip_privilege_emoji_selected,
        R.drawable.vip_privilege_car_selected,
        R.drawable.vip_privilege_farm_selected,
        R.drawable.vip_privilege_shut_selected,
        R.drawable.vip_privilege_prop_selected,
        R.drawable.vip_privilege_kick_selected,
        R.drawable.vip_privilege_invisible_selected,
        R.drawable.vip_privilege_horn_selected
    };

    /**
     * 根据vip等级获取显示的权益
     */
    @NotNull
    public final ArrayList<VipPrivilege> getPrivilegesForLevel(int vipLevel) {
        
        // Every call starts over from the first-tier list with normal icons, so a level of 0 or
        // below returns it unchanged.
        ArrayList<VipPrivilege> privileges = buildPrivileges();
        
        // indices: 0:EnterRoom, 1:MultiRoom, 2:PreventKick, 3:Rank, 4:PreventShut, 5:Emoji, 6:Car, 7:Farm, 8:Shut, 9:Monthly, 10:Kick, 11:Invisible, 12:Horn
        
        if (vipLevel >= 1) {
            // The threshold blocks are not exclusive: every block up to the given level runs, and
            // a later block overwrites a description an earlier one set. Each threshold is written
            // into the code and equals the level stored in the pair that block reads. That stored
            // level is not consulted here, so changing a level in a data list means changing the
            // matching block too.
            privileges.get(0).setIcon(selectedIcons[0]);
            privileges.get(1).setIcon(selectedIcons[1]);
            privileges.get(2).setIcon(selectedIcons[2]); // Default text already set in buildPrivileges
            privileges.get(3).setIcon(selectedIcons[3]); // Default text
        }

        if (vipLevel >= 2) {
            // Update descriptions for higher levels
            privileges.get(2).setDesc(preventKickPrivileges.get(1).getSecond()); // Update description
            // Rank text moves one pair forward at levels 2, 3, 4, 5, 7, 9, 10 and 11. At level 6,
            // the blocks for 2 to 5 leave rankPrivileges.get(4), and the level-6 block does not
            // touch it.
            privileges.get(3).setDesc(rankPrivileges.get(1).getSecond()); // Description
            privileges.get(4).setIcon(selectedIcons[4]);
        }

        if (vipLevel >= 3) {
             privileges.get(3).setDesc(rankPrivileges.get(2).getSecond());
             privileges.get(4).setDesc(preventShutPrivileges.get(1).getSecond());
             privileges.get(5).setIcon(selectedIcons[5]); // Emoji
        }

        if (vipLevel >= 4) {
            privileges.get(3).setDesc(rankPrivileges.get(3).getSecond());
            privileges.get(4).setDesc(preventShutPrivileges.get(2).getSecond());
            privileges.get(6).setIcon(selectedIcons[6]); // Car
            privileges.get(7).setIcon(selectedIcons[7]); // Farm
        }

        // Once this block runs, indices 0 through 9 all show selected icons; indices 10 to 12 stay
        // normal until levels 7, 9 and 11.
        if (vipLevel >= 5) {
            privileges.get(3).setDesc(rankPrivileges.get(4).getSecond());
            privileges.get(4).setDesc(preventShutPrivileges.get(3).getSecond());
            privileges.get(6).setDesc(carPrivileges.get(1).getSecond()); // Desc
            privileges.get(8).setIcon(selectedIcons[8]); // Shut
            privileges.get(9).setIcon(selectedIcons[9]); // Monthly
        }
        
        if (vipLevel >= 6) {
            privileges.get(4).setDesc(preventShutPrivileges.get(4).getSecond());
            privileges.get(6).setDesc(carPrivileges.get(2).getSecond());
            privileges.get(8).setDesc(shutPrivileges.get(1).getSecond());
            privileges.get(9).setDesc(monthlyPrivileges.get(1).getSecond());
        }
        
        if (vipLevel >= 7) {
            privileges.get(3).setDesc(rankPrivileges.get(5).getSecond());
            privileges.get(6).setDesc(carPrivileges.get(3).getSecond());
            privileges.get(8).setDesc(shutPrivileges.get(2).getSecond());
            privileges.get(9).setDesc(monthlyPrivileges.get(2).getSecond());
            privileges.get(10).setIcon(selectedIcons[10]); // Kick
        }
        
        if (vipLevel >= 8) {
             privileges.get(8).setDesc(shutPrivileges.get(3).getSecond());
             privileges.get(9).setDesc(monthlyPrivileges.get(3).getSecond());
             privileges.get(10).setDesc(kickPrivileges.get(1).getSecond());
        }
        
        if (vipLevel >= 9) {
            privileges.get(3).setDesc(rankPrivileges.get(6).getSecond());
            privileges.get(8).setDesc(shutPrivileges.get(4).getSecond());
            privileges.get(9).setDesc(monthlyPrivileges.get(4).getSecond());
            privileges.get(10).setDesc(kickPrivileges.get(2).getSecond());
            privileges.get(11).setIcon(selectedIcons[11]); // Invisible
        }
        
        if (vipLevel >= 10) {
            privileges.get(3).setDesc(rankPrivileges.get(7).getSecond());
            privileges.get(8).setDesc(shutPrivileges.get(5).getSecond());
            privileges.get(9).setDesc(monthlyPrivileges.get(5).getSecond());
        }
        
        // No block tests a threshold above 11, so any higher level gives the same list as 11. At
        // 11 all 13 icons are selected.
        if (vipLevel >= 11) {
            privileges.get(3).setDesc(rankPrivileges.get(8).getSecond());
            privileges.get(8).setDesc(shutPrivileges.get(6).getSecond());
            privileges.get(9).setDesc(monthlyPrivileges.get(6).getSecond());
            privileges.get(12).setIcon(selectedIcons[12]); // Horn
        }

        return privileges;
    }
    
    // --- Hardcoded data: (minimum VIP level, description) per privilege ---
    
    
    @NotNull
    public final List<Pair<Integer, String>> enterRoomPrivileges = CollectionsKt.listOf(TuplesKt.to(1, "可进入人满房间"));
    
    @NotNull
    public final List<Pair<Integer, String>> multiRoomPrivileges = CollectionsKt.listOf(TuplesKt.to(1, "可同时打开多个直播房间"));
    
    /**
     * Pairs are ordered by rising level, and getPrivilegesForLevel reads them by position.
     * Inserting a tier therefore shifts every index that method uses for this list.
     */
    @NotNull
    public final List<Pair<Integer, String>> preventKickPrivileges = CollectionsKt.listOf(new Pair[]{TuplesKt.to(1, "防止被VIP8以下用户踢出房间"), TuplesKt.to(2, "防止被VIP9以下用户踢出房间")});
    
    /**
     * Nine tiers with no entry for levels 6 and 8, so the rank description stays at the previous
     * tier for those levels.
     */
    @NotNull
    public final List<Pair<Integer, String>> rankPrivileges = CollectionsKt.listOf(new Pair[]{
        TuplesKt.to(1, "用户列表中排名在“御史”之前"),
        TuplesKt.to(2, "用户列表中排名在“知府”之前"),
        TuplesKt.to(3, "用户列表中排名在“总督”之前"),
        TuplesKt.to(4, "用户列表中排名在“尚书”之前"),
        TuplesKt.to(5, "用户列表中排名在“亲王”之前"),
        TuplesKt.to(7, "用户列表中排名在“皇帝”之前"),
        TuplesKt.to(9, "用户列表中排名在“仙君”之前"),
        TuplesKt.to(10, "用户列表中排名在“龙王”之前"),
        TuplesKt.to(11, "用户列表中排名在“天王”之前")
    });
    
    /**
     * The first tier belongs to level 2 but is shown from level 0 onward. Only the icon marks it
     * as locked until level 2.
     */
    @NotNull
    public final List<Pair<Integer, String>> preventShutPrivileges = CollectionsKt.listOf(new Pair[]{
        TuplesKt.to(2, "防止被VIP7以下用户禁言"),
        TuplesKt.to(3, "防止被VIP8以下用户禁言"),
        TuplesKt.to(4, "防止被VIP9以下用户禁言"),
        TuplesKt.to(5, "防止被VIP10以下用户禁言"),
        TuplesKt.to(6, "防止被主播禁言")
    });
    
    @NotNull
    public final List<Pair<Integer, String>> emojiPrivileges = CollectionsKt.listOf(TuplesKt.to(3, "可以使用特殊表情"));
    
    /**
     * Tiers for levels 4 to 7. Until level 5 the level-4 text shows, with a normal icon below
     * level 4.
     */
    @NotNull
    public final List<Pair<Integer, String>> carPrivileges = CollectionsKt.listOf(new Pair[]{
        TuplesKt.to(4, "可兑换幽默类座驾"),
        TuplesKt.to(5, "可兑换低调类座驾"),
        TuplesKt.to(6, "可兑换跑车类座驾"),
        TuplesKt.to(7, "可兑换奢华类座驾")
    });
    
    @NotNull
    public final List<Pair<Integer, String>> farmPrivileges = CollectionsKt.listOf(TuplesKt.to(4, "送出农场种植的蔬菜可中奖"));
    
    /**
     * One tier for each level from 5 to 11, read by position 1 through 6 in the blocks for levels
     * 6 to 11.
     */
    @NotNull
    public final List<Pair<Integer, String>> shutPrivileges = CollectionsKt.listOf(new Pair[]{
        TuplesKt.to(5, "可禁言非精英的VIP0用户"),
        TuplesKt.to(6, "可禁言VIP1用户和VIP0精英"),
        TuplesKt.to(7, "可禁言VIP2用户和VIP1精英"),
        TuplesKt.to(8, "可禁言VIP3用户和VIP2精英"),
        TuplesKt.to(9, "可禁言VIP4用户和VIP3精英"),
        TuplesKt.to(10, "可禁言VIP6用户和VIP4精英"),
        TuplesKt.to(11, "可禁言VIP7用户和VIP5精英")
    });
    
    @NotNull
    public final List<Pair<Integer, String>> monthlyPrivileges = CollectionsKt.listOf(new Pair[]{
        TuplesKt.to(5, "每月赠送5个盖章，5个飞屏"),
        TuplesKt.to(6, "每月赠送10个盖章，10个飞屏"),
        TuplesKt.to(7, "每月赠送25个盖章，25个飞屏"),
        TuplesKt.to(8, "每月赠送50个盖章，50个飞屏"),
        TuplesKt.to(9, "每月赠送100个盖章，100个飞屏"),
        TuplesKt.to(10, "每月赠送150个盖章，150个飞屏"),
        TuplesKt.to(11, "每月赠送200个盖章，200个飞屏")
    });
    
    /**
     * Three tiers, levels 7 to 9; the last tier is read at level 9, and levels 10 and 11 keep it.
     */
    @NotNull
    public final List<Pair<Integer, String>> kickPrivileges = CollectionsKt.listOf(new Pair[]{
        TuplesKt.to(7, "每天5次机会将VIP0用户踢出直播间"),
        TuplesKt.to(8, "每天5次机会将VIP1用户踢出直播间"),
        TuplesKt.to(9, "每天5次机会将VIP1精英用户踢出直播间；成为精英后可以踢出该房间内非精英的低级VIP用户")
    });
    
    @NotNull
    public final List<Pair<Integer, String>> invisiblePrivileges = CollectionsKt.listOf(TuplesKt.to(9, "可隐身进入直播间"));
    
    @NotNull
    public final List<Pair<Integer, String>> hornPrivileges = CollectionsKt.listOf(TuplesKt.to(11, "登录后进入任意直播间，自动发送全站广播欢迎"));
    
    /**
     * Returns the array itself, so writing into it changes the titles later buildPrivileges calls
     * use.
     */
    @NotNull
    public final String[] getPrivilegeTitles() {
        return privilegeTitles;
    }
    
    @NotNull
    public final List<List<Pair<Integer, String>>> getPrivilegeGroups() {
        return privilegeGroups;
    }
    
    /**
     * Declared after the lists it gathers, because Java initializes instance fields in textual
     * order and rejects forward references in initializers. Group order matches the privilege
     * indices.
     */
    @NotNull
    public final List<List<Pair<Integer, String>>> privilegeGroups = CollectionsKt.listOf(new List[]{
        enterRoomPrivileges, multiRoomPrivileges, preventKickPrivileges, rankPrivileges,
        preventShutPrivileges, emojiPrivileges, carPrivileges, farmPrivileges,
        shutPrivileges, monthlyPrivileges, kickPrivileges, invisiblePrivileges, hornPrivileges
    });
    
    /**
     * Each entry takes its normal icon, its title, and the description and level of the first pair
     * in its list. Indices 0 to 12 must stay aligned with the arrays above.
     */
    public final ArrayList<VipPrivilege> buildPrivileges() {
        return CollectionsKt.arrayListOf(new VipPrivilege[]{
            // Index 0: Enter Room
            new VipPrivilege(normalIcons[0], privilegeTitles[0], enterRoomPrivileges.get(0).getSecond(), enterRoomPrivileges.get(0).getFirst()),
            // Index 1: Multi Room
            new VipPrivilege(normalIcons[1], privilegeTitles[1], multiRoomPrivileges.get(0).getSecond(), multiRoomPrivileges.get(0).getFirst()),
            // Index 2: Prevent Kick
            new VipPrivilege(normalIcons[2], privilegeTitles[2], preventKickPrivileges.get(0).getSecond(), preventKickPrivileges.get(0).getFirst()),
            // Index 3: Rank
            new VipPrivilege(normalIcons[3], privilegeTitles[3], rankPrivileges.get(0).getSecond(), rankPrivileges.get(0).getFirst()),
            // Index 4: Prevent Shut
            new VipPrivilege(normalIcons[4], privilegeTitles[4], preventShutPrivileges.get(0).getSecond(), preventShutPrivileges.get(0).getFirst()),
            // Index 5: Emoji
            new VipPrivilege(normalIcons[5], privilegeTitles[5], emojiPrivileges.get(0).getSecond(), emojiPrivileges.get(0).getFirst()),
            // Index 6: Car
            new VipPrivilege(normalIcons[6], privilegeTitles[6], carPrivileges.get(0).getSecond(), carPrivileges.get(0).getFirst()),
            // Index 7: Farm
            new VipPrivilege(normalIcons[7], privilegeTitles[7], farmPrivileges.get(0).getSecond(), farmPrivileges.get(0).getFirst()),
            // Index 8: Shut
            new VipPrivilege(normalIcons[8], privilegeTitles[8], shutPrivileges.get(0).getSecond(), shutPrivileges.get(0).getFirst()),
            // Index 9: Monthly
            new VipPrivilege(normalIcons[9], privilegeTitles[9], monthlyPrivileges.get(0).getSecond(), monthlyPrivileges.get(0).getFirst()),
            // Index 10: Kick
            new VipPrivilege(normalIcons[10], privilegeTitles[10], kickPrivileges.get(0).getSecond(), kickPrivileges.get(0).getFirst()),
            // Index 11: Invisible
            new VipPrivilege(normalIcons[11], privilegeTitles[11], invisiblePrivileges.get(0).getSecond(), invisiblePrivileges.get(0).getFirst()),
            // Index 12: Horn
            new VipPrivilege(normalIcons[12], privilegeTitles[12], hornPrivileges.get(0).getSecond(), hornPrivileges.get(0).getFirst())
        });
    }
    
    /**
     * Maps ranges of levels to six backgrounds: 0 or below to bg_1, 1–3 to bg_2, 4–6 to bg_3, 7–9
     * to bg_4. For example, level 5 passes the first two tests and returns bg_3.
     */
    public final int getCardBackground(int vipLevel) {
        if (vipLevel <= 0) return R.drawable.vip_card_bg_1;
        if (vipLevel <= 3) return R.drawable.vip_card_bg_2;
        if (vipLevel <= 6) return R.drawable.vip_card_bg_3;
        if (vipLevel <= 9) return R.drawable.vip_card_bg_4;
        // Only level 10 selects bg_5; 11 and anything higher fall through to bg_6.
        if (vipLevel == 10) return R.drawable.vip_card_bg_5;
        return R.drawable.vip_card_bg_6;
    }

    /**
     * The constructor does no work, since all data comes from field initializers. Dagger builds
     * instances through VipDataSource_Factory.
     */
    @Inject
    public VipDataSource() {
    }
}
