// Stand-in for the app's server (see IvpServer): the room's mission panel (daily missions, live activities, the fire mission).
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * 2371 the daily missions, each from what the caller did: followed a host, gave a gift today, spoke
 * in a room's public chat, watched a room (the minutes the fire mission's report, 2464 cmd 4, counts).
 * 2372 claims a done daily mission's coins, once a day (result 1; 0 with the reason); 2367 the spirit
 * missions' claim: the server holds none. 2460/2461 the room activities: the server holds none.
 * 2464 the fire mission of a room, by cmd: 1 the page (the wood each mission earned today in the room,
 * less what was given: 1 per GIFT_WOOD_COINS coins of gifts to the host, 1 per public chat line, 1 per
 * private message to the host, 1 per minute watched, each but gifts up to its step; the room's fire
 * value, the caller's rank in it, the boxes), 2 takes an unlocked box once, 3 gives wood (module 1 gift,
 * 2 public chat, 3 private chat, 4 watching) to the room's fire, 4 counts a minute watched, 5 the host
 * takes wood for the room or not (type 1 on), 6 what each box holds.
 */
final class MissionCalls {
    /** Daily missions: id, name, guideId (3 follow, 2 gift panel), need, prize coins. */
    static final int[][] DAILY = {{1, 3, 1, 10}, {2, 2, 1, 20}, {3, 0, 3, 10}, {4, 0, 5, 10}};
    static final String[] DAILY_NAMES = {"关注主播", "送出礼物", "公聊发言", "观看直播(分钟)"};
    static final int GIFT_WOOD_COINS = 10;
    /** The steps of public chat, private chat and watching (modules 2..4). */
    static final int[] STEPS = {0, 0, 10, 5, 30};
    /** The boxes: no, boxId, the fire value that unlocks it, the gift it holds (sn, count). */
    static final int[][] BOXES = {{1, 104, 100, 1, 5}, {2, 105, 500, 2, 5}, {3, 106, 1000, 3, 5}};

    private MissionCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2371, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            JsonArray list = new JsonArray();
            for (int i = 0; i < DAILY.length; i++) {
                int[] m = DAILY[i];
                int done = Math.min(progress(st, me, m[0]), m[2]);
                int status = claimed(st, me).contains(m[0]) ? 2 : done >= m[2] ? 1 : 0;
                list.add(obj("id", m[0], "name", DAILY_NAMES[i], "prize", m[3] + "金币", "process", done + "/" + m[2],
                        "status", status, "icon", "", "guideId", m[1], "guideName", "去完成", "guideMessage", "",
                        "guideUrl", "", "newerTaskFlag", 0, "descInfo", "", "valueInfo", "", "giftSn", m[1] == 2 ? 1 : 0,
                        "luckyGift", 0, "rechargeTotal", 0, "needNum", m[2]));
            }
            return ok(obj("list", list));
        });
        s.on(2372, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            for (int i = 0; i < DAILY.length; i++) {
                int[] m = DAILY[i];
                if (m[0] != c.integer("taskId", -1)) {
                    continue;
                }
                if (claimed(st, me).contains(m[0])) {
                    return ok(obj("result", 0, "message", "今天已领取"));
                }
                if (progress(st, me, m[0]) < m[2]) {
                    return ok(obj("result", 0, "message", "任务未完成"));
                }
                claimed(st, me).add(m[0]);
                me.balance += m[3];
                return ok(obj("result", 1, "message", "领取成功，获得" + m[3] + "金币"));
            }
            return ok(obj("result", 0, "message", "任务不存在"));
        });
        s.on(2367, c -> ok(obj("result", 0, "message", "任务不存在")));
        s.on(2460, c -> ok(obj("commonList", new JsonArray(), "limitedList", new JsonArray())));
        s.on(2461, c -> ok(obj("commonList", new JsonArray(), "limitedList", new JsonArray())));

        s.onCmd(2464, 1, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.Room r = st.room(c.str("roomId"));
            if (me == null || r == null) {
                return fail(201, "room not found");
            }
            long[] given = given(st, r, me);
            JsonObject page = page(st, r, me);
            int giftWood = earned(st, r, me, 1);
            page.add("gift", obj("num", giftWood - given[1], "status", giftWood > given[1] ? 1 : 0, "topLimit", 0,
                    "total", given[1]));
            page.add("pub", mission(st, r, me, 2));
            page.add("pri", mission(st, r, me, 3));
            page.add("online", mission(st, r, me, 4));
            page.addProperty("collect", st.fireHostOff.contains(r.roomId) ? 0 : 1);
            return ok(page);
        });
        s.onCmd(2464, 2, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.Room r = st.room(c.str("roomId"));
            int no = c.integer("no", -1);
            if (me == null || r == null || no < 1 || no > BOXES.length) {
                return ok(obj("result", 0));
            }
            int status = boxStatus(st, r, me, BOXES[no - 1]);
            if (status != 1) {
                return ok(obj("result", status == 2 ? 2 : 0));
            }
            st.fireBoxesTaken.computeIfAbsent(key(r, me), k -> new LinkedHashSet<>()).add(no);
            me.giftPack.merge(BOXES[no - 1][3], BOXES[no - 1][4], Integer::sum);
            return ok(obj("result", 1));
        });
        s.onCmd(2464, 3, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.Room r = st.room(c.str("roomId"));
            int module = c.integer("module", 0);
            int num = c.integer("num", 0);
            if (me == null || r == null || module < 1 || module > 4 || num <= 0) {
                return ok(obj("result", 0));
            }
            long[] given = given(st, r, me);
            if (earned(st, r, me, module) - given[module] < num) {
                return ok(obj("result", 0));
            }
            List<Integer> before = new ArrayList<>();
            for (int[] b : BOXES) {
                before.add(boxStatus(st, r, me, b));
            }
            given[module] += num;
            st.fireValues.computeIfAbsent(r.roomId, k -> new HashMap<>()).merge(me.uid, (long) num, Long::sum);
            JsonArray gained = new JsonArray();
            for (int i = 0; i < BOXES.length; i++) {
                int status = boxStatus(st, r, me, BOXES[i]);
                if (status != before.get(i)) {
                    gained.add(obj("no", BOXES[i][0], "status", status));
                }
            }
            JsonObject page = page(st, r, me);
            page.addProperty("result", 1);
            page.addProperty("amount", num);
            page.add("gainBoxList", gained);
            return ok(page);
        });
        s.onCmd(2464, 4, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.Room r = st.room(c.str("roomId"));
            if (me == null || r == null) {
                return ok(obj("result", 0));
            }
            st.watchMinutes.merge(ServerState.today() + ":" + key(r, me), 1, Integer::sum);
            JsonObject m = mission(st, r, me, 4);
            m.addProperty("result", 1);
            return ok(m);
        });
        s.onCmd(2464, 5, c -> {
            ServerState.Room r = st.room(c.str("roomId"));
            if (r == null || r.hostUid != c.self()) {
                return ok(obj("result", 0));
            }
            if (c.integer("type", 0) == 1) {
                st.fireHostOff.remove(r.roomId);
            } else {
                st.fireHostOff.add(r.roomId);
            }
            return ok(obj("result", 1));
        });
        s.onCmd(2464, 6, c -> {
            JsonArray boxes = new JsonArray();
            for (int[] b : BOXES) {
                ServerState.Gift g = st.gift(b[3]);
                boxes.add(obj("boxId", b[1], "boxImg", "", "list",
                        Call.arr(obj("sn", g.sn, "type", 2, "num", b[4], "name", g.name))));
            }
            return ok(obj("boxList", boxes));
        });
    }

    /** How far the caller got with a daily mission today. */
    static int progress(ServerState st, ServerState.User me, int id) {
        switch (id) {
            case 1:
                return me.following.size();
            case 2: {
                int n = 0;
                for (ServerState.GiftRecord g : st.giftRecords) {
                    n += g.from == me.uid && g.time >= ServerState.startOfDay() ? g.num : 0;
                }
                return n;
            }
            case 3: {
                int n = 0;
                for (ServerState.Room r : st.rooms.values()) {
                    n += chatLines(r, me);
                }
                return n;
            }
            default: {
                int n = 0;
                for (ServerState.Room r : st.rooms.values()) {
                    n += st.watchMinutes.getOrDefault(ServerState.today() + ":" + key(r, me), 0);
                }
                return n;
            }
        }
    }

    static java.util.Set<Integer> claimed(ServerState st, ServerState.User me) {
        return st.dailyMissionsClaimed.computeIfAbsent(ServerState.today() + ":" + me.uid, k -> new LinkedHashSet<>());
    }

    /** The wood the caller earned today in the room for a module (1 gift, 2 public, 3 private, 4 watching). */
    static int earned(ServerState st, ServerState.Room r, ServerState.User me, int module) {
        long n = 0;
        switch (module) {
            case 1:
                for (ServerState.GiftRecord g : st.giftRecords) {
                    n += g.from == me.uid && g.to == r.hostUid && g.time >= ServerState.startOfDay() ? g.value : 0;
                }
                return (int) (n / GIFT_WOOD_COINS);
            case 2:
                n = chatLines(r, me);
                break;
            case 3:
                for (ServerState.Message m : st.messages) {
                    n += m.from == me.uid && m.to == r.hostUid && m.time >= ServerState.startOfDay() ? 1 : 0;
                }
                break;
            default:
                n = st.watchMinutes.getOrDefault(ServerState.today() + ":" + key(r, me), 0);
        }
        return (int) Math.min(n, STEPS[module]);
    }

    static JsonObject mission(ServerState st, ServerState.Room r, ServerState.User me, int module) {
        int reach = earned(st, r, me, module);
        long available = reach - given(st, r, me)[module];
        return obj("num", available, "reach", reach, "status", available > 0 ? 1 : 0, "step", STEPS[module],
                "topLimit", reach >= STEPS[module] ? 1 : 0, "total", given(st, r, me)[module]);
    }

    /** The room's fire: its value, level and title, the caller's rank among the givers, the boxes. */
    static JsonObject page(ServerState st, ServerState.Room r, ServerState.User me) {
        Map<Integer, Long> values = st.fireValues.getOrDefault(r.roomId, new HashMap<>());
        long total = 0;
        for (long v : values.values()) {
            total += v;
        }
        long mine = values.getOrDefault(me.uid, 0L);
        int rank = 0;
        if (mine > 0) {
            rank = 1;
            for (long v : values.values()) {
                rank += v > mine ? 1 : 0;
            }
        }
        int level = 0;
        JsonArray boxes = new JsonArray();
        for (int[] b : BOXES) {
            level += total >= b[2] ? 1 : 0;
            boxes.add(obj("boxId", b[1], "boxNum", 1, "chatId", 0, "chatIdDays", 0, "chatImg", "", "chatPreviewImg", "",
                    "img", "", "no", b[0], "status", boxStatus(st, r, me, b)));
        }
        return obj("boxList", boxes, "fireRank", level, "rank", rank == 0 ? "未上榜" : String.valueOf(rank),
                "title", "火力Lv." + level, "total", total);
    }

    /** 0 locked, 1 unlocked and not taken by the caller, 2 taken. */
    static int boxStatus(ServerState st, ServerState.Room r, ServerState.User me, int[] box) {
        if (st.fireBoxesTaken.getOrDefault(key(r, me), new LinkedHashSet<>()).contains(box[0])) {
            return 2;
        }
        long total = 0;
        for (long v : st.fireValues.getOrDefault(r.roomId, new HashMap<>()).values()) {
            total += v;
        }
        return total >= box[2] ? 1 : 0;
    }

    /** The wood the caller gave today in the room, by module (index 1..4). */
    static long[] given(ServerState st, ServerState.Room r, ServerState.User me) {
        return st.fireWoodGiven.computeIfAbsent(ServerState.today() + ":" + key(r, me), k -> new long[5]);
    }

    static int chatLines(ServerState.Room r, ServerState.User me) {
        int n = 0;
        for (String[] line : r.chat) {
            n += line[0].equals(String.valueOf(me.uid)) ? 1 : 0;
        }
        return n;
    }

    static String key(ServerState.Room r, ServerState.User me) {
        return r.roomId + ":" + me.uid;
    }
}
