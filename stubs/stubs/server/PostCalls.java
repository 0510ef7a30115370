// Stand-in for the app's server (see IvpServer): posts (ACID 2469, told apart by cmd).
package stubs.server;

import static stubs.server.Call.arr;
import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 2469 cmd 1 list, 2 publish, 3 delete a post, 4 friends (mutual follows), 5 like, 7 comment, 10 delete a comment,
 * 12 reward, 14 allow or close a post's comments, 15 pin, 19 detail; 2494 the circle stars (CircleRepository). The built app's callers set these: cmd 5
 * {userId, id: a post} is a like (PostViewModel.likePost, app.post's LoadPostForEdit and RecommendedEmceeViewModel's
 * commentDeleteSuspend, whose replies the app takes as the post liked); cmd 14 {userId, newsId, flag} switches the
 * post's comments (PostViewModel.toggleComment, app.post's SetNewsFlag, RecommendedEmceeViewModel.toggleComment).
 */
final class PostCalls {
    private PostCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        // cmd 1: posts, newest first, older than lastTime; flag 0 everyone's, 1 userId's own, 2 zUserId's; the
        // first page also carries the official reward posts (SocialCalls), and of one user's posts the post
        // pinned (cmd 15) as topInfo.
        s.onCmd(2469, 1, c -> {
            int flag = c.integer("flag", 0);
            int owner = c.integer(flag == 2 ? "zUserId" : "userId", -1);
            long lastTime = c.num("lastTime", 0);
            int size = Math.max(1, c.integer("pageSize", 10));
            List<ServerState.Post> all = new ArrayList<>(st.posts.values());
            all.sort((a, b) -> Long.compare(b.time, a.time));
            JsonArray list = new JsonArray();
            long last = 0;
            for (ServerState.Post p : all) {
                if ((flag == 0 || p.uid == owner) && (lastTime == 0 || p.time < lastTime) && list.size() < size) {
                    list.add(post(s, p, c.self()));
                    last = p.time;
                }
            }
            ServerState.User me = st.users.get(c.self());
            ServerState.Post top = flag == 0 || lastTime != 0 ? null : st.posts.get(st.pinnedPosts.getOrDefault(owner, -1L));
            return ok(obj("followNum", me == null ? 0 : me.following.size(), "lastTime", last, "list", list,
                    "topInfo", top == null ? null : post(s, top, c.self()),
                    "superUser", 0, "officialRewardList", lastTime == 0 ? SocialCalls.officialRewards(s, c.self()) : arr(),
                    "inviteEmceePubNews", 0));
        });
        // cmd 4: the caller's friends, the users it follows who follow it back.
        s.onCmd(2469, 4, c -> {
            ServerState.User me = st.users.get(c.self());
            JsonArray list = new JsonArray();
            if (me != null) {
                for (int uid : me.following) {
                    ServerState.User u = st.users.get(uid);
                    if (u != null && u.following.contains(me.uid)) {
                        list.add(obj("avatar", u.avatar, "level", u.level, "nickName", u.nickname, "userId", u.uid, "vip", u.vip));
                    }
                }
            }
            return ok(obj("list", list));
        });
        // cmd 2: publish content with its media (vaList).
        s.onCmd(2469, 2, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            ServerState.Post p = new ServerState.Post(st.nextId(), me.uid, c.str("content"));
            JsonElement media = c.params.get("vaList");
            if (media != null && media.isJsonArray()) {
                for (JsonElement m : media.getAsJsonArray()) {
                    p.images.add(m.isJsonObject() && m.getAsJsonObject().has("url")
                            ? m.getAsJsonObject().get("url").getAsString() : m.toString());
                }
            }
            p.visibility = c.integer("visible", 0);
            st.posts.put(p.id, p);
            return ok(obj("status", 0, "id", p.id));
        });
        // cmd 7: comment on post id (pid: the comment replied to).
        s.onCmd(2469, 7, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.Post p = st.posts.get(c.num("id", -1));
            if (me == null || p == null) {
                return fail(201, "post not found");
            }
            if (st.postCommentsClosed.contains(p.id)) {
                return fail(201, "该动态已被限制评论");
            }
            String text = c.str("content").trim();
            if (text.isEmpty()) {
                return fail(201, "empty comment");
            }
            p.comments.add(new ServerState.Comment(st.nextId(), me.uid, text));
            return ok(obj("result", 0, "commentNum", p.comments.size()));
        });
        // cmd 10: delete comment id (its writer or the post's owner); comment management and the
        // comment list send it.
        s.onCmd(2469, 10, c -> {
            long id = c.num("id", -1);
            for (ServerState.Post p : st.posts.values()) {
                for (ServerState.Comment k : p.comments) {
                    if (k.id == id && (k.uid == c.self() || p.uid == c.self())) {
                        p.comments.remove(k);
                        return ok(obj("result", 0));
                    }
                }
            }
            return fail(201, "comment not found");
        });
        // cmd 5: the caller likes post id (a like is not taken back: the app's like button is gone once liked).
        s.onCmd(2469, 5, c -> {
            ServerState.Post p = st.posts.get(c.num("id", -1));
            if (p == null || c.self() < 0) {
                return fail(201, "post not found");
            }
            p.likes.add(c.self());
            return ok(obj("result", 0, "likeNum", p.likes.size()));
        });
        // cmd 3: delete the caller's post id (the post lists' delete).
        s.onCmd(2469, 3, c -> {
            ServerState.Post p = st.posts.get(c.num("id", -1));
            if (p == null || p.uid != c.self()) {
                return fail(201, "post not found");
            }
            st.posts.remove(p.id);
            return ok(obj("result", 0));
        });
        // cmd 12: the caller rewards newsId with giftNum of giftSn, paid from its balance and kept in
        // state.postRewards: result 1 done (amount: the balance left), 2 the balance is too low.
        s.onCmd(2469, 12, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.Post p = st.posts.get(c.num("newsId", -1));
            ServerState.Gift g = st.gift(c.firstInt(-1, "giftSn", "giftId"));
            if (me == null) {
                return fail(401, "not logged in");
            }
            if (p == null || g == null) {
                return fail(201, "no such post or gift");
            }
            int num = Math.max(1, c.integer("giftNum", 1));
            long cost = (long) g.price * num;
            if (me.balance < cost) {
                return ok(obj("result", 2, "amount", me.balance, "message", ""));
            }
            me.balance -= cost;
            p.rewards += cost;
            st.postRewards.add(new ServerState.PostReward(st.nextId(), p.id, me.uid, g.sn, num));
            return ok(obj("result", 1, "amount", me.balance, "message", ""));
        });
        // cmd 14: the post's owner allows (flag 1) or closes (flag 0) comments on its post newsId; cmd 7
        // refuses a comment on a closed post, and the post carries commentSwitch 1 while closed.
        s.onCmd(2469, 14, c -> {
            ServerState.Post p = st.posts.get(c.num("newsId", -1));
            if (p == null || p.uid != c.self()) {
                return fail(201, "post not found");
            }
            boolean allow = c.integer("flag", 1) == 1;
            if (allow) {
                st.postCommentsClosed.remove(p.id);
            } else {
                st.postCommentsClosed.add(p.id);
            }
            return ok(obj("result", 0, "msg", allow ? "已开启评论" : "已关停评论", "message", ""));
        });
        // cmd 15: the caller pins (flag 1) its post newsId in place of the one pinned before, or
        // unpins it (flag 0).
        s.onCmd(2469, 15, c -> {
            ServerState.Post p = st.posts.get(c.num("newsId", -1));
            if (p == null || p.uid != c.self()) {
                return fail(201, "post not found");
            }
            boolean pin = c.integer("flag", 1) == 1;
            if (pin) {
                st.pinnedPosts.put(p.uid, p.id);
            } else {
                st.pinnedPosts.remove(p.uid, p.id);
            }
            return ok(obj("result", 0, "msg", pin ? "置顶成功" : "已取消置顶", "message", ""));
        });
        // cmd 19: one post.
        s.onCmd(2469, 19, c -> {
            ServerState.Post p = st.posts.get(c.num("id", -1));
            return p == null ? fail(201, "post not found")
                    : ok(obj("result", 0, "info", post(s, p, c.self()), "message", ""));
        });
        // 2494 (CircleRepository's; the tree names no id for it): the user's circle stars, the likes and comments
        // that its posts got, and the level of CircleLevelTable's star values they reach (level 1 below the first).
        s.on(2494, c -> {
            int uid = c.integer("userId", c.self());
            int stars = 0;
            for (ServerState.Post p : st.posts.values()) {
                stars += p.uid == uid ? p.likes.size() + p.comments.size() : 0;
            }
            int level = 1;
            while (level < CIRCLE_STARS.length && stars >= CIRCLE_STARS[level]) {
                level++;
            }
            int next = Math.min(level + 1, CIRCLE_STARS.length);
            return ok(obj("result", 0, "curLevel", level, "curLevelValue", CIRCLE_STARS[level - 1], "curValue", stars,
                    "maxLevel", CIRCLE_STARS.length, "nextLevel", next, "nextLevelValue", CIRCLE_STARS[next - 1],
                    "totalValue", Math.max(0, CIRCLE_STARS[next - 1] - stars)));
        });
    }

    /** The stars each circle level needs, levels 1 to 8 (CircleLevelTable.levels' values). */
    static final int[] CIRCLE_STARS = {10, 150, 800, 2500, 6000, 12000, 30000, 60000};

    /** A comment of post p as the post's commentList and the comment pages (2469 cmd 8) hold it. */
    static JsonObject comment(ServerState st, ServerState.Post p, ServerState.Comment k) {
        ServerState.User w = st.users.get(k.uid);
        return obj("id", k.id, "authStatus", 0, "avatar", w.avatar, "avatarFrameId", 0, "content", k.text,
                "isEmcee", w.room != null ? 1 : 0, "level", w.level, "newsId", p.id, "nickName", w.nickname,
                "userId", String.valueOf(w.uid), "richLevel", w.richLevel, "showAddTime", k.time, "vip", w.vip,
                "pid", 0, "replyUserId", 0, "replyNickName", "");
    }

    /** The rewards of post p in the order given, as NetworkRenteTro. */
    static JsonArray rewards(ServerState st, ServerState.Post p) {
        JsonArray list = new JsonArray();
        for (ServerState.PostReward r : st.postRewards) {
            ServerState.User u = st.users.get(r.from);
            ServerState.Gift g = st.gift(r.giftSn);
            if (r.postId == p.id && u != null && g != null) {
                list.add(obj("userId", u.uid, "nickName", u.nickname, "avatar", u.avatar, "amount", (long) g.price * r.num,
                        "giftNum", r.num, "giftName", g.name, "giftSn", g.sn, "richLevel", u.richLevel, "vip", u.vip));
            }
        }
        return list;
    }

    /** A post as NetworkPost. */
    static JsonObject post(IvpServer s, ServerState.Post p, int viewer) {
        ServerState st = s.state;
        ServerState.User u = st.users.get(p.uid);
        ServerState.User me = st.users.get(viewer);
        JsonArray comments = new JsonArray();
        for (ServerState.Comment k : p.comments) {
            comments.add(comment(st, p, k));
        }
        JsonArray media = new JsonArray();
        for (String url : p.images) {
            media.add(obj("id", media.size() + 1, "url", url, "minUrl", url, "type", 1, "time", 0, "width", 0, "height", 0));
        }
        return obj("id", p.id, "userId", u.uid, "nickName", u.nickname, "avatar", u.avatar, "avatarFrameId", 0,
                "authStatus", 0, "collect", st.postFavorites.getOrDefault(viewer, Set.of()).contains(p.id) ? 1 : 0, "commentList", comments, "commentNum", p.comments.size(),
                "commentSwitch", st.postCommentsClosed.contains(p.id) ? 1 : 0, "content", p.content, "isEmcee", u.room != null ? 1 : 0,
                "isLive", u.room != null && u.room.live ? 1 : 0, "level", u.level,
                "like", p.likes.contains(viewer) ? 1 : 0, "likeList", arr(), "likeNum", p.likes.size(), "member", 0,
                "reward", p.rewards, "rewardList", rewards(st, p), "richLevel", u.richLevel,
                "roomId", u.room == null ? "" : u.room.roomId, "showAddTime", p.time, "userType", 0,
                "vaList", media, "vip", u.vip, "isFollow", me != null && me.following.contains(u.uid) ? 1 : 0);
    }
}
