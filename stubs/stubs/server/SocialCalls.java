// Stand-in for the app's server (see IvpServer): the post reward panel's gifts, the post rewards shown as messages and favourite posts (ACID 2469).
package stubs.server;

import static stubs.server.Call.arr;
import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 2469 by cmd: 11 the gifts a post can be rewarded with (all of the gift list, each shown),
 * 23 the rewards given to posts that still stand, newest first, as the post page's reward messages,
 * 24 the caller adds newsId to its favourites (flag 1) or takes it out (flag 0), 25 page pageNo of
 * pageSize of the caller's favourite posts that still stand, the last added first, 26 page pageNo of
 * pageSize of the official reward posts (ServerState.officialRewardPosts) that still stand, the last
 * rewarded first.
 */
final class SocialCalls {
    private SocialCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.onCmd(2469, 11, c -> {
            JsonArray list = new JsonArray();
            for (ServerState.Gift g : st.gifts) {
                list.add(obj("giftSn", g.sn, "giftName", g.name, "amount", g.price, "giftType", g.category,
                        "display", 1, "miniLevel", 0));
            }
            return ok(obj("list", list));
        });
        s.onCmd(2469, 23, c -> {
            JsonArray list = new JsonArray();
            for (int i = st.postRewards.size() - 1; i >= 0; i--) {
                ServerState.PostReward r = st.postRewards.get(i);
                ServerState.Post p = st.posts.get(r.postId);
                ServerState.Gift g = st.gift(r.giftSn);
                ServerState.User from = st.users.get(r.from);
                ServerState.User to = p == null ? null : st.users.get(p.uid);
                if (g != null && from != null && to != null) {
                    list.add(obj("id", r.id, "newsId", p.id, "newsUserId", to.uid, "newsUserName", to.nickname,
                            "newsUserAvatar", to.avatar, "rewardUserId", from.uid, "rewardUserName", from.nickname,
                            "rewardUserAvatar", from.avatar, "content", p.content, "giftSn", g.sn, "giftName", g.name,
                            "giftNum", r.num, "isEmcee", to.room != null ? 1 : 0));
                }
            }
            return ok(obj("result", 0, "list", list));
        });
        s.onCmd(2469, 24, c -> {
            ServerState.Post p = st.posts.get(c.num("newsId", -1));
            if (st.users.get(c.self()) == null || p == null) {
                return fail(201, "post not found");
            }
            Set<Long> mine = st.postFavorites.computeIfAbsent(c.self(), k -> new LinkedHashSet<>());
            boolean add = c.integer("flag", 1) == 1;
            if (add) {
                mine.add(p.id);
            } else {
                mine.remove(p.id);
            }
            return ok(obj("result", 0, "msg", add ? "收藏成功" : "已取消收藏", "message", ""));
        });
        s.onCmd(2469, 25, c -> {
            List<Long> ids = new ArrayList<>(st.postFavorites.getOrDefault(c.self(), Set.of()));
            Collections.reverse(ids);
            ids.removeIf(id -> !st.posts.containsKey(id));
            int size = Math.max(1, c.integer("pageSize", 20));
            int page = Math.max(1, c.integer("pageNo", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
                list.add(PostCalls.post(s, st.posts.get(ids.get(i)), c.self()));
            }
            return ok(obj("lastTime", 0, "list", list, "superUser", 0, "officialRewardList", arr(), "inviteEmceePubNews", 0));
        });
        s.onCmd(2469, 26, c -> {
            JsonArray all = officialRewards(s, c.self());
            int size = Math.max(1, c.integer("pageSize", 20));
            int page = Math.max(1, c.integer("pageNo", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                list.add(all.get(i));
            }
            return ok(obj("lastTime", 0, "list", list, "superUser", 0, "officialRewardList", arr(), "inviteEmceePubNews", 0));
        });
    }

    /** The official reward posts that still stand, the last rewarded first, as viewer sees them. */
    static JsonArray officialRewards(IvpServer s, int viewer) {
        List<Long> ids = new ArrayList<>(s.state.officialRewardPosts);
        Collections.reverse(ids);
        JsonArray list = new JsonArray();
        for (long id : new LinkedHashSet<>(ids)) {
            ServerState.Post p = s.state.posts.get(id);
            if (p != null) {
                list.add(PostCalls.post(s, p, viewer));
            }
        }
        return list;
    }
}
