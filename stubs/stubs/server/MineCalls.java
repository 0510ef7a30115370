// Stand-in for the app's server (see IvpServer): the mine tab's avatar frames (ACID 2491) and guard car (2382).
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import java.util.Collections;
import java.util.Map;

/**
 * 2491 avatar frames by cmd: 0 the catalogue with its version (an empty list when the caller's
 * version is the current one, so it keeps its copy), 1 the caller's own frames (status 1 = worn),
 * 2 the caller wears frameId (one they own). 2382 status 1 shows the caller's guard car (the car
 * an active guard brings, beside the car in use), 0 hides it.
 */
final class MineCalls {
    private MineCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.onCmd(2491, 0, c -> {
            String version = String.valueOf(st.frameCatalog.size());
            JsonArray list = new JsonArray();
            if (!version.equals(c.str("version", ""))) {
                for (Object[] f : st.frameCatalog) {
                    list.add(obj("activationTime", 0, "activityUrl", "", "addTime", 0, "bottomVipLimit", 0,
                            "clientResourcePath", "", "common", 0, "editTime", 0, "expiryDays", 0, "frameId", f[0],
                            "frameName", f[1], "frameStatus", 1, "frameType", 0, "from", "", "fromDesc", "",
                            "fromType", 0, "iconImg", "", "id", f[0], "previewImg", "", "relateActivity", 0,
                            "webResourcePath", ""));
                }
            }
            return ok(obj("list", list, "version", version));
        });
        s.onCmd(2491, 1, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Long> f : owned(st, c.self()).entrySet()) {
                int days = f.getValue() == 0 ? 0 : PerkCalls.daysLeft(f.getValue());
                if (f.getValue() == 0 || days > 0) {
                    list.add(obj("expiryDays", days, "frameId", f.getKey(),
                            "status", st.frameInUse.getOrDefault(c.self(), 0).equals(f.getKey()) ? 1 : 0));
                }
            }
            return ok(obj("list", list));
        });
        s.onCmd(2491, 2, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            int frameId = c.integer("frameId", -1);
            Long end = owned(st, c.self()).get(frameId);
            if (end == null || end != 0 && end < System.currentTimeMillis()) {
                return fail(201, "frame not owned");
            }
            st.frameInUse.put(c.self(), frameId);
            return ok(obj("result", 1, "frameId", frameId));
        });
        s.on(2382, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            long now = System.currentTimeMillis();
            if (me.guards.values().stream().noneMatch(end -> end > now)) {
                return fail(201, "no guard car");
            }
            boolean shown = c.integer("status", 0) == 1;
            st.guardCarShown.put(me.uid, shown);
            return ok(obj("result", 1, "status", shown ? 1 : 0));
        });
    }

    static Map<Integer, Long> owned(ServerState st, int uid) {
        return st.frames.getOrDefault(uid, Collections.emptyMap());
    }
}
