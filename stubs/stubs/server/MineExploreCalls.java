// Stand-in for the app's server (see IvpServer): the settings screen's mystery (hidden) switch (ACID 2426).
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

/**
 * 2426: toggles the caller's mystery state (state.hiddenUsers) and answers the new hide value (1
 * hidden, 0 shown). Going mystery takes the invisible card: VIP 9 and above hold it free, others
 * while a bought card runs (state.invisibleCards); without one the answer is code 501, which the app
 * reads as "no mystery card". Showing oneself again needs no card.
 */
final class MineExploreCalls {
    private MineExploreCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2426, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            if (st.hiddenUsers.remove(u.uid)) {
                return ok(obj("hide", 0));
            }
            if (u.vip < 9 && st.invisibleCards.getOrDefault(u.uid, 0L) <= System.currentTimeMillis()) {
                return fail(501, "no mystery card");
            }
            st.hiddenUsers.add(u.uid);
            return ok(obj("hide", 1));
        });
    }
}
