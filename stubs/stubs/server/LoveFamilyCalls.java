// Stand-in for the app's server (see IvpServer): the love clubs' ranking and the family mall.
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 2420 the hosts ranked by the love their clubs' members hold (PerkCalls keeps the clubs), with the room's
 * host as loveInfo; 2149 a family's mall: the server keeps no family goods and nothing in the app creates
 * any, so the mall answers the family's level and badge word with no goods; 2147 donate items of the
 * caller's gift pack to their family (the app says the store is short on "物品数量不足").
 */
final class LoveFamilyCalls {
    private LoveFamilyCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2420, c -> {
            ServerState.User me = st.users.get(c.self());
            Map<Integer, Long> love = new LinkedHashMap<>();
            long now = System.currentTimeMillis();
            for (ServerState.User u : st.users.values()) {
                for (Map.Entry<Integer, Long> e : u.loveEnds.entrySet()) {
                    if (e.getValue() > now) {
                        love.merge(e.getKey(), u.loves.getOrDefault(e.getKey(), 0L), Long::sum);
                    }
                }
            }
            List<Integer> ranked = new ArrayList<>(love.keySet());
            ranked.sort((a, b) -> Long.compare(love.get(b), love.get(a)));
            int size = Math.max(1, c.integer("pageSize", 20));
            int from = (Math.max(1, c.integer("pageNo", 1)) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(ranked.size(), from + size); i++) {
                list.add(hostRow(st, me, ranked.get(i), love, ranked));
            }
            ServerState.Room r = st.room(c.str("roomId"));
            JsonObject mine = null;
            if (r != null) {
                mine = hostRow(st, me, r.hostUid, love, ranked);
                int place = ranked.indexOf(r.hostUid);
                long above = place > 0 ? love.get(ranked.get(place - 1))
                        : place < 0 && !ranked.isEmpty() ? love.get(ranked.get(ranked.size() - 1)) : 0;
                mine.addProperty("needNum", Math.max(0, above - love.getOrDefault(r.hostUid, 0L)));
            }
            return ok(obj("result", 0, "list", list, "loveInfo", mine, "total", ranked.size()));
        });
        s.on(2149, c -> {
            ServerState.Family f = st.families.get(c.integer("familyId", -1));
            if (f == null) {
                return fail(201, "family not found");
            }
            return ok(obj("familyBadgeWord", f.name, "familyLevel", f.level(), "goods", new JsonArray(),
                    "nextLevelGoods", new JsonArray()));
        });
        s.on(2147, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.Family f = me == null ? null : st.families.get(me.familyId);
            if (f == null) {
                return fail(201, "not in a family");
            }
            int sn = c.integer("giftSn", -1);
            int num = Math.max(1, c.integer("giftNum", 1));
            if (me.giftPack.getOrDefault(sn, 0) < num) {
                return fail(201, "物品数量不足");
            }
            me.giftPack.merge(sn, -num, Integer::sum);
            f.log.add(me.nickname + " donated " + num + " of item " + sn);
            st.familyDonations.add(new long[] {f.id, me.uid, sn, num, System.currentTimeMillis()});
            return ok(obj("result", 0));
        });
    }

    private static JsonObject hostRow(ServerState st, ServerState.User me, int hostUid, Map<Integer, Long> love, List<Integer> ranked) {
        ServerState.User host = st.users.get(hostUid);
        return obj("avatar", host.avatar, "emceeId", host.uid, "loveName", host.nickname + "'s fans",
                "loveNum", love.getOrDefault(hostUid, 0L), "isFollow", me != null && me.following.contains(hostUid) ? 1 : 0,
                "nickname", host.nickname, "rank", String.valueOf(ranked.indexOf(hostUid) + 1));
    }

    /**
     * The love each current member of the host's club gave, most first: rankType 0 what was paid this week
     * (from Monday), 1 this month, else all of it.
     */
    static Map<Integer, Long> memberLove(ServerState st, ServerState.User host, int rankType) {
        Calendar since = Calendar.getInstance();
        since.setTimeInMillis(ServerState.startOfDay());
        if (rankType == 0) {
            since.add(Calendar.DAY_OF_MONTH, -((since.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        } else {
            since.set(Calendar.DAY_OF_MONTH, 1);
        }
        Map<Integer, Long> love = new LinkedHashMap<>();
        for (ServerState.User u : PerkCalls.loveMembers(st, host)) {
            if (rankType != 0 && rankType != 1) {
                love.put(u.uid, u.loves.get(host.uid));
                continue;
            }
            long sum = 0;
            for (long[] r : st.loveRecords) {
                if (r[0] == u.uid && r[1] == host.uid && r[3] >= since.getTimeInMillis()) {
                    sum += r[2];
                }
            }
            if (sum > 0) {
                love.put(u.uid, sum);
            }
        }
        List<Map.Entry<Integer, Long>> order = new ArrayList<>(love.entrySet());
        order.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        Map<Integer, Long> out = new LinkedHashMap<>();
        order.forEach(e -> out.put(e.getKey(), e.getValue()));
        return out;
    }

    /** The room fields of the caller's love club with the room's host (2413): open, end day and name. */
    static void addLove(JsonObject room, ServerState st, ServerState.User me, int hostUid) {
        Long end = me == null ? null : me.loveEnds.get(hostUid);
        boolean open = end != null && end > System.currentTimeMillis();
        room.addProperty("loveOpen", open ? 1 : 0);
        room.addProperty("loveEndTime", open ? new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(end)) : "");
        room.addProperty("loveName", st.users.get(hostUid).nickname + "'s fans");
    }
}
