// Stand-in for the app's server (see IvpServer): VIP pack claims and purchases, and the recharge bonus.
package stubs.server;

import static stubs.server.Call.bare;
import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 2201 claim the VIP upgrade pack of a level the caller has reached (pkgVipId 2..11): STAR_SN stars
 * as many as the level, into the gift pack, once. 2202 buy the super-value pack of a reached level
 * (pkgVipId 1..11, pkgId as the first-charge info (2200) names it): it costs PACK_NOW << (level - 1)
 * coins and holds stars worth PACK_ORIGIN << (level - 1), once (buyLimit 1). 1033 the recharge bonus
 * (ServerState.rechargeBonusPerYuan and rechargeBonusDailyLimit; none at start).
 */
final class A43Calls {
    /** The gift the VIP packs hold (Star, 100 coins). */
    static final int STAR_SN = 3;
    static final long PACK_NOW = 600;
    static final long PACK_ORIGIN = 1000;

    private A43Calls() {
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
        // The app reads this reply unwrapped (NetworkRechargeDiscountInfo: code and the amounts as text).
        s.on(1033, c -> bare(obj("amountAdditional", String.valueOf(st.rechargeBonusPerYuan),
                "amountAdditionalLimit", String.valueOf(st.rechargeBonusDailyLimit))));
    }
}
