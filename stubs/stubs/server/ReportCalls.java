// Stand-in for the app's server (see IvpServer): reports of posts and comments (ACID 2469 cmd 13).
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import java.util.ArrayList;
import java.util.List;

/**
 * 2469 cmd 13: the caller reports post newsId (its comment commentId when given) for the reason
 * in content, with the description optionContent and a contact phone; the report is kept for
 * review. An unknown post or comment, or a missing reason, is refused.
 */
final class ReportCalls {
    private ReportCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        List<String[]> reports = new ArrayList<>();
        s.onCmd(2469, 13, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.Post p = st.posts.get(c.num("newsId", -1));
            if (me == null || p == null) {
                return fail(201, "post not found");
            }
            long commentId = c.num("commentId", -1);
            if (commentId != -1 && p.comments.stream().noneMatch(k -> k.id == commentId)) {
                return fail(201, "comment not found");
            }
            String reason = c.str("content", "");
            if (reason.isBlank()) {
                return fail(202, "no reason given");
            }
            synchronized (reports) {
                reports.add(new String[] {String.valueOf(me.uid), String.valueOf(p.id), String.valueOf(commentId),
                    reason, c.str("optionContent", ""), c.str("phone", "")});
            }
            return ok(obj("result", 0, "msg", "report received"));
        });
    }
}
