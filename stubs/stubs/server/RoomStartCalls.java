// Stand-in for the app's server (see IvpServer): the calls a live room makes as it starts — the free and annual timed gifts, the limited-time activities and the viewer's room status.
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 2179 the free timed gift's state for the caller: how many of the free gift its pack holds (amount)
 * and whether today's free gifts have reached {@link ServerState#freeGiftDailyLimit} (isLimited 1);
 * 2178 gives the caller one free gift into its pack after the room's round, unless limited.
 * 2383 the caller's annual ticket ({@link ServerState#annualTickets}): seconds to the next ticket gift
 * (0 when none is coming), the gifts given so far and the ones still to come; 2384 gives the next one
 * into the pack (result 1, else 0 when none remains).
 * 2462 the limited-time activities the server holds ({@link ServerState#limitedActivities}).
 * 2198 keeps the caller's status in a room (status; {@link ServerState#roomStatus}).
 */
final class RoomStartCalls {
    /** The gifts the room's timers name (TimedGiftModule): the free gift and the annual ticket's gift. */
    static final int FREE_GIFT_SN = 1921;
    static final int ANNUAL_GIFT_SN = 2713;

    private RoomStartCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2179, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            return ok(freeGift(st, me));
        });
        s.on(2178, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            if (!freeGiftLimited(st, me)) {
                me.giftPack.merge(FREE_GIFT_SN, 1, Integer::sum);
                st.freeGiftsGiven.merge(ServerState.today() + ":" + me.uid, 1, Integer::sum);
            }
            return ok(freeGift(st, me));
        });
        s.on(2383, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            return ok(annualTicket(st, me));
        });
        s.on(2384, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            int[] ticket = st.annualTickets.get(me.uid);
            int given = 0;
            if (ticket != null && ticket[0] > 0) {
                ticket[0]--;
                ticket[1]++;
                me.giftPack.merge(ANNUAL_GIFT_SN, 1, Integer::sum);
                given = 1;
            }
            JsonObject out = annualTicket(st, me);
            out.addProperty("result", given);
            return ok(out);
        });
        s.on(2462, c -> {
            JsonArray list = new JsonArray();
            st.limitedActivities.forEach(list::add);
            return ok(obj("limitedList", list));
        });
        s.on(2198, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            ServerState.Room r = st.room(c.str("roomId"));
            if (r == null) {
                return fail(201, "room not found");
            }
            st.roomStatus.put(r.roomId + ":" + me.uid, c.integer("status", 0));
            return ok(obj("result", 1));
        });
    }

    private static boolean freeGiftLimited(ServerState st, ServerState.User me) {
        return st.freeGiftDailyLimit > 0
                && st.freeGiftsGiven.getOrDefault(ServerState.today() + ":" + me.uid, 0) >= st.freeGiftDailyLimit;
    }

    private static JsonObject freeGift(ServerState st, ServerState.User me) {
        return obj("amount", me.giftPack.getOrDefault(FREE_GIFT_SN, 0), "isLimited", freeGiftLimited(st, me) ? 1 : 0);
    }

    private static JsonObject annualTicket(ServerState st, ServerState.User me) {
        int[] ticket = st.annualTickets.get(me.uid);
        boolean coming = ticket != null && ticket[0] > 0;
        return obj("nextTime", coming ? ticket[2] : 0, "totalNum", ticket == null ? 0 : ticket[1],
                "remainNum", ticket == null ? 0 : ticket[0]);
    }
}
