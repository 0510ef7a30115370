// Stand-in for the app's server (see IvpServer): the live-manage records of a host.
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The live-manage pages' records of the caller, newest first, between beginTime and endTime
 * (yyyy-MM-dd, both days included), PAGE a page by pageNum (from 1): 2335 the gifts received,
 * 2336 the paid recharges (in the fields the charge record page reads; it replaces PayCalls'
 * answer), 2333 the withdrawals (ServerState.withdrawals; no call here makes one).
 */
final class PayScreenCalls {
    static final int PAGE = 20;

    private PayScreenCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2335, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            List<ServerState.GiftRecord> got = new ArrayList<>();
            synchronized (st) {
                for (ServerState.GiftRecord r : st.giftRecords) {
                    if (r.to == me.uid && inRange(c, r.time)) {
                        got.add(0, r);
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (ServerState.GiftRecord r : page(c, got)) {
                ServerState.User from = st.users.get(r.from);
                ServerState.Gift g = st.gift(r.giftSn);
                list.add(obj("addTime", time(r.time), "giftAcceptIntegral", r.value, "giftName", g == null ? "" : g.name,
                        "giftNum", r.num, "giftSn", r.giftSn, "nickname", from.nickname, "richLevel", from.richLevel,
                        "userId", from.uid, "vipLevel", from.vip));
            }
            return ok(obj("list", list, "hasNextPage", hasNext(c, got)));
        });
        s.on(2336, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            List<ServerState.Order> paid = new ArrayList<>();
            synchronized (st) {
                for (ServerState.Order o : st.orders.values()) {
                    if (o.paid && o.uid == me.uid && inRange(c, o.time)) {
                        paid.add(0, o);
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (ServerState.Order o : page(c, paid)) {
                list.add(obj("userId", String.valueOf(me.uid), "addTime", time(o.time), "vipLevel", String.valueOf(me.vip),
                        "nickname", me.nickname, "richLevel", me.richLevel, "type", o.channel));
            }
            return ok(obj("list", list, "hasNextPage", hasNext(c, paid)));
        });
        s.on(2333, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            JsonArray list = new JsonArray();
            for (long[] w : st.withdrawals.getOrDefault(me.uid, List.of())) {
                list.add(obj("addTime", time(w[0]), "amount", w[1]));
            }
            return ok(obj("list", list));
        });
    }

    static boolean inRange(Call c, long ms) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
        return day.compareTo(c.str("beginTime", "")) >= 0 && day.compareTo(c.str("endTime", "9999")) <= 0;
    }

    static <T> List<T> page(Call c, List<T> all) {
        int from = Math.max(0, c.integer("pageNum", 1) - 1) * PAGE;
        return all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size()));
    }

    static boolean hasNext(Call c, List<?> all) {
        return Math.max(1, c.integer("pageNum", 1)) * PAGE < all.size();
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }
}
