// Stand-in for the app's server (see IvpServer): greetings, private messages sent through the server, feedback.
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import java.util.HashMap;
import java.util.Map;

/** 2470 greeting (cmd 1 set the text, 2 read it, 3 send it to userIds), 2499 feedback. */
final class MessageCalls {
    private MessageCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        Map<Integer, String> greetings = new HashMap<>();
        s.onCmd(2470, 1, c -> {
            if (c.self() < 0) {
                return fail(401, "not logged in");
            }
            greetings.put(c.self(), c.str("content"));
            return ok(obj("result", 1, "content", c.str("content")));
        });
        s.onCmd(2470, 2, c -> ok(obj("content", greetings.getOrDefault(c.self(), ""))));
        s.onCmd(2470, 3, c -> {
            String text = greetings.get(c.self());
            if (c.self() < 0 || text == null || text.isEmpty()) {
                return fail(201, "no greeting set");
            }
            int sent = 0;
            for (String id : c.str("userIds").split(",")) {
                try {
                    int to = Integer.parseInt(id.trim());
                    if (st.users.containsKey(to)) {
                        st.messages.add(new ServerState.Message(st.nextId(), c.self(), to, text));
                        sent++;
                    }
                } catch (NumberFormatException ignored) {
                    // not a user id
                }
            }
            return ok(obj("result", 1, "sent", sent));
        });
        // 2499 feedback: kept as a message to the server (to = 0).
        s.on(2499, c -> {
            String text = c.str("content", c.str("feedback")).trim();
            if (text.isEmpty()) {
                return fail(201, "empty feedback");
            }
            st.messages.add(new ServerState.Message(st.nextId(), c.self(), 0, text));
            return ok(obj("result", 1));
        });
    }
}
