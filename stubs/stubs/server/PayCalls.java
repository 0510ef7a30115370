// Stand-in for the app's server (see IvpServer): recharge orders, which stay unpaid (no pay service is here).
package stubs.server;

import static stubs.server.Call.arr;
import static stubs.server.Call.fail;
import static stubs.server.Call.json;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Set;

/**
 * 2166 WeChat order (amount in fen), 2127 Alipay order (money in yuan), 2479 an order's state
 * (status 1 paid, else 0). An order is created unpaid; only
 * ServerState.markPaid (the pay service's notice, which only a test sends) pays it and credits
 * RATIO coins per yuan. 2313 the pay ways (the two order calls above), 2485 the first-recharge
 * packs (none once the caller has paid a recharge), 2200 the first-charge info (the VIP packs by
 * the caller's VIP level), 2117 the recharge panel's VIP tip, 2375 the conch and gold balances,
 * 2376 a conch pack bought with gold, 2415 the recharge rebates (conch for each VIP level reached;
 * status 0 not reached, 1 to collect, 2 collected), 2416 collect the lowest rebate to collect.
 */
final class PayCalls {
    static final int RATIO = 1000;
    static final int WECHAT = 1;
    static final int ALIPAY = 2;

    /** First-recharge packs: name, draws, lowest recharge (yuan), original price, then item type, sn, count (gold, type 1: a bonus percentage). */
    static final Object[][] FIRST_PACKS = {
            {"10元首充礼包", 1, 10, 100, new int[] {1, 0, 10, 2, 1, 10}},
            {"30元首充礼包", 2, 30, 300, new int[] {1, 0, 10, 2, 3, 1, 4, 101, 1}},
            {"68元首充礼包", 3, 68, 680, new int[] {1, 0, 10, 2, 4, 1, 4, 102, 1}},
            {"100元首充礼包", 4, 100, 1000, new int[] {1, 0, 10, 2, 5, 1, 4, 103, 1}},
    };

    /** Conch packs: package id, price in gold, conch given. */
    static final long[][] CONCH_PACKS = {{8001, 10_000, 10_000}, {8003, 50_000, 50_000}, {8004, 1_000_000, 1_000_000}};

    /** Recharge rebates: VIP level reached, conch given. */
    static final int[][] REBATES = {{1, 1000}, {2, 5000}, {3, 20000}};

    /** The VIP super-value packs by VIP level 1..11 (the first-charge info names each by its id). */
    static final int[] VIP_PACK_IDS = {86, 87, 88, 89, 90, 91, 92, 93, 94, 95, 102};

    private PayCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2166, c -> {
            long fen = c.firstInt(0, "totalFee", "money", "amount", "rmb");
            ServerState.Order o = order(st, c, fen * RATIO / 100, WECHAT);
            return o == null ? fail(201, "invalid order")
                    : ok(obj("orderId", o.id, "payChannelType", 0, "appId", "", "partnerId", "", "prepayId", "",
                            "nonceStr", "", "timeStamp", o.time / 1000, "packageValue", "", "sign", "", "payUrl", ""));
        });
        s.on(2127, c -> {
            double yuan;
            try {
                yuan = Double.parseDouble(c.str("money", c.str("amount", c.str("totalFee", "0"))));
            } catch (NumberFormatException e) {
                yuan = 0;
            }
            ServerState.Order o = order(st, c, Math.round(yuan * RATIO), ALIPAY);
            return o == null ? fail(201, "invalid order") : ok(obj("orderId", o.id, "orderInfo", "", "payUrl", ""));
        });
        s.on(2479, c -> {
            ServerState.Order o = st.orders.get(c.str("orderId"));
            if (o == null || o.uid != c.self()) {
                return fail(201, "order not found");
            }
            return ok(obj("status", o.paid ? 1 : 0, "msg", o.paid ? "paid" : "not paid", "message", ""));
        });
        // The channels this server takes orders for: Alipay ("1", 2127) and WeChat ("2", 2166).
        s.on(2313, c -> ok(obj("isDisplay", arr(obj("1", "1", "2", "1", "3", "0", "4", "0", "6", "0")),
                "isOpen", "1", "showAliDiscount", "0", "rechargeAgreementStatus", 0, "showAliExtraReward", 0)));
        s.on(2485, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            JsonArray packs = new JsonArray();
            for (Object[] p : me.recharged > 0 ? new Object[0][] : FIRST_PACKS) {
                int[] items = (int[]) p[4];
                JsonArray list = new JsonArray();
                for (int i = 0; i + 2 < items.length; i += 3) {
                    list.add(obj("stuffName", itemName(st, items[i], items[i + 1]), "stuffNum", items[i + 2],
                            "stuffSn", items[i + 1], "stuffType", items[i]));
                }
                packs.add(obj("packageName", p[0], "turntableTime", p[1], "bottomLimitAmount", p[2],
                        "originalPrice", p[3], "packageList", list));
            }
            return ok(obj("dataList", packs));
        });
        s.on(2200, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            int level = PerkCalls.vipLevel(me);
            long[] steps = PerkCalls.VIP_STEPS;
            long paidThisMonth = paidThisMonth(st, me);
            // A pack of a level the caller has reached can be bought (0), a higher one not yet (-1),
            // one claimed or bought already not again (1).
            Set<Integer> claimed = st.vipUpgradeClaimed.getOrDefault(me.uid, Set.of());
            Set<Integer> bought = st.vipPacksBought.getOrDefault(me.uid, Set.of());
            JsonObject packs = new JsonObject();
            JsonObject canBuy = new JsonObject();
            JsonObject upgrade = new JsonObject();
            for (int vip = 1; vip <= VIP_PACK_IDS.length; vip++) {
                packs.add(String.valueOf(VIP_PACK_IDS[vip - 1]), obj("buyLimit", 1, "imgResource", new JsonArray(),
                        "version", 0, "vipLevel", vip));
                canBuy.addProperty(String.valueOf(vip), bought.contains(vip) ? 1 : vip <= level ? 0 : -1);
                if (vip >= 2) {
                    int state = claimed.contains(vip) ? 1 : vip <= level ? 0 : -1;
                    upgrade.add(String.valueOf(vip), vip == 11 ? json(state) : json(String.valueOf(state)));
                }
            }
            return ok(obj("firstRechargePkgCode", 0, "firstRechargePkgId", 1,
                    "firstRechargePkgStatus", me.recharged > 0 ? 1 : 0, "hasRecharged", me.recharged > 0 ? 1 : 0,
                    "needRechargeGold", level < steps.length ? steps[level] - me.recharged : 0,
                    "nextVip", Math.min(level + 1, VIP_PACK_IDS.length),
                    "saveVipGold", level == 0 ? 0 : Math.max(0, steps[level - 1] - paidThisMonth),
                    "vipCanBuyPkg", packs, "vipCanBuyPkgInfo", canBuy, "vipUpgradePkgInfo", upgrade));
        });
        java.util.Map<Integer, java.util.Set<Integer>> collected = new java.util.HashMap<>();
        s.on(2415, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            JsonArray list = new JsonArray();
            for (int[] r : REBATES) {
                list.add(obj("rNum", r[1], "vipLevel", r[0], "status", rebateStatus(me, r[0], collected)));
            }
            return ok(obj("result", 0, "message", "", "list", list, "descTxt", "VIP1-3 each collect a conch rebate once"));
        });
        s.on(2416, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            for (int[] r : REBATES) {
                if (rebateStatus(me, r[0], collected) == 1) {
                    collected.computeIfAbsent(me.uid, u -> new java.util.HashSet<>()).add(r[0]);
                    me.conch += r[1];
                    return ok(obj("result", 0, "msg", "", "message", ""));
                }
            }
            return ok(obj("result", 1, "msg", "no rebate to collect", "message", "no rebate to collect"));
        });
        // VIP tips: 1 what this month still needs to keep the level, 2 what the next level needs, 0 none.
        s.on(2117, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            int level = PerkCalls.vipLevel(me);
            long[] steps = PerkCalls.VIP_STEPS;
            long keep = level == 0 ? 0 : steps[level - 1] - paidThisMonth(st, me);
            if (keep > 0) {
                return ok(obj("tipsType", 1, "currVipChargeAmt", keep, "currVipLevel", level));
            }
            return level < steps.length ? ok(obj("tipsType", 2, "nextVipChargeAmt", steps[level] - me.recharged, "currVipLevel", level))
                    : ok(obj("tipsType", 0, "currVipLevel", level));
        });
        s.on(2375, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            JsonArray list = new JsonArray();
            for (long[] p : CONCH_PACKS) {
                list.add(obj("amount", String.valueOf(p[2]), "desc", p[1] + " gold", "icon", "", "id", p[0],
                        "name", "conch " + p[2]));
            }
            return ok(obj("amount", me.balance, "conchAmount", me.conch, "list", list));
        });
        // result 1 bought (the new balances), 2 too little gold.
        s.on(2376, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            long id = c.num("packageId", -1);
            for (long[] p : CONCH_PACKS) {
                if (p[0] == id) {
                    if (me.balance < p[1]) {
                        return ok(obj("amount", me.balance, "conchAmount", me.conch, "message", "金豆不足", "result", 2));
                    }
                    me.balance -= p[1];
                    me.conch += p[2];
                    return ok(obj("amount", me.balance, "conchAmount", me.conch, "message", "", "result", 1));
                }
            }
            return fail(201, "no such package");
        });
    }

    /** The caller's paid recharges of this month. */
    static long paidThisMonth(ServerState st, ServerState.User me) {
        long paid = 0;
        String month = new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date());
        for (ServerState.Order o : st.orders.values()) {
            if (o.uid == me.uid && o.paid && month.equals(new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date(o.time)))) {
                paid += o.amount;
            }
        }
        return paid;
    }

    static int rebateStatus(ServerState.User me, int vip, java.util.Map<Integer, java.util.Set<Integer>> collected) {
        if (collected.getOrDefault(me.uid, java.util.Set.of()).contains(vip)) {
            return 2;
        }
        return vip <= PerkCalls.vipLevel(me) ? 1 : 0;
    }

    /** An item's name: a gift or car of the catalogues by its sn, gold by type 1. */
    static String itemName(ServerState st, int type, int sn) {
        if (type == 2 && st.gift(sn) != null) {
            return st.gift(sn).name;
        }
        for (Object[] car : st.carCatalog) {
            if (type == 4 && (Integer) car[0] == sn) {
                return (String) car[1];
            }
        }
        return type == 1 ? "金豆" : "item " + sn;
    }

    static ServerState.Order order(ServerState st, Call c, long coins, int channel) {
        if (!st.users.containsKey(c.self()) || coins <= 0) {
            return null;
        }
        ServerState.Order o = new ServerState.Order("o" + st.nextId(), c.self(), coins, channel);
        st.orders.put(o.id, o);
        return o;
    }
}
