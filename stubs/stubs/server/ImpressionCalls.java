// Stand-in for the app's server (see IvpServer): users' impressions (ACID 2481).
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 2481 by cmd: 1 the caller gives otherUserId the impression impressionDesc (once per giver),
 * 2 the caller deletes impressionDesc from the impressions given to them, 3 the impressions given
 * to otherUserId (each with how many users gave it, in the order first given) and the preset
 * choices.
 */
final class ImpressionCalls {
    private ImpressionCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.onCmd(2481, 1, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.User other = st.users.get(c.integer("otherUserId", -1));
            String desc = c.str("impressionDesc", "").trim();
            if (me == null || other == null) {
                return fail(201, "user not found");
            }
            if (other.uid == me.uid || desc.isEmpty()) {
                return ok(obj("status", 0, "msg", other.uid == me.uid ? "不能给自己添加印象" : "印象不能为空"));
            }
            synchronized (st.impressions) {
                Set<Integer> givers = st.impressions.computeIfAbsent(other.uid, k -> new LinkedHashMap<>())
                        .computeIfAbsent(desc, k -> new LinkedHashSet<>());
                if (!givers.add(me.uid)) {
                    return ok(obj("status", 0, "msg", "已添加过该印象"));
                }
            }
            return ok(obj("status", 1, "msg", "添加成功"));
        });
        s.onCmd(2481, 2, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            synchronized (st.impressions) {
                Map<String, Set<Integer>> mine = st.impressions.get(me.uid);
                if (mine == null || mine.remove(c.str("impressionDesc", "")) == null) {
                    return fail(201, "no such impression");
                }
            }
            return ok(obj("result", 1));
        });
        s.onCmd(2481, 3, c -> {
            ServerState.User other = st.users.get(c.integer("otherUserId", -1));
            if (other == null) {
                return fail(201, "user not found");
            }
            JsonArray list = given(st, other.uid);
            JsonArray presets = new JsonArray();
            st.impressionPresets.forEach(presets::add);
            return ok(obj("list", list, "presetList", presets));
        });
    }

    /** The impressions given to uid, each with how many users gave it (also the profile's impressionList, 2442). */
    static JsonArray given(ServerState st, int uid) {
        JsonArray list = new JsonArray();
        synchronized (st.impressions) {
            st.impressions.getOrDefault(uid, Map.of())
                    .forEach((desc, givers) -> list.add(obj("impressionDesc", desc, "num", givers.size())));
        }
        return list;
    }
}
