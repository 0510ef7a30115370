// Stand-in for the app's server (see IvpServer): VIP pack claims and purchases, and the recharge bonus.
package stubs.server;

import static stubs.server.Call.bare;
import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 2201 claim the VIP upgrade pack of a level the caller has reached (pkgVipId 2..11): STAR_SN stars
 * as many as the level, into the gift pack, once. 2202 buy the super-value pack of a reached level
 * (pkgVipId 1..11, pkgId as the first-charge info (2200) names it): it costs PACK_NOW << (level - 1)
 * coins and holds stars worth PACK_ORIGIN << (level - 1), once (buyLimit 1). 1033 the recharge bonus
 * (ServerState.rechargeBonusPerYuan and rechargeBonusDailyLimit; none at start), or for the first fruit
 * game the caller's conch. 2410 the lucky
 * spots: the gifts given of SPOT_MIN coins or more, numbered in order, every LUCK_EVERY-th lucky.
 */
final class VipPackCalls {
    /** The gift the VIP packs hold (Star, 100 coins). */
    static final int STAR_SN = 3;
    static final long PACK_NOW = 600;
    static final long PACK_ORIGIN = 1000;
    static final long SPOT_MIN = 1000;
    static final int LUCK_EVERY = 10;

    private VipPackCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2201, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            int level = c.integer("pkgVipId", 0);
            if (level < 2 || level > PayCalls.VIP_PACK_IDS.length || level > PerkCalls.vipLevel(me)) {
                return fail(201, "VIP level not reached");
            }
            Set<Integer> claimed = st.vipUpgradeClaimed.computeIfAbsent(me.uid, k -> new LinkedHashSet<>());
            if (!claimed.add(level)) {
                return fail(202, "already claimed");
            }
            me.giftPack.merge(STAR_SN, level, Integer::sum);
            return ok(obj("result", 0));
        });
        s.on(2202, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            int level = c.integer("pkgVipId", 0);
            if (level < 1 || level > PayCalls.VIP_PACK_IDS.length
                    || c.integer("pkgId", 0) != PayCalls.VIP_PACK_IDS[level - 1]) {
                return fail(201, "no such pack");
            }
            if (level > PerkCalls.vipLevel(me)) {
                return fail(201, "VIP level not reached");
            }
            Set<Integer> bought = st.vipPacksBought.computeIfAbsent(me.uid, k -> new LinkedHashSet<>());
            if (bought.contains(level)) {
                return fail(202, "already bought");
            }
            if (!PerkCalls.pay(me, PACK_NOW << (level - 1))) {
                return fail(10431, "insufficient balance");
            }
            bought.add(level);
            me.giftPack.merge(STAR_SN, (int) ((PACK_ORIGIN << (level - 1)) / st.gift(STAR_SN).price), Integer::sum);
            return ok(obj("result", 0));
        });
        // The recharge page (uid, type) reads the bonus unwrapped (NetworkRechargeDiscountInfo: code
        // and the amounts as text); the first fruit game (userId alone) asks its balance: code 200
        // and jdnumber inside the data, the conch its bets take.
        s.on(1033, c -> {
            if (c.has("type")) {
                return bare(obj("amountAdditional", String.valueOf(st.rechargeBonusPerYuan),
                        "amountAdditionalLimit", String.valueOf(st.rechargeBonusDailyLimit)));
            }
            ServerState.User me = st.users.get(c.self());
            return me == null ? fail(401, "not logged in") : ok(obj("code", 200, "jdnumber", me.conch));
        });
        // 2410 the lucky spots: each gift of SPOT_MIN coins or more, numbered in order; every
        // LUCK_EVERY-th is lucky, and luckNum is the next lucky number.
        s.on(2410, c -> {
            JsonArray list = new JsonArray();
            int no = 0;
            for (ServerState.GiftRecord r : st.giftRecords) {
                if (r.value >= SPOT_MIN) {
                    list.add(spot(st, r, ++no));
                }
            }
            return ok(obj("result", 0, "luckNum", (no / LUCK_EVERY + 1) * LUCK_EVERY,
                    "message", "every " + LUCK_EVERY + "th big gift is lucky",
                    "addTerm", "one gift of " + SPOT_MIN + " coins or more", "startTime", "0:00", "endTime", "23:59",
                    "list", list));
        });
    }

    /** A gift record as the room's spot message names it (SpotMessage). */
    private static JsonObject spot(ServerState st, ServerState.GiftRecord r, int no) {
        ServerState.User from = st.users.get(r.from);
        ServerState.User to = st.users.get(r.to);
        ServerState.Gift g = st.gift(r.giftSn);
        return obj("avatar", from.avatar, "avatarId", 0, "targetAvatar", to.avatar, "targetAvatarId", 0,
                "fn", from.nickname, "tn", to.nickname, "giftNum", r.num, "giftSn", String.valueOf(r.giftSn),
                "giftName", g == null ? "" : g.name, "area", 0, "timestamp", String.valueOf(r.time),
                "totalPrice", r.value, "hostId", String.valueOf(to.uid), "curNo", no, "isLuck", no % LUCK_EVERY == 0 ? 1 : 0,
                "roomId", to.room == null ? "" : to.room.roomId, "activityUrl", "", "activityStartTime", 0,
                "activityRemainTime", 0, "serverCurrentTime", System.currentTimeMillis());
    }
}
