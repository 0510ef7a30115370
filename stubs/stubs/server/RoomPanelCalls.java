// Stand-in for the app's server (see IvpServer): the live room's panels — reports of a host or a room message (ACID 2203).
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

/**
 * 2203: the caller (fi) reports user ti of room roomId for the reason at index type of the report
 * sheet's list; msg is the reported room message (empty for a report of the user). A report sent
 * without a type (the app sends one only with a trigger) gives its reason in msg (type -1 here). The
 * report is kept for review in {@link ServerState#roomReports}. An unknown user or a report with
 * neither a type nor a msg is refused.
 */
final class RoomPanelCalls {
    private RoomPanelCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2203, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            ServerState.User target = st.users.get(c.integer("ti", -1));
            if (target == null) {
                return fail(201, "user not found");
            }
            int reason = c.integer("type", -1);
            if (reason < 0 && c.str("msg", "").isEmpty()) {
                return fail(202, "no reason given");
            }
            st.roomReports.add(new ServerState.RoomReport(me.uid, target.uid, c.str("roomId"), reason, c.str("msg")));
            return ok(obj("result", 1));
        });
    }
}
