// Stand-in for the app's server (see IvpServer): the calls of zcommon's older screens: the week song (2129 and
// its upload), one's recordings (2130), the reward missions' apps (2136) and sharing a zone photo into a room (2113, 2114).
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 2129 the week song task (state.weekSong) with the caller's latest recording's state (taskStatus 0 none,
 * 1 waiting for review, 2 passed, 3 failed with auditFailReason); an upload of type 7 (POST /uploadservlet with
 * the caller's sessionId and playtime in the query) is the caller's recording of it. 2130 all the caller's
 * recordings, newest first. 2136 a page (page from 1, pageSize, 7 unless given) of the reward missions' apps
 * (state.rewardApps, none at start) with the server's public key; the server knows no installs, so each app's
 * appStatus is 0 and the device works out its own. 2113 a page (20) of publicId's zone photos (the photo wall,
 * ProfileDetailCalls); 2114 shares one of the caller's photos into a room: its sockets get it as a chat message
 * with the photo's url.
 */
final class ZcommonCalls {
    private ZcommonCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2129, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            ServerState.SongRecording last = null;
            for (ServerState.SongRecording r : st.songRecordings) {
                if (r.uid == c.self()) {
                    last = r;
                }
            }
            return ok(obj("taskReq", st.weekSong.taskReq, "exampleText", st.weekSong.exampleText,
                    "exampleAudioUrl", st.weekSong.exampleAudioUrl, "taskStatus", last == null ? 0 : last.status,
                    "userAudioUrl", last == null ? "" : last.audioUrl, "userAudioTime", last == null ? 0 : last.seconds,
                    "auditFailReason", last == null ? "" : last.failReason));
        });
        s.on(2130, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            JsonArray all = new JsonArray();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
            for (ServerState.SongRecording r : st.songRecordings) {
                if (r.uid == c.self()) {
                    all.add(obj("subject", r.subject, "addTime", day.format(new Date(r.time)), "audioUrl", r.audioUrl,
                            "reward", r.reward, "audioTime", r.seconds));
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                newestFirst.add(all.get(i));
            }
            return ok(obj("allVoice", newestFirst));
        });
        s.on(2136, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            int size = Math.max(1, c.integer("pageSize", 7));
            int from = Math.max(0, c.integer("page", 1) - 1) * size;
            JsonArray apps = new JsonArray();
            st.rewardApps.stream().skip(from).limit(size).forEach(a -> apps.add(obj("appId", a[0], "appName", a[1],
                    "appDesc", a[2], "appIcon", a[3], "apkUrl", a[4], "appPkgName", a[5], "appCoins", a[6], "appStatus", 0)));
            return ok(obj("appsList", apps, "pubKey", st.rsaPublicKeyBase64()));
        });
        s.on(2113, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            List<JsonObject> photos = new ArrayList<>(ProfileDetailCalls.photosOf(st, c.integer("publicId", -1)));
            int from = Math.max(0, c.integer("page", 1) - 1) * 20;
            JsonArray list = new JsonArray();
            photos.stream().skip(from).limit(20).forEach(p -> list.add(obj("photoId", p.get("id"),
                    "smallImgUrl", p.get("minUrl"), "bigImgUrl", p.get("url"))));
            return ok(obj("photoList", list));
        });
        s.on(2114, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            ServerState.Room r = st.room(c.str("roomId"));
            if (r == null) {
                return fail(201, "room not found");
            }
            int id = c.integer("photoId", -1);
            JsonObject photo = ProfileDetailCalls.photosOf(st, me.uid).stream()
                    .filter(p -> p.get("id").getAsInt() == id).findFirst().orElse(null);
            if (photo == null) {
                return fail(202, "no such photo");
            }
            String url = photo.get("url").getAsString();
            r.chat.add(new String[] {String.valueOf(me.uid), url});
            s.sockets.broadcast(r.roomId, obj("code", 0, "type", 2, "act", 0, "fi", me.uid, "fn", me.nickname,
                    "ti", -1, "tn", "", "msg", "", "url", url, "roomId", r.roomId, "msgId", st.nextId(),
                    "level", me.level, "fiLevel", me.richLevel, "fiVip", me.vip, "avatar", me.avatar));
            return ok(obj("result", 1));
        });
    }

    /** An upload of type 7: the caller's (query sessionId) recording of the week song, playtime seconds long. */
    static JsonObject songUploaded(IvpServer s, Map<String, String> query, String name, JsonObject answer) {
        synchronized (s.state) {
            return songUploaded(s.state, query, name, answer);
        }
    }

    private static JsonObject songUploaded(ServerState st, Map<String, String> query, String name, JsonObject answer) {
        Integer uid = st.sessions.get(query.getOrDefault("sessionId", ""));
        if (uid == null || !st.users.containsKey(uid)) {
            st.uploads.remove(name);
            return fail(401, "not logged in");
        }
        int seconds;
        try {
            seconds = Integer.parseInt(query.getOrDefault("playtime", "0").trim());
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        st.songRecordings.add(new ServerState.SongRecording(uid, st.weekSong.title,
                answer.get("url").getAsString(), seconds));
        return Call.bare(answer);
    }
}
