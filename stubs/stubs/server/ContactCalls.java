// Stand-in for the app's server, which can't be had: the contact lists (friends, follows, fans, followed hosts) from the follows the server keeps.
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The contact screen's lists. IM service (no ACID): contact/friends (mutual follows), contact/follows,
 * contact/fans of the caller, by page (size, index from 1). 2474: the hosts the caller follows
 * (pageNo, pageSize). A user counts as a friend ("status") when the follow goes both ways.
 */
final class ContactCalls {

    private ContactCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.onPath("contact/friends", c -> contacts(c, st, 0));
        s.onPath("contact/follows", c -> contacts(c, st, 1));
        s.onPath("contact/fans", c -> contacts(c, st, 2));
        s.on(2474, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            List<ServerState.User> hosts = new ArrayList<>();
            for (int uid : me.following) {
                ServerState.User u = st.users.get(uid);
                if (u != null && u.room != null) {
                    hosts.add(u);
                }
            }
            int size = Math.max(1, c.integer("pageSize", 20));
            int page = Math.max(1, c.integer("pageNo", 1));
            JsonArray list = new JsonArray();
            for (ServerState.User u : page(hosts, page, size)) {
                list.add(obj("userId", u.uid, "nickName", u.nickname, "avatar", u.avatar, "auth", 1,
                        "status", me.fans.contains(u.uid) ? 1 : 0, "isLive", u.room.live ? 1 : 0,
                        "goodnum", u.goodnum, "avatarFrameId", 0));
            }
            return ok(obj("result", 0, "data", list, "total", hosts.size(),
                    "hasMore", page * size < hosts.size() ? 1 : 0, "totalPage", (hosts.size() + size - 1) / size));
        });
    }

    /** kind 0 friends (both ways), 1 the users the caller follows, 2 the caller's fans. */
    private static com.google.gson.JsonElement contacts(Call c, ServerState st, int kind) {
        ServerState.User me = st.users.get(c.self());
        if (me == null) {
            return fail(401, "not logged in");
        }
        Set<Integer> ids = kind == 2 ? me.fans : me.following;
        List<ServerState.User> users = new ArrayList<>();
        for (int uid : ids) {
            ServerState.User u = st.users.get(uid);
            if (u != null && (kind != 0 || me.fans.contains(uid))) {
                users.add(u);
            }
        }
        int size = Math.max(1, c.integer("size", 20));
        int index = Math.max(1, c.integer("index", 1));
        JsonArray list = new JsonArray();
        for (ServerState.User u : page(users, index, size)) {
            list.add(obj("userId", u.uid, "nickName", u.nickname, "avatar", u.avatar, "level", u.level,
                    "richlevel", u.richLevel, "authentication", u.room != null ? 1 : 0, "goodnum", u.goodnum,
                    "vip", u.vip, "signature", u.description, "isLive", u.room != null && u.room.live ? 1 : 0,
                    "status", me.following.contains(u.uid) && me.fans.contains(u.uid), "avatarFrameId", 0));
        }
        return ok(obj("result", 0, "data", list, "total", users.size(), "hasMore", index * size < users.size() ? 1 : 0));
    }

    /** Page [page] (from 1) of [size] items of [all]. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
