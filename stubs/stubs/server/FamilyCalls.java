// Stand-in for the app's server (see IvpServer): families (join, leave, daily sign-in, invitations, search).
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 2142 my family, 2141 family home, 2145 detail, 2144 join, 2146 leave, 2143 daily sign-in,
 * 2151 answer an invitation (state 2 accept, 3 refuse), 2152 search. A family takes whoever asks
 * to join (no approval call in the app); the owner cannot leave.
 */
final class FamilyCalls {
    private FamilyCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2142, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            ServerState.Family f = st.families.get(me.familyId);
            return ok(obj("familyId", f == null ? 0 : f.id, "familyNum", f == null ? 0 : f.members.size(),
                    "gustFamilyIds", new JsonArray(), "hasFamily", f == null ? 0 : 1, "isEmcee", me.room != null ? 1 : 0,
                    "isFamilyGuest", 0, "userBadgeType", 0, "familyBadgeWord", f == null ? "" : f.name));
        });
        s.on(2141, c -> {
            ServerState.Family f = st.families.get(c.integer("familyId", -1));
            if (f == null) {
                return fail(201, "family not found");
            }
            int me = c.self();
            JsonArray hosts = new JsonArray();
            JsonArray vips = new JsonArray();
            for (int uid : f.members) {
                ServerState.User u = st.users.get(uid);
                if (u.room != null) {
                    hosts.add(obj("city", 0, "imgUrl", u.avatar, "isLive", u.room.live, "level", u.level,
                            "nickName", u.nickname, "roomId", u.room.roomId, "roomPeople", u.room.viewers.size(), "uid", u.uid));
                } else if (PerkCalls.vipLevel(u) > 0) {
                    vips.add(obj("avatarUrl", u.avatar, "nickName", u.nickname, "userId", u.uid));
                }
            }
            JsonArray log = new JsonArray();
            for (int i = f.log.size() - 1; i >= 0 && log.size() < 20; i--) {
                log.add(obj("log", f.log.get(i)));
            }
            return ok(obj("baseInfo", basic(f), "donateLog", log, "familyEmcees", hosts, "familyVips", vips,
                    "isFamilyMember", f.members.contains(me) ? 1 : 0,
                    "isSignedToday", f.signIns.contains(me + "@" + ServerState.today()) ? 1 : 0,
                    "rankInfo", obj("consumeRank", rank(st, f), "fightRank", rank(st, f), "popularRank", rank(st, f)),
                    "receiveFamilyEmceeInvite", f.invited.contains(me) ? 1 : 0, "receiveVipEmceeInvite", 0));
        });
        s.on(2145, c -> {
            ServerState.Family f = st.families.get(c.integer("familyId", -1));
            if (f == null) {
                return fail(201, "family not found");
            }
            JsonArray members = new JsonArray();
            for (int uid : f.members) {
                members.add(person(st.users.get(uid)));
            }
            return ok(obj("deputy", new JsonArray(), "familyDesc", f.desc, "familyGrowth", (double) f.growth,
                    "familyId", f.id, "familyImgUrl", "", "familyLevel", f.level(), "familyName", f.name,
                    "familyUpgradePercent", (int) (f.growth % 100), "members", members, "owner", person(st.users.get(f.ownerUid))));
        });
        s.on(2144, c -> join(st, c, false));
        s.on(2151, c -> {
            int state = c.integer("state", 0);
            ServerState.Family f = st.families.get(c.integer("familyId", -1));
            if (f == null || !f.invited.contains(c.self())) {
                return fail(201, "no invitation from this family");
            }
            f.invited.remove(c.self());
            return state == 2 ? join(st, c, true) : ok(obj("result", 0));
        });
        s.on(2146, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.Family f = st.families.get(c.integer("familyId", -1));
            if (me == null || f == null || me.familyId != f.id) {
                return fail(201, "not a member of this family");
            }
            if (f.ownerUid == me.uid) {
                return fail(201, "the owner cannot leave the family");
            }
            f.members.remove(me.uid);
            me.familyId = 0;
            f.log.add(me.nickname + " left the family");
            return ok(obj("result", 0));
        });
        s.on(2143, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.Family f = st.families.get(c.integer("familyId", -1));
            if (me == null || f == null || me.familyId != f.id) {
                return fail(201, "not a member of this family");
            }
            if (!f.signIns.add(me.uid + "@" + ServerState.today())) {
                return fail(201, "already signed in today");
            }
            f.growth += 10;
            f.log.add(me.nickname + " signed in");
            return ok(obj("result", 0, "familyGrowth", f.growth));
        });
        s.on(2152, c -> {
            String key = c.str("keyword", c.str("familyName", c.str("key"))).trim().toLowerCase();
            JsonArray list = new JsonArray();
            for (ServerState.Family f : st.families.values()) {
                if (!key.isEmpty() && (f.name.toLowerCase().contains(key) || String.valueOf(f.id).equals(key))) {
                    list.add(basic(f));
                }
            }
            return ok(obj("list", list));
        });
    }

    private static JsonObject join(ServerState st, Call c, boolean invited) {
        ServerState.User me = st.users.get(c.self());
        ServerState.Family f = st.families.get(c.integer("familyId", -1));
        if (me == null || f == null) {
            return fail(201, "family not found");
        }
        if (me.familyId != 0) {
            return fail(201, me.familyId == f.id ? "already in this family" : "already in another family");
        }
        f.members.add(me.uid);
        me.familyId = f.id;
        f.log.add(me.nickname + (invited ? " accepted the invitation" : " joined the family"));
        return ok(obj("result", 0));
    }

    static JsonObject basic(ServerState.Family f) {
        return obj("familyId", f.id, "familyImgUrl", "", "familyLevel", f.level(), "familyName", f.name);
    }

    private static JsonObject person(ServerState.User u) {
        return obj("avatarUrl", u.avatar, "userId", u.uid, "userNickname", u.nickname);
    }

    /** Place by growth, from 1. */
    private static int rank(ServerState st, ServerState.Family f) {
        int place = 1;
        for (ServerState.Family o : st.families.values()) {
            if (o.growth > f.growth) {
                place++;
            }
        }
        return place;
    }
}
