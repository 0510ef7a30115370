// Stand-in for the app's server (see IvpServer): a post's comments page by page (ACID 2469 cmd 8).
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import java.util.List;

/** 2469 cmd 8: page pageNo (from 1) of pageSize comments of post id, in the order they were written. */
final class CommentCalls {
    private CommentCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.onCmd(2469, 8, c -> {
            ServerState.Post p = st.posts.get(c.num("id", -1));
            if (p == null) {
                return fail(201, "post not found");
            }
            int size = Math.max(1, c.integer("pageSize", 20));
            int page = Math.max(1, c.integer("pageNo", 1));
            List<ServerState.Comment> all = p.comments;
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                list.add(PostCalls.comment(st, p, all.get(i)));
            }
            return ok(obj("list", list, "totalPages", (all.size() + size - 1) / size, "totalNums", all.size()));
        });
    }
}
