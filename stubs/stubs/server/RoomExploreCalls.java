// Stand-in for the app's server (see IvpServer): a room's mutes from the user card — mute a user in a room
// (ACID 2425) and lift it (2186).
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

/**
 * 2425 (userId, toUserId, roomId): the room's host mutes a user in the room for five minutes, as long as the
 * app counts a mute (ShutupUtil's MUTE_DURATION_MILLIS); code 600 when that user is muted there already; no
 * one else may mute, and no one mutes the host. 2186 (the same keys): the host lifts a mute. Either is told to
 * the room's sockets as its shut-up message (code 3, act 0 muted, act 1 lifted; ti the user).
 * {@link ServerState#roomMutes} keeps them.
 */
final class RoomExploreCalls {
    static final long MUTE_MILLIS = 300_000L;

    private RoomExploreCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2425, c -> {
            String refused = refuse(st, c);
            if (refused != null) {
                return fail(201, refused);
            }
            String key = c.str("roomId") + ":" + c.target();
            Long until = st.roomMutes.get(key);
            if (until != null && until > System.currentTimeMillis()) {
                return fail(600, "already muted");
            }
            st.roomMutes.put(key, System.currentTimeMillis() + MUTE_MILLIS);
            tell(s, c, 0);
            return ok(null);
        });
        s.on(2186, c -> {
            String refused = refuse(st, c);
            if (refused != null) {
                return fail(201, refused);
            }
            st.roomMutes.remove(c.str("roomId") + ":" + c.target());
            tell(s, c, 1);
            return ok(null);
        });
    }

    /** The room's shut-up message: the host (fi) mutes (act 0) or lets talk again (act 1) the user ti. */
    private static void tell(IvpServer s, Call c, int act) {
        ServerState.User host = s.state.users.get(c.self());
        ServerState.User to = s.state.users.get(c.target());
        s.sockets.broadcast(c.str("roomId"), obj("code", 3, "type", 0, "act", act, "fi", host.uid, "fn", host.nickname,
                "ti", c.target(), "tn", to == null ? "" : to.nickname, "roomId", c.str("roomId"), "msg", ""));
    }

    /** Why the caller may not mute or unmute the target in the room, else null. */
    private static String refuse(ServerState st, Call c) {
        if (!st.users.containsKey(c.self())) {
            return "not logged in";
        }
        ServerState.Room r = st.room(c.str("roomId"));
        if (r == null) {
            return "room not found";
        }
        if (r.hostUid != c.self()) {
            return "only the host may mute in this room";
        }
        return c.target() == r.hostUid ? "the host cannot be muted" : null;
    }
}
