// Stand-in for the app's server (see IvpServer): the profile page's detail lists and the photo wall.
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * 2480 the caller's photo wall by cmd: 1 add imgUrl (waiting for review, authStatus 0, as no
 * reviewer runs here), 2 delete id, 4 the list. The profile (2442) lists the same photos, and the
 * host's guardians and love club members as its watchList and realLoveList.
 */
final class ProfileDetailCalls {
    private ProfileDetailCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.onCmd(2480, 1, c -> {
            ServerState.User me = st.users.get(c.self());
            String url = c.str("imgUrl").trim();
            if (me == null) {
                return fail(401, "not logged in");
            }
            if (url.isEmpty()) {
                return ok(obj("status", 0, "msg", "no image"));
            }
            photosOf(st, me.uid).add(obj("id", st.photoIds.incrementAndGet(), "url", url, "minUrl", url, "authStatus", 0,
                    "day", ServerState.today()));
            return ok(obj("status", 1, "msg", ""));
        });
        s.onCmd(2480, 2, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            int id = c.integer("id", -1);
            if (!photosOf(st, me.uid).removeIf(p -> p.get("id").getAsInt() == id)) {
                return fail(201, "no such photo");
            }
            return ok(obj("result", 1));
        });
        s.onCmd(2480, 4, c -> {
            ServerState.User me = st.users.get(c.self());
            return me == null ? fail(401, "not logged in") : ok(obj("list", photos(st, me.uid)));
        });
    }

    static List<JsonObject> photosOf(ServerState st, int uid) {
        return st.photoWalls.computeIfAbsent(uid, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** The photos on uid's wall, in the order added (NetworkProfilePhoto). */
    static JsonArray photos(ServerState st, int uid) {
        JsonArray list = new JsonArray();
        photosOf(st, uid).forEach(list::add);
        return list;
    }

    /** The host's guardians, longest time left first (Guardian: nickName, watchType 1, the one guard kept here). */
    static JsonArray guardians(ServerState st, ServerState.User host) {
        List<ServerState.User> guards = new ArrayList<>();
        for (ServerState.User u : st.users.values()) {
            if (PerkCalls.daysLeft(u.guards.get(host.uid)) > 0) {
                guards.add(u);
            }
        }
        guards.sort((a, b) -> Long.compare(b.guards.get(host.uid), a.guards.get(host.uid)));
        JsonArray list = new JsonArray();
        for (ServerState.User u : guards) {
            list.add(obj("userId", u.uid, "avatar", u.avatar, "nickName", u.nickname, "watchType", 1, "vip", u.vip));
        }
        return list;
    }

    /** The host's love club members, the most love first (Lover: nickName, loveLv, loveNum). */
    static JsonArray lovers(ServerState st, ServerState.User host) {
        JsonArray list = new JsonArray();
        for (ServerState.User u : PerkCalls.loveMembers(st, host)) {
            long love = u.loves.get(host.uid);
            list.add(obj("userId", u.uid, "avatar", u.avatar, "nickName", u.nickname, "loveLv", GiftCalls.levelOf(love),
                    "richLevel", u.richLevel, "loveNum", love));
        }
        return list;
    }
}
