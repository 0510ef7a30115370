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
 * device sees, is -1), 2324 take a done mission's prize (a gift into the pack). 2195 grab a share
 * of a room's red packet, 2360 the room's red packet state. A gift worth 1000 or more puts a red
 * packet of a tenth of its value, in five shares, into the room.
 */
final class RewardCalls {
    /** Missions: id, name, prize gift sn, prize count. */
    static final Object[][] MISSIONS = {{1, "Log in", 1, 5}, {3, "Chat in a room", 2, 1}, {4, "Enter a room", 1, 10},
        {6, "Bind a phone number", 2, 2}};
    static final int SHARES = 5;

    private RewardCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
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
            return ok(obj("missionList", list, "fiveStar", mission(st, me, new Object[] {5, "Rate the app", 1, 1}, -1),
                    "emceeId", room.hostUid, "roomId", room.roomId));
        });
        s.on(2324, c -> {
            ServerState.User me = st.users.get(c.self());
            int id = c.integer("missionId", -1);
            if (me == null) {
                return fail(401, "not logged in");
            }
            for (Object[] m : MISSIONS) {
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
        s.on(2360, c -> {
            ServerState.RedPacket p = packet(st, c);
            int me = c.self();
            return ok(p == null ? obj("state", 0, "id", 0, "remain", 0)
                    : obj("state", p.grabbed.containsKey(me) ? 2 : p.shares.isEmpty() ? 3 : 1, "id", p.id,
                            "remain", p.shares.size(), "fromUid", p.fromUid, "amount", p.grabbed.getOrDefault(me, 0L)));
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
