// Stand-in for the app's server (see IvpServer): messages sent into a room, written to the room's sockets.
package stubs.server;

import static stubs.server.Call.bare;
import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 2362 room message (SendRoomMessageUseCase): roomId, msg, ti, type, act, msgType, duration, url. The app reads
 * result 1 as sent and 0 as "may not talk" (its callers toast that), so a sent message answers 1.
 * GET app/allconfig (no ACID): the share config, whose shareTitle the room's WeChat share reads (state.shareTitle).
 */
final class RoomCalls {
    private RoomCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.onPath("app/allconfig", c -> bare(obj("shareTitle", st.shareTitle)));
        s.on(2362, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.Room r = st.room(c.str("roomId"));
            if (me == null) {
                return fail(401, "not logged in");
            }
            if (r == null) {
                return ok(obj("result", -1, "msg", "room not found"));
            }
            ServerState.User host = st.users.get(r.hostUid);
            if (host != null && host.blacklist.contains(me.uid)) {
                return ok(obj("result", 2, "msg", "you are on the host's blacklist"));
            }
            Long mutedUntil = st.roomMutes.get(r.roomId + ":" + me.uid);
            if (mutedUntil != null && mutedUntil > System.currentTimeMillis()) {
                return ok(obj("result", 0, "msg", "muted by the host")); // 2425
            }
            String text = c.str("msg");
            if (text.trim().isEmpty() && c.str("url").isEmpty() && c.integer("act", 0) != 8) {
                return ok(obj("result", -1, "msg", "empty message"));
            }
            ServerState.User to = st.users.get(c.integer("ti", -1));
            JsonObject frame = obj("code", 0, "type", c.integer("type", 2), "act", c.integer("act", 0),
                    "fi", me.uid, "fn", me.nickname, "ti", to == null ? -1 : to.uid, "tn", to == null ? "" : to.nickname,
                    "msg", encode(text), "info", c.str("info"), "roomId", r.roomId, "msgType", c.integer("msgType", 0),
                    "duration", c.integer("duration", 0), "url", c.str("url"), "msgId", st.nextId(),
                    "level", me.level, "fiLevel", me.richLevel, "fiVip", me.vip, "avatar", me.avatar,
                    "goldLv", 0, "loveLv", 0, "loveName", "");
            r.chat.add(new String[] {String.valueOf(me.uid), text});
            s.sockets.broadcast(r.roomId, frame);
            return ok(obj("result", 1, "msg", "", "message", "success"));
        });
    }

    /** The gift message (code 0, type 4, act 0, msg "giftSn|num|name") a room's sockets get when a gift is given there. */
    static void giftSent(IvpServer s, String roomId, ServerState.User from, ServerState.User to, ServerState.Gift g, int num) {
        if (s.state.room(roomId) == null) {
            return;
        }
        s.sockets.broadcast(roomId, obj("code", 0, "type", 4, "act", 0, "fi", from.uid, "fn", from.nickname,
                "ti", to.uid, "tn", to.nickname, "roomId", roomId, "giftSn", g.sn, "giftName", g.name, "giftNum", num, "giftCycle", 1,
                "msg", g.sn + "|" + num + "|" + g.name, "info", "", "favatar", from.avatar, "level", from.level,
                "fiLevel", from.richLevel, "vip", from.vip));
    }

    static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
