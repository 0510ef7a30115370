// Stand-in for the app's server (see IvpServer): the coupon props a user is given and has not collected — what
// one holds (ACID 2447) and collecting one of its rewards (2448) — and the room message that tells of a new one.
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.List;

/**
 * A coupon prop is listed by 2449 (RoomAssetCalls, {@link ServerState#couponProps}); what it holds is
 * {@link ServerState#couponPropDetails}. 2447: the caller's prop of propSn with its name, stars, image and
 * the rewards still in it (pid, type, giftSn, num, image). 2448: collects the reward pid of the caller's prop
 * propSn: coins (type 1) go to the balance, a gift (type 2) into the gift pack (other types have no store
 * here and only leave the prop); the prop is gone once it holds none (result 0, else 1 with the reason).
 * {@link #grant} gives a user a prop as the server does and tells the rooms it is in (code 72, type 2),
 * whereupon the room asks for its props again.
 */
public final class CouponNumberCalls {
    private CouponNumberCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2447, c -> {
            int propSn = c.integer("propSn", -1);
            Object[] prop = held(st, c.self(), propSn);
            if (prop == null) {
                return fail(201, "no such coupon prop");
            }
            Object[] detail = st.couponPropDetails.getOrDefault(c.self() + ":" + propSn, new Object[] {"", 0, List.of()});
            JsonArray list = new JsonArray();
            for (Object[] item : items(detail)) {
                list.add(obj("pid", item[0], "type", item[1], "giftSn", item[2], "num", String.valueOf(item[3]),
                        "image", item[4]));
            }
            return ok(obj("propName", detail[0], "propSn", propSn, "star", detail[1], "imgUrl", prop[1], "list", list));
        });
        s.on(2448, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            int propSn = c.integer("propSn", -1);
            Object[] prop = held(st, u.uid, propSn);
            Object[] detail = st.couponPropDetails.get(u.uid + ":" + propSn);
            Object[] item = null;
            for (Object[] i : detail == null ? List.<Object[]>of() : items(detail)) {
                if ((int) i[0] == c.integer("pid", -1)) {
                    item = i;
                }
            }
            if (prop == null || item == null) {
                return ok(obj("result", 1, "message", "nothing to collect"));
            }
            if ((int) item[1] == 1) {
                u.balance += (int) item[3];
            } else if ((int) item[1] == 2) {
                u.giftPack.merge((int) item[2], (int) item[3], Integer::sum);
            }
            items(detail).remove(item);
            if (items(detail).isEmpty()) {
                st.couponProps.get(u.uid).remove(prop);
                st.couponPropDetails.remove(u.uid + ":" + propSn);
            }
            return ok(obj("result", 0, "message", "collected"));
        });
    }

    /**
     * Gives uid the prop propSn (its icon, name, stars and rewards, each {pid, type, giftSn, num, image}) and
     * writes the coupon message (code 72, type 2, to uid) to each room the user is in.
     */
    public static void grant(IvpServer s, int uid, int propSn, String imgUrl, String name, int star, List<Object[]> rewards) {
        ServerState st = s.state;
        List<String> rooms = new ArrayList<>();
        synchronized (st) {
            st.couponProps.computeIfAbsent(uid, k -> new java.util.concurrent.CopyOnWriteArrayList<>())
                    .add(new Object[] {propSn, imgUrl});
            st.couponPropDetails.put(uid + ":" + propSn, new Object[] {name, star, new ArrayList<>(rewards)});
            for (String roomId : st.rooms.keySet()) {
                if (s.sockets.inRoom(roomId, uid)) {
                    rooms.add(roomId);
                }
            }
        }
        for (String roomId : rooms) {
            s.sockets.broadcast(roomId, obj("code", 72, "type", 2, "act", 0, "ti", uid, "roomId", roomId, "msg", ""));
        }
    }

    private static Object[] held(ServerState st, int uid, int propSn) {
        for (Object[] p : st.couponProps.getOrDefault(uid, List.of())) {
            if ((int) p[0] == propSn) {
                return p;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object[]> items(Object[] detail) {
        return (List<Object[]>) detail[2];
    }
}
