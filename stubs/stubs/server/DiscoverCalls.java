// Stand-in for the app's server, which can't be had: the discover screens' calls (the nearby users list, the video list).
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * IM service (no ACID): nearby/list (lat, lng), a path of this build's own, as the tree names none: it keeps
 * the caller's location in state.locations and answers the other users located there, nearest first, with
 * their distance in metres. The video list (ids of this build's own, as the tree names none): 2601 the caller's
 * videos with state.videoMaxCount and videoMaxSizeMb, 2602 publishes an uploaded one (url, cover, duration; it waits
 * for review, as no reviewer runs here), 2603 deletes one of the caller's (videoId).
 */
final class DiscoverCalls {

    private DiscoverCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.onPath("nearby/list", c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            double[] here;
            try {
                here = new double[] {Double.parseDouble(c.str("lat")), Double.parseDouble(c.str("lng"))};
            } catch (NumberFormatException e) {
                return fail(201, "no location");
            }
            st.locations.put(me.uid, here);
            List<Object[]> near = new ArrayList<>();
            for (Map.Entry<Integer, double[]> e : st.locations.entrySet()) {
                ServerState.User u = st.users.get(e.getKey());
                if (u != null && u.uid != me.uid) {
                    near.add(new Object[] {u, metres(here, e.getValue())});
                }
            }
            near.sort(Comparator.comparingInt(o -> (Integer) o[1]));
            JsonArray list = new JsonArray();
            for (Object[] o : near) {
                ServerState.User u = (ServerState.User) o[0];
                list.add(obj("userId", u.uid, "nickname", u.nickname, "avatar", u.avatar, "level", u.level,
                        "live", u.room != null && u.room.live ? 1 : 0, "distance", o[1]));
            }
            return ok(list);
        });
        s.on(2601, c -> {
            if (st.users.get(c.self()) == null) {
                return fail(401, "not logged in");
            }
            JsonArray list = new JsonArray();
            st.videos.getOrDefault(c.self(), List.of()).forEach(list::add);
            return ok(obj("maxCount", st.videoMaxCount, "maxSizeMb", st.videoMaxSizeMb, "videos", list));
        });
        s.on(2602, c -> {
            if (st.users.get(c.self()) == null) {
                return fail(401, "not logged in");
            }
            String url = c.str("url").trim();
            if (url.isEmpty()) {
                return fail(201, "no video");
            }
            List<JsonObject> mine = st.videos.computeIfAbsent(c.self(), k -> new CopyOnWriteArrayList<>());
            if (mine.size() >= st.videoMaxCount) {
                return fail(502, "最多上传" + st.videoMaxCount + "个视频");
            }
            mine.add(0, obj("id", (int) st.nextId(), "accessUrl", url, "cover", c.str("cover"),
                    "duration", c.integer("duration", 0), "status", 0));
            return ok(obj("result", 1));
        });
        s.on(2603, c -> {
            int id = c.integer("videoId", 0);
            List<JsonObject> mine = st.videos.get(c.self());
            if (mine == null || !mine.removeIf(v -> v.get("id").getAsInt() == id)) {
                return fail(404, "no such video");
            }
            return ok(obj("result", 1));
        });
    }

    /** The great-circle distance between two (lat, lng) points, in whole metres. */
    static int metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
