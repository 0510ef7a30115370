// Stand-in for the app's server (see IvpServer): the mine tab's avatar frames (ACID 2491), room backgrounds (2497)
// horn skins (2492), guard car (2382) and a host's skills (2355), their upgrade (2356) and the sprite summon (2361).
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 2491 avatar frames by cmd: 0 the catalogue with its version (an empty list when the caller's
 * version is the current one, so it keeps its copy), 1 the caller's own frames (status 1 = worn),
 * 2 the caller wears frameId (one they own). 2382 status 1 shows the caller's guard car (the car
 * an active guard brings, beside the car in use), 0 hides it. 2497 room backgrounds by cmd: 0 the
 * catalogue with its version (empty when the caller's is current), 1 the caller's own (status 1 =
 * in use), 2 the caller puts bgSn in use, or takes it out of use when it is (result 0 done). 2492 horn skins
 * by cmd: 0 the catalogue with its version (empty when the caller's is current), 1 the caller's own (status 1 =
 * in use), 2 the caller puts skinId (one they own) in use (result 0). 2355
 * (no type) a host's skills: each skill of the catalogue at the level the host holds (0 = not yet), with
 * the gold its next level costs. 2356 type "1" upgrades the host's skillType one level, taking that
 * cost from the caller's gold (result 1 with the skill at its new level; 0 with a message when the
 * gold is short or the skill is at its top level); type "2" switches a skill the host holds on or
 * off (result 1), which 2355 gives as its status (1 = on). 2361 summons the sprite with the summon skill
 * (skillType 3, held at level 1 or more) once a day (result 1; 0 with a message); 2355 gives the
 * seconds left until the next summon as that skill's nextTime.
 */
final class MineCalls {
    private MineCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.onCmd(2491, 0, c -> {
            String version = String.valueOf(st.frameCatalog.size());
            JsonArray list = new JsonArray();
            if (!version.equals(c.str("version", ""))) {
                for (Object[] f : st.frameCatalog) {
                    list.add(obj("activationTime", 0, "activityUrl", "", "addTime", 0, "bottomVipLimit", 0,
                            "clientResourcePath", "", "common", 0, "editTime", 0, "expiryDays", 0, "frameId", f[0],
                            "frameName", f[1], "frameStatus", 1, "frameType", 0, "from", "", "fromDesc", "",
                            "fromType", 0, "iconImg", "", "id", f[0], "previewImg", "", "relateActivity", 0,
                            "webResourcePath", ""));
                }
            }
            return ok(obj("list", list, "version", version));
        });
        s.onCmd(2491, 1, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Long> f : owned(st, c.self()).entrySet()) {
                int days = f.getValue() == 0 ? 0 : PerkCalls.daysLeft(f.getValue());
                if (f.getValue() == 0 || days > 0) {
                    list.add(obj("expiryDays", days, "frameId", f.getKey(),
                            "status", st.frameInUse.getOrDefault(c.self(), 0).equals(f.getKey()) ? 1 : 0));
                }
            }
            return ok(obj("list", list));
        });
        s.onCmd(2491, 2, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            int frameId = c.integer("frameId", -1);
            Long end = owned(st, c.self()).get(frameId);
            if (end == null || end != 0 && end < System.currentTimeMillis()) {
                return fail(201, "frame not owned");
            }
            st.frameInUse.put(c.self(), frameId);
            return ok(obj("result", 1, "frameId", frameId));
        });
        s.onCmd(2497, 0, c -> {
            String version = String.valueOf(st.roomBgCatalog.size());
            JsonArray list = new JsonArray();
            if (!version.equals(c.str("version", ""))) {
                for (Object[] b : st.roomBgCatalog) {
                    list.add(obj("addTime", 0, "bgFilePath", "", "bgName", b[1], "bgSn", b[0], "bgType", 1, "bigImg", "",
                            "description", "", "from", "", "fromType", 0, "id", b[0], "mp4", "", "platform", 0,
                            "showType", 0, "smallImg", "", "status", 1, "updateTime", 0, "webImg", ""));
                }
            }
            return ok(obj("list", list, "version", version));
        });
        s.onCmd(2497, 1, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Long> b : st.roomBgs.getOrDefault(c.self(), Collections.emptyMap()).entrySet()) {
                int days = b.getValue() == 0 ? 0 : PerkCalls.daysLeft(b.getValue());
                if (b.getValue() == 0 || days > 0) {
                    list.add(obj("bgSn", b.getKey(), "expiryDays", days,
                            "status", st.roomBgInUse.getOrDefault(c.self(), 0).equals(b.getKey()) ? 1 : 0));
                }
            }
            return ok(obj("list", list));
        });
        s.onCmd(2497, 2, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            int bgSn = c.integer("bgSn", -1);
            Long end = st.roomBgs.getOrDefault(c.self(), Collections.emptyMap()).get(bgSn);
            if (end == null || end != 0 && end < System.currentTimeMillis()) {
                return fail(201, "room background not owned");
            }
            if (st.roomBgInUse.getOrDefault(c.self(), 0) == bgSn) {
                st.roomBgInUse.remove(c.self());
            } else {
                st.roomBgInUse.put(c.self(), bgSn);
            }
            return ok(obj("result", 0, "bgSn", bgSn));
        });
        s.onCmd(2492, 0, c -> {
            String version = String.valueOf(st.hornCatalog.size());
            JsonArray list = new JsonArray();
            if (!version.equals(c.str("version", ""))) {
                for (Object[] h : st.hornCatalog) {
                    list.add(obj("activationTime", 0, "activityUrl", "", "addTime", 0, "bgImg", "", "bottomVipLimit", 0,
                            "common", 0, "editTime", 0, "expiryDays", 0, "from", h[2], "fromDesc", h[2], "fromType", 0,
                            "iconImg", "", "id", h[0], "leftImg", "", "previewImg", "", "relateActivity", 0, "rightImg", "",
                            "skinId", h[0], "skinName", h[1], "skinStatus", 1));
                }
            }
            return ok(obj("list", list, "version", version));
        });
        s.onCmd(2492, 1, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Long> h : st.horns.getOrDefault(c.self(), Collections.emptyMap()).entrySet()) {
                // A skin that never ends has -1 days, which the app shows as permanent.
                int days = h.getValue() == 0 ? -1 : PerkCalls.daysLeft(h.getValue());
                if (days != 0) {
                    list.add(obj("expiryDays", days, "skinId", h.getKey(), "userId", c.self(),
                            "status", st.hornInUse.getOrDefault(c.self(), 0).equals(h.getKey()) ? 1 : 0));
                }
            }
            return ok(obj("list", list));
        });
        s.onCmd(2492, 2, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            int skinId = c.integer("skinId", -1);
            Long end = st.horns.getOrDefault(c.self(), Collections.emptyMap()).get(skinId);
            if (end == null || end != 0 && end < System.currentTimeMillis()) {
                return fail(201, "horn skin not owned");
            }
            st.hornInUse.put(c.self(), skinId);
            return ok(obj("result", 0, "skinId", skinId));
        });
        s.on(2355, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            if (c.has("type")) {
                return fail(404, "unknown skill request type " + c.str("type"));
            }
            if (me.room == null) {
                return fail(201, "skills are a host's");
            }
            Map<Integer, Integer> levels = st.skills.getOrDefault(me.uid, Collections.emptyMap());
            JsonArray list = new JsonArray();
            for (Object[] k : st.skillCatalog) {
                list.add(skill(st, k, levels.getOrDefault((Integer) k[0], 0)));
                if (st.skillsOn.getOrDefault(me.uid, Collections.emptySet()).contains((Integer) k[0])) {
                    list.get(list.size() - 1).getAsJsonObject().addProperty("status", 1);
                }
                if ((Integer) k[0] == 3) {
                    list.get(list.size() - 1).getAsJsonObject().addProperty("nextTime", summonWait(st, me.uid));
                }
            }
            return ok(obj("list", list));
        });
        s.on(2356, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            String action = c.str("type", "");
            if (!"1".equals(action) && !"2".equals(action)) {
                return fail(404, "unknown skill action type " + action);
            }
            if (me.room == null) {
                return fail(201, "skills are a host's");
            }
            int type = c.integer("skillType", -1);
            Object[] k = st.skillCatalog.stream().filter(e -> (Integer) e[0] == type).findFirst().orElse(null);
            if (k == null) {
                return fail(201, "no skill " + type);
            }
            synchronized (me) {
                Map<Integer, Integer> levels = st.skills.computeIfAbsent(me.uid, u -> new ConcurrentHashMap<>());
                int level = levels.getOrDefault(type, 0);
                if ("2".equals(action)) {
                    if (level == 0) {
                        return ok(obj("result", 0, "message", "未拥有该技能"));
                    }
                    Set<Integer> on = st.skillsOn.computeIfAbsent(me.uid, u -> ConcurrentHashMap.newKeySet());
                    if (!on.remove(type)) {
                        on.add(type);
                    }
                    return ok(obj("result", 1, "message", "", "skillGiftOneNum", 0));
                }
                long cost = nextCost(st, type, level);
                if (cost == 0) {
                    return ok(obj("result", 0, "message", "已满级"));
                }
                if (me.balance < cost) {
                    return ok(obj("result", 0, "message", "金豆不足"));
                }
                me.balance -= cost;
                levels.put(type, level + 1);
                return ok(obj("result", 1, "message", "", "nextLevelInfo", skill(st, k, level + 1), "skillGiftOneNum", 0));
            }
        });
        s.on(2361, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            if (me.room == null) {
                return fail(201, "skills are a host's");
            }
            synchronized (me) {
                if (st.skills.getOrDefault(me.uid, Collections.emptyMap()).getOrDefault(3, 0) == 0) {
                    return ok(obj("result", 0, "message", "未拥有召唤技能"));
                }
                if (summonWait(st, me.uid) > 0) {
                    return ok(obj("result", 0, "message", "今日已召唤"));
                }
                st.spriteSummoned.put(me.uid, System.currentTimeMillis());
                return ok(obj("result", 1, "message", ""));
            }
        });
        s.on(2382, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            long now = System.currentTimeMillis();
            if (me.guards.values().stream().noneMatch(end -> end > now)) {
                return fail(201, "no guard car");
            }
            boolean shown = c.integer("status", 0) == 1;
            st.guardCarShown.put(me.uid, shown);
            return ok(obj("result", 1, "status", shown ? 1 : 0));
        });
    }

    /** A skill of the catalogue at [level], with the gold its next level costs (0 at its top level). */
    static com.google.gson.JsonObject skill(ServerState st, Object[] k, int level) {
        return obj("skillType", k[0], "name", k[1], "desc", k[2], "status", 0, "level", level,
                "nextLevelMoney", nextCost(st, (Integer) k[0], level), "nextTime", 0);
    }

    static long nextCost(ServerState st, int type, int level) {
        long[] costs = st.skillLevelMoney.getOrDefault(type, new long[0]);
        return level < costs.length ? costs[level] : 0;
    }

    /** Seconds until the host may summon the sprite again (a day after the last summon; 0 = now). */
    static int summonWait(ServerState st, int uid) {
        long left = st.spriteSummoned.getOrDefault(uid, 0L) + 86_400_000L - System.currentTimeMillis();
        return left > 0 ? (int) (left / 1000) : 0;
    }

    static Map<Integer, Long> owned(ServerState st, int uid) {
        return st.frames.getOrDefault(uid, Collections.emptyMap());
    }
}
