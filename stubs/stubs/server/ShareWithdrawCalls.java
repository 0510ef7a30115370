// Stand-in for the app's server (see IvpServer): a user's share rewards and their withdrawals.
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.List;

/**
 * 2398 the caller's share rewards (ServerState.shareRewards: how many the caller invited and the
 * yuan held; none at start, and no job here grants any) with their withdrawals, newest first;
 * 2397 withdraws a whole amount of yuan from them (one 1-yuan withdrawal a user).
 */
final class ShareWithdrawCalls {
    private ShareWithdrawCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2398, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            int[] reward = st.shareRewards.getOrDefault(me.uid, new int[2]);
            JsonArray list = new JsonArray();
            for (long[] w : st.shareWithdrawals.getOrDefault(me.uid, List.of())) {
                list.add(obj("addTime", PayScreenCalls.time(w[0]), "depositNum", w[1]));
            }
            return ok(obj("totalNum", reward[0], "curAmount", reward[1], "list", list));
        });
        s.on(2397, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            int amount = c.integer("amount", 0);
            synchronized (st) {
                int[] reward = st.shareRewards.getOrDefault(me.uid, new int[2]);
                List<long[]> done = st.shareWithdrawals.computeIfAbsent(me.uid, k -> new ArrayList<>());
                if (amount <= 0 || reward[1] < amount) {
                    return fail(501, "余额不足");
                }
                if (amount == 1 && done.stream().anyMatch(w -> w[1] == 1)) {
                    return fail(502, "一元提现，每人仅限1次！");
                }
                st.shareRewards.put(me.uid, new int[] {reward[0], reward[1] - amount});
                done.add(0, new long[] {System.currentTimeMillis(), amount});
            }
            return ok(obj());
        });
    }
}
