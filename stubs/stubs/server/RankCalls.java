// Stand-in for the app's server, which can't be had: the room's fire rank and the family ranks, worked out from the gifts and sign-ins the server keeps.
package stubs.server;

import static stubs.server.Call.arr;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 2466: a host's fan (fire) rank by hour, day, week and month, from the gifts given to that host; 2140: the family ranks. */
final class RankCalls {

    private RankCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        // 2466 fire rank (emceeId): the users by the gift value they gave the host in each period,
        // and the host's place among all hosts by value received in it (the honor line; none when unplaced).
        s.on(2466, c -> {
            int host = c.firstInt(0, "emceeId", "hostId");
            long now = System.currentTimeMillis();
            long hour = 3_600_000L;
            JsonObject out = obj("activityBadges", arr(), "emceeBadges", obj(), "hourTemplate", "", "dayTemplate", "",
                    "weekTemplate", "", "monthTemplate", "");
            String[] periods = {"hour", "day", "week", "month"};
            long[] spans = {hour, 24 * hour, 7 * 24 * hour, 30 * 24 * hour};
            for (int i = 0; i < periods.length; i++) {
                long since = now - spans[i];
                out.add(periods[i] + "Rank", fans(st, c.self(), host, since));
                JsonArray place = new JsonArray();
                List<long[]> hosts = st.rank(true, since);
                for (int p = 0; p < hosts.size(); p++) {
                    if (hosts.get(p)[0] == host) {
                        place.add(p + 1);
                    }
                }
                out.add(periods[i] + "Data", place);
            }
            return ok(out);
        });
        // 2140 family ranks: each family by its members' gift value received (popular), given
        // (consume) and its sign-ins (fight), in the last day, 7 days and 30 days.
        s.on(2140, c -> {
            long now = System.currentTimeMillis();
            long day = 86_400_000L;
            JsonObject out = new JsonObject();
            String[] kinds = {"popular", "consume", "fight"};
            for (int k = 0; k < kinds.length; k++) {
                out.add(kinds[k], obj("day", families(st, k, now - day), "week", families(st, k, now - 7 * day),
                        "month", families(st, k, now - 30 * day)));
            }
            return ok(out);
        });
    }

    /** The families by score since the time (NetFamilyRankItem), highest first; kind 0 popular, 1 consume, 2 fight. */
    static JsonArray families(ServerState st, int kind, long since) {
        String firstDay = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(since + 86_400_000L));
        List<long[]> scores = new java.util.ArrayList<>();
        for (ServerState.Family f : st.families.values()) {
            long score = 0;
            if (kind == 2) {
                for (String signIn : f.signIns) {
                    score += signIn.substring(signIn.indexOf('@') + 1).compareTo(firstDay) >= 0 ? 1 : 0;
                }
            } else {
                for (ServerState.GiftRecord r : st.giftRecords) {
                    score += r.time >= since && f.members.contains(kind == 0 ? r.to : r.from) ? r.value : 0;
                }
            }
            scores.add(new long[] {f.id, score});
        }
        scores.sort((x, y) -> Long.compare(y[1], x[1]));
        JsonArray a = new JsonArray();
        for (long[] row : scores) {
            ServerState.Family f = st.families.get((int) row[0]);
            a.add(obj("familyId", f.id, "familyName", f.name, "familyImgUrl", "", "familyLevel", f.level(), "score", row[1]));
        }
        return a;
    }

    /** The users who gave the host gifts since the time, highest value first (NetworkDalsaVoBean). */
    static JsonArray fans(ServerState st, int caller, int host, long since) {
        Map<Integer, Long> given = new LinkedHashMap<>();
        for (ServerState.GiftRecord r : st.giftRecords) {
            if (r.to == host && r.time >= since) {
                given.merge(r.from, r.value, Long::sum);
            }
        }
        JsonArray a = new JsonArray();
        given.entrySet().stream().sorted((x, y) -> Long.compare(y.getValue(), x.getValue())).forEach(e -> {
            ServerState.User u = st.users.get(e.getKey());
            ServerState.User me = st.users.get(caller);
            a.add(obj("userId", u.uid, "nickName", u.nickname, "avatar", u.avatar, "avatarFrameId", 0,
                    "follow", me != null && me.following.contains(u.uid) ? 1 : 0, "goodnum", u.goodnum,
                    "level", u.richLevel, "score", e.getValue(), "vip", u.vip));
        });
        return a;
    }
}
