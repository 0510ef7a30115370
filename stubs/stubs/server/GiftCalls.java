// Stand-in for the app's server (see IvpServer): the gift list, sending gifts from the balance or the pack.
package stubs.server;

import static stubs.server.Call.arr;
import static stubs.server.Call.bare;
import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;

/** 1090 gift list, 1101 gift store, 1006 send a gift, 2190 open a treasure box, 2315 the packs waiting to be collected, 2316 collect one, 2475 collect them,
 * 2148 a family's donation history (of the pack items LoveFamilyCalls' 2147 takes). */
final class GiftCalls {
    private GiftCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(1090, c -> {
            JsonArray list = new JsonArray();
            for (ServerState.Gift g : st.gifts) {
                list.add(gift(g));
            }
            return bare(obj("gifFilePath", s.baseUrl() + "ivp/", "giftDisplayNum", "1,10,99",
                    "msg", "success", "pngFilepath", s.baseUrl() + "ivp/", "swfFilePath", s.baseUrl() + "ivp/",
                    "userCustomizedGifts", arr(), "version", String.valueOf(st.gifts.size()),
                    "data", obj("giftList", list)));
        });
        // 1101 gift store: the caller's pack (stuffList, in NetworkStoreGift's names) and balance.
        s.on(1101, c -> {
            ServerState.User u = st.users.get(c.self());
            JsonArray stuff = new JsonArray();
            if (u != null) {
                for (Map.Entry<Integer, Integer> e : u.giftPack.entrySet()) {
                    ServerState.Gift g = st.gift(e.getKey());
                    if (g != null && e.getValue() > 0) {
                        stuff.add(obj("stuffSn", g.sn, "name", g.name, "stuffNums", e.getValue(), "currency", g.price,
                                "stuffType", 0, "useType", 0, "userId", u.uid, "icon", "", "tips", "", "updateTime", ""));
                    }
                }
            }
            JsonArray boxes = new JsonArray();
            for (ServerState.FoundPack t : u == null ? java.util.List.<ServerState.FoundPack>of() : st.treasures.getOrDefault(u.uid, java.util.List.of())) {
                boxes.add(obj("id", t.id, "tips", "", "treasureIcon", "", "treasureId", t.id, "treasureName", t.name, "userId", u.uid));
            }
            return bare(obj("data", obj("extraStuffInfo", arr(), "packageList", arr(), "stuffList", stuff,
                    "treasureList", boxes), "requeststamp", Call.stamp(),
                    "amount", u == null ? 0 : u.balance, "conchAmount", u == null ? 0 : u.conch));
        });
        // 1006 send giftId x giftNum to receiveUid in roomId: from the pack when isConsumeStorage
        // is 1, else paid from the balance; the receiver's score and the ranks grow.
        s.on(1006, c -> {
            ServerState.User from = st.users.get(c.self());
            ServerState.User to = st.users.get(c.firstInt(-1, "receiveUid", "toUid", "emceeId"));
            ServerState.Gift g = st.gift(c.firstInt(-1, "giftId", "giftSn"));
            int num = Math.max(1, c.integer("giftNum", 1));
            if (from == null) {
                return fail(401, "not logged in");
            }
            if (to == null || g == null) {
                return fail(201, "no such gift or receiver");
            }
            if (c.integer("isConsumeStorage", 0) == 1) {
                int have = from.giftPack.getOrDefault(g.sn, 0);
                if (have < num) {
                    return fail(201, "not enough gifts in the pack");
                }
                from.giftPack.put(g.sn, have - num);
            } else {
                long cost = (long) g.price * num;
                if (from.balance < cost) {
                    return fail(10062, "insufficient balance"); // the code the app reads as too little balance
                }
                from.balance -= cost;
            }
            long value = (long) g.price * num;
            from.spent += value;
            from.richLevel = levelOf(from.spent);
            to.received += value;
            to.level = Math.max(to.level, levelOf(to.received));
            st.giftRecords.add(new ServerState.GiftRecord(from.uid, to.uid, g.sn, num, value));
            RoomCalls.giftSent(s, c.str("roomId"), from, to, g, num);
            RewardCalls.afterGift(st, c.str("roomId"), from, value);
            return bare(obj("amount", from.balance, "conchAmount", from.conch, "type", c.integer("type", 0),
                    "setRoomAttr", 0, "limitFlag", 0, "limitTips", ""));
        });
        // 2190 open the caller's treasure box id: its gifts go into the giftPack and are listed.
        s.on(2190, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            java.util.List<ServerState.FoundPack> boxes = st.treasures.getOrDefault(u.uid, new java.util.ArrayList<>());
            ServerState.FoundPack box = boxes.stream().filter(t -> t.id == c.integer("id", -1)).findFirst().orElse(null);
            if (box == null || !boxes.remove(box)) {
                return fail(201, "no such treasure");
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Integer> e : box.gifts.entrySet()) {
                u.giftPack.merge(e.getKey(), e.getValue(), Integer::sum);
                ServerState.Gift g = st.gift(e.getKey());
                list.add(obj("addTime", "", "id", box.id, "stuffExpiryDays", 0, "stuffName", g == null ? "" : g.name,
                        "stuffNums", e.getValue(), "stuffPrice", g == null ? 0 : g.price, "stuffSn", e.getKey(),
                        "stuffType", 0, "userTreasure", box.id, "stuffSnImg", ""));
            }
            return ok(obj("list", list));
        });
        // 2315 the gift packs waiting for the caller (uid or userId) to collect them.
        s.on(2315, c -> {
            JsonArray list = new JsonArray();
            for (ServerState.FoundPack p : st.foundPacks.getOrDefault(c.firstInt(c.self(), "uid", "userId"), java.util.List.of())) {
                list.add(obj("pid", p.id, "pName", p.name, "type", 1, "expiryTime", p.expiry));
            }
            return ok(obj("result", list));
        });
        // 2316 collect the caller's pack pid: its gifts go into the giftPack; result lists them.
        s.on(2316, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            java.util.List<ServerState.FoundPack> packs = st.foundPacks.getOrDefault(u.uid, new java.util.ArrayList<>());
            ServerState.FoundPack pack = packs.stream().filter(p -> p.id == c.integer("pid", -1)).findFirst().orElse(null);
            if (pack == null) {
                return fail(201, "pack not found");
            }
            return ok(obj("result", collect(st, u, packs, pack)));
        });
        // 2475 collect the caller's packs of ids (comma-separated): each one's gifts go into the
        // giftPack; allList holds 1 at the index of each id collected, else 0.
        s.on(2475, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            java.util.List<ServerState.FoundPack> packs = st.foundPacks.getOrDefault(u.uid, new java.util.ArrayList<>());
            JsonArray all = new JsonArray();
            JsonArray details = new JsonArray();
            for (String id : c.str("ids").split(",")) {
                ServerState.FoundPack pack = packs.stream().filter(p -> String.valueOf(p.id).equals(id.trim()))
                        .findFirst().orElse(null);
                all.add(pack == null ? 0 : 1);
                if (pack == null) {
                    continue;
                }
                details.add(obj("detail", collect(st, u, packs, pack)));
            }
            return ok(obj("allList", all, "allDetailList", details));
        });
        // 2148 a family's donation history (the pack items 2147 took), newest first, by pageNo and pageSize.
        s.on(2148, c -> {
            ServerState.Family f = st.families.get(c.integer("familyId", -1));
            if (f == null) {
                return fail(201, "family not found");
            }
            java.util.List<long[]> given = new java.util.ArrayList<>();
            for (long[] d : st.familyDonations) {
                if (d[0] == f.id) {
                    given.add(0, d);
                }
            }
            JsonArray list = new JsonArray();
            for (long[] d : ContactCalls.page(given, Math.max(1, c.integer("pageNo", 1)), Math.max(1, c.integer("pageSize", 20)))) {
                ServerState.User u = st.users.get((int) d[1]);
                list.add(obj("addTime", PayScreenCalls.time(d[4]),
                        "avatarUrl", u == null ? "" : u.avatar, "giftNum", d[3], "giftSn", d[2], "point", 0,
                        "richLevel", u == null ? 0 : u.richLevel, "uid", String.valueOf(d[1]), "userBadgeType", 0,
                        "userNickname", u == null ? "" : u.nickname, "vipLevel", u == null ? 0 : u.vip));
            }
            return ok(obj("donateHistory", list, "familyBadgeWord", f.name));
        });
    }

    /** One gift of the list; displayType 1: the room's gift panel shows it under its category's tab (none for category 0). */
    static JsonObject gift(ServerState.Gift g) {
        return obj("giftSn", String.valueOf(g.sn), "giftName", g.name, "giftSenderCurrency", g.price,
                "categoryId", g.category, "giftType", 0, "achieveLevel", 0, "actUrl", "", "deamonLevel", 0,
                "displayType", g.category > 0 ? 1 : 0, "isNewUserGift", 0, "lotteryType", 0, "luxuryTips", "", "mobileLiveShow", 1,
                "plainTips", "", "prizeTips", "", "realloveLevel", 0, "richLevel", 0, "specialTips", "",
                "toolTips", "", "userId", 0, "vipLevel", 0);
    }

    /** Level from the value given or received: one level per tenfold. */
    static int levelOf(long value) {
        int level = 1;
        for (long v = value; v >= 10; v /= 10) {
            level++;
        }
        return level;
    }

    /** Takes the pack off the user's waiting packs and puts its gifts into the giftPack; the items it held. */
    private static JsonArray collect(ServerState st, ServerState.User u, java.util.List<ServerState.FoundPack> packs,
                                     ServerState.FoundPack pack) {
        packs.remove(pack);
        JsonArray detail = new JsonArray();
        for (Map.Entry<Integer, Integer> e : pack.gifts.entrySet()) {
            u.giftPack.merge(e.getKey(), e.getValue(), Integer::sum);
            ServerState.Gift g = st.gift(e.getKey());
            detail.add(obj("packageId", pack.id, "packageName", pack.name, "packageType", 1,
                    "stuffExpiryDays", 0, "stuffName", g == null ? "" : g.name, "stuffNums", e.getValue(),
                    "stuffPrice", g == null ? 0 : g.price, "stuffSn", e.getKey(), "stuffType", 0));
        }
        return detail;
    }
}
