// Stand-in for the app's server (see IvpServer): new-user missions and room red packets.
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Collections;

/**
 * 2323 new-user missions (status 0 open, 1 done, 2 prize taken; the market rating, which only the
 * device sees, is held done: the app shows it to rate until it has been to the market), 2324 take a
 * done mission's prize (a gift into the pack). 2195 grab a share
 * of a room's red packet, 2360 open one envelope of it. A gift worth 1000 or more puts a red
 * packet of a tenth of its value, in five shares, into the room. 2493 daily sign-in (cmd 1 the
 * month's and week's state, 2 sign in today).
 */
final class RewardCalls {
    /** Missions: id, name, prize gift sn, prize count. */
    static final Object[][] MISSIONS = {{1, "Log in", 1, 5}, {3, "Chat in a room", 2, 1}, {4, "Enter a room", 1, 10},
        {6, "Bind a phone number", 2, 2}};
    /** The market rating mission (2323's fiveStar). */
    static final Object[] FIVE_STAR = {5, "Rate the app", 1, 1};
    static final int SHARES = 5;

    private RewardCalls() {
    }

    /** The gold that signing in on each day of the week (Monday first) pays. */
    static final int[] SIGN_IN_PRIZES = {10, 20, 30, 40, 50, 60, 100};

    /**
     * 2493 cmd 1: this month's signed days (yyyy-MM-dd, comma-separated), this week's prizes (item
     * status 1 = signed), status 1 when signed today, and the retroactive sign-ins left (none are
     * given). cmd 2: signs in today and pays the day's prize (result 0), or result 1 when already signed.
     */
    static void signIn(IvpServer s) {
        ServerState st = s.state;
        java.util.Map<Integer, java.util.Set<java.time.LocalDate>> signed = st.signInDays;
        s.onCmd(2493, 1, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            java.util.Set<java.time.LocalDate> days = signed.getOrDefault(c.self(), Collections.emptySet());
            java.time.LocalDate today = java.time.LocalDate.now();
            java.time.LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
            JsonArray week = new JsonArray();
            for (int i = 0; i < SIGN_IN_PRIZES.length; i++) {
                week.add(obj("id", i + 1, "icon", "", "prize", String.valueOf(SIGN_IN_PRIZES[i]),
                        "prizeName", SIGN_IN_PRIZES[i] + "金币", "status", days.contains(monday.plusDays(i)) ? 1 : 0));
            }
            StringBuilder month = new StringBuilder();
            days.stream().filter(d -> d.getMonth() == today.getMonth() && d.getYear() == today.getYear()).sorted()
                    .forEach(d -> month.append(month.length() == 0 ? "" : ",").append(d));
            int status = days.contains(today) ? 1 : 0;
            return ok(obj("month", java.time.YearMonth.from(today).toString(), "monthSign", month.toString(),
                    "status", status, "weekSign", obj("list", week, "status", status), "times", 0));
        });
        s.onCmd(2493, 2, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            java.time.LocalDate today = java.time.LocalDate.now();
            if (!signed.computeIfAbsent(me.uid, k -> new java.util.HashSet<>()).add(today)) {
                return ok(obj("result", 1, "message", "今天已签到", "date", today.toString(), "times", 0));
            }
            int prize = SIGN_IN_PRIZES[today.getDayOfWeek().getValue() - 1];
            me.balance += prize;
            return ok(obj("result", 0, "message", "签到成功，获得" + prize + "金币", "date", today.toString(), "times", 0));
        });
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        signIn(s);
        s.on(2323, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            JsonArray list = new JsonArray();
            for (Object[] m : MISSIONS) {
                list.add(mission(st, me, m, status(st, me, (Integer) m[0])));
            }
            ServerState.Room room = LiveCalls.sortedRooms(st, -1).get(0);
            return ok(obj("missionList", list, "fiveStar", mission(st, me, FIVE_STAR, status(st, me, 5)),
                    "emceeId", room.hostUid, "roomId", room.roomId));
        });
        s.on(2324, c -> {
            ServerState.User me = st.users.get(c.self());
            int id = c.integer("missionId", -1);
            if (me == null) {
                return fail(401, "not logged in");
            }
            java.util.List<Object[]> missions = new java.util.ArrayList<>(java.util.List.of(MISSIONS));
            missions.add(FIVE_STAR);
            for (Object[] m : missions) {
                if ((Integer) m[0] == id) {
                    int status = status(st, me, id);
                    if (status != 1) {
                        return fail(201, status == 2 ? "prize already taken" : "mission not done");
                    }
                    me.claimedMissions.add(id);
                    me.giftPack.merge((Integer) m[2], (Integer) m[3], Integer::sum);
                    return ok(obj("missionId", id, "result", 0));
                }
            }
            return fail(201, "no such mission");
        });
        s.on(2195, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.RedPacket p = packet(st, c);
            if (me == null || p == null) {
                return fail(201, "no red packet");
            }
            if (p.grabbed.containsKey(me.uid)) {
                return fail(201, "already grabbed");
            }
            if (p.shares.isEmpty()) {
                return fail(201, "all grabbed");
            }
            long amount = p.shares.remove(0);
            p.grabbed.put(me.uid, amount);
            me.balance += amount;
            return ok(obj("amount", amount));
        });
        // 2360 opens the caller's envelope of the red packet named by onlykey (else the room's newest):
        // result 1 with the gold its share holds (0 once all are gone), 2 when already opened, 3 no packet.
        s.on(2360, c -> {
            ServerState.User me = st.users.get(c.self());
            long key = c.num("onlykey", -1);
            ServerState.RedPacket p = key > 0 ? st.redPackets.get(key) : packet(st, c);
            if (me == null || p == null) {
                return ok(obj("result", 3, "goldNum", 0));
            }
            if (p.grabbed.containsKey(me.uid)) {
                return ok(obj("result", 2, "goldNum", 0));
            }
            long amount = p.shares.isEmpty() ? 0 : p.shares.remove(0);
            p.grabbed.put(me.uid, amount);
            me.balance += amount;
            return ok(obj("result", 1, "goldNum", amount));
        });
    }

    /** The packet named by id, else the room's newest. */
    static ServerState.RedPacket packet(ServerState st, Call c) {
        long id = c.num("id", c.num("redPacketId", -1));
        if (id > 0) {
            return st.redPackets.get(id);
        }
        ServerState.RedPacket last = null;
        for (ServerState.RedPacket p : st.redPackets.values()) {
            if (p.roomId.equals(c.str("roomId"))) {
                last = p;
            }
        }
        return last;
    }

    /** Called on each gift given in a room: a big one leaves a red packet there. */
    static void afterGift(ServerState st, String roomId, ServerState.User from, long value) {
        if (value < 1000 || st.room(roomId) == null) {
            return;
        }
        ServerState.RedPacket p = new ServerState.RedPacket(st.nextId(), roomId, from.uid);
        long total = value / 10;
        for (int i = 0; i < SHARES; i++) {
            p.shares.add(total / SHARES + (i < total % SHARES ? 1 : 0));
        }
        Collections.shuffle(p.shares);
        st.redPackets.put(p.id, p);
    }

    static int status(ServerState st, ServerState.User me, int id) {
        if (me.claimedMissions.contains(id)) {
            return 2;
        }
        boolean done;
        switch (id) {
            case 1:
            case 5:
                done = true;
                break;
            case 3:
                done = false;
                for (ServerState.Room r : st.rooms.values()) {
                    for (String[] line : r.chat) {
                        done |= line[0].equals(String.valueOf(me.uid));
                    }
                }
                break;
            case 4:
                done = !me.watched.isEmpty();
                break;
            default:
                done = !me.mobileNo.isEmpty();
        }
        return done ? 1 : 0;
    }

    static JsonObject mission(ServerState st, ServerState.User me, Object[] m, int status) {
        ServerState.Gift g = st.gift((Integer) m[2]);
        return obj("id", m[0], "missionName", m[1], "giftName", g.name, "giftNum", m[3], "status", status);
    }
}
