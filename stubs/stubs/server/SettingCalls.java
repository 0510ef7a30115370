// Stand-in for the app's server (see IvpServer): the settings screen's feedback (ACID 1072),
// account deletion (ACID 2437, 2438) and exchange codes (ACID 2135).
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

/**
 * 1072 keeps the caller's feedback (propose) as a message to the server (to = 0), as 2499 does.
 * 2437 sends a code to mobileNo, which must be the caller's bound number; 2438 deletes the
 * caller's account with that code (good once): the account and its sessions are gone.
 * 2135 redeems the exchange code key for the caller: a code the server holds (ServerState.exchangeCodes),
 * good once; a used one answers 501, one it does not hold (an empty one too) 502, as the app reads them.
 */
final class SettingCalls {
    private SettingCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(1072, c -> {
            String text = c.str("propose").trim();
            if (c.self() < 0 || text.isEmpty()) {
                return fail(201, "empty feedback");
            }
            st.messages.add(new ServerState.Message(st.nextId(), c.self(), 0, text));
            return ok(obj("result", 1));
        });
        s.on(2135, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            Integer usedBy = st.exchangeCodes.get(c.str("key").trim());
            if (usedBy == null) {
                return fail(502, "no such code");
            }
            if (usedBy != 0 || !st.exchangeCodes.replace(c.str("key").trim(), 0, c.self())) {
                return fail(501, "code already used");
            }
            return ok(obj("result", 1));
        });
        s.on(2437, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            String phone = c.str("mobileNo").trim();
            if (phone.isEmpty() || !phone.equals(me.mobileNo)) {
                return fail(201, "not the bound phone number");
            }
            st.newSmsCode(phone);
            return ok(obj("result", 1));
        });
        s.on(2438, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            String phone = c.str("mobileNo").trim();
            String expected = st.smsCodes.get(phone);
            if (phone.isEmpty() || !phone.equals(me.mobileNo) || expected == null
                    || !expected.equals(c.str("code").trim())) {
                return fail(201, "wrong verification code");
            }
            st.smsCodes.remove(phone);
            st.sessions.values().removeIf(uid -> uid == me.uid);
            st.users.remove(me.uid);
            return ok(obj("result", 1));
        });
    }
}
