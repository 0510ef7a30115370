// Stand-in for the app's server (see IvpServer): the room's games (its game dialog's lists, a viewer's game request) and the roller.
package stubs.server;

import static stubs.server.Call.arr;
import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 2369: the room's single-player games (ShakeResponse's top); 2490 cmd 2: the interactive games with
 * their guide page, cmd 1: a viewer asks the room's host to play one and pays its price (10431 when
 * the balance is short). The roller (幸运转盘) at its web paths, each answering NetRollerResponse
 * (result 1, else a code): user/loadInitData the wheel's 14 prizes (a drawn one as id 0) and the
 * resets left; prize/gettime the draws to spend and the day's tasks that give one; prize/getonetime
 * takes a done task's draw (-1000 without a bound phone); prize/lottery spends a draw on one prize not
 * yet drawn, paid into the balance (-7 with no draw: position -2 while a task's draw waits, else -1;
 * -9 when the wheel is empty); user/refresh a new wheel for RESET_COINS (-8 when the balance is short).
 */
final class GameCalls {
    /** A new wheel's cost by the resets made that day, as the roller's reset dialog tells it. */
    static final int[] RESET_COINS = {2000, 4000, 8000, 16000, 32000, 64000};
    /** The coins recharged in a day that give a draw (the app shows them in units of 10,000). */
    static final long RECHARGE_FOR_DRAW = 10000;

    private GameCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2369, c -> {
            JsonArray top = new JsonArray();
            for (Object[] g : st.singleGames) {
                top.add(obj("type", g[0], "name", g[1], "icon", g[2], "url", g[3], "desc", ""));
            }
            return ok(obj("top", top, "bottom", arr()));
        });
        s.onCmd(2490, 2, c -> {
            JsonArray games = new JsonArray();
            for (ServerState.Game g : st.interactiveGames) {
                games.add(obj("gameId", g.id, "gameName", g.name, "icon", g.icon, "playNums", g.plays, "price", g.price));
            }
            return ok(obj("result", 0, "gameDescUrl", st.interactiveGameGuide, "gameList", games));
        });
        s.onCmd(2490, 1, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.Room room = st.rooms.get(c.str("roomId"));
            int gameId = c.integer("gameId", 0);
            ServerState.Game game = st.interactiveGames.stream().filter(g -> g.id == gameId).findFirst().orElse(null);
            if (me == null || room == null || game == null) {
                return ok(obj("result", 1, "msg", "no such room or game"));
            }
            if (!room.live) {
                return ok(obj("result", 1, "msg", "the host is not live"));
            }
            if (!PerkCalls.pay(me, game.price)) {
                return fail(10431, "insufficient balance");
            }
            game.plays++;
            st.gameRequests.add(new Object[] {room.roomId, me.uid, game.id, System.currentTimeMillis()});
            return ok(obj("result", 0, "msg", "sent"));
        });

        s.onPath("user/loadInitData", c -> roller(st, c, r -> reply(wheel(st, c.self(), r))));
        s.onPath("prize/gettime", c -> roller(st, c, r -> reply(draws(st, c.self(), r))));
        s.onPath("prize/getonetime", c -> roller(st, c, r -> {
            int type = c.integer("awardType", -1);
            if (st.users.get(c.self()).mobileNo.isEmpty()) {
                return answer(-1000, "bind a phone first", null, null);
            }
            if (taskStatus(st, c.self(), r, type) != 1) {
                return answer(0, "the task is not done", null, null);
            }
            r.tasksTaken.add(type);
            r.draws++;
            return reply(draws(st, c.self(), r));
        }));
        s.onPath("prize/lottery", c -> roller(st, c, r -> {
            if (r.drawn.size() >= st.rollerPrizes.size()) {
                return answer(-9, "the wheel is empty", null, null);
            }
            if (r.draws <= 0) {
                boolean waiting = taskStatus(st, c.self(), r, 0) == 1 || taskStatus(st, c.self(), r, 1) == 1;
                return answer(-7, "no draw left", waiting ? -2 : -1, null);
            }
            List<Integer> left = new ArrayList<>();
            for (int p = 1; p <= st.rollerPrizes.size(); p++) {
                if (!r.drawn.contains(p)) {
                    left.add(p);
                }
            }
            int position = left.get(ThreadLocalRandom.current().nextInt(left.size()));
            Object[] prize = st.rollerPrizes.get(position - 1);
            r.draws--;
            r.drawn.add(position);
            st.users.get(c.self()).balance += (Integer) prize[2];
            return reply(obj("giftId", prize[0], "position", position));
        }));
        s.onPath("user/refresh", c -> roller(st, c, r -> {
            ServerState.User me = st.users.get(c.self());
            if (r.resets >= RESET_COINS.length) {
                return answer(-10, "no reset left today", null, null);
            }
            if (!PerkCalls.pay(me, RESET_COINS[r.resets])) {
                return answer(-8, "insufficient balance", null, null);
            }
            r.resets++;
            r.drawn.clear();
            return reply(wheel(st, me.uid, r));
        }));
    }

    /** The caller's roller, its day's resets and tasks begun anew on a new day; -1 for an unknown caller. */
    private static JsonObject roller(ServerState st, Call c, java.util.function.Function<ServerState.Roller, JsonObject> job) {
        if (c.self() < 0) {
            return answer(-1, "not signed in", null, null);
        }
        ServerState.Roller r = st.rollers.computeIfAbsent(c.self(), k -> new ServerState.Roller());
        if (!r.day.equals(ServerState.today())) {
            r.day = ServerState.today();
            r.resets = 0;
            r.tasksTaken.clear();
        }
        return job.apply(r);
    }

    private static JsonObject reply(JsonObject data) {
        return answer(1, "success", null, data);
    }

    private static JsonObject answer(int result, String msg, Integer position, JsonObject data) {
        return obj("result", result, "msg", msg, "position", position, "data", data);
    }

    /** NetRollerInitialInfo: the prizes in the wheel's order, a drawn one as id 0. */
    private static JsonObject wheel(ServerState st, int uid, ServerState.Roller r) {
        JsonArray prizes = new JsonArray();
        for (int p = 1; p <= st.rollerPrizes.size(); p++) {
            Object[] prize = st.rollerPrizes.get(p - 1);
            prizes.add(r.drawn.contains(p) ? obj("id", 0, "name", "", "num", "")
                    : obj("id", prize[0], "name", prize[1], "num", String.valueOf(prize[2])));
        }
        return obj("getTime", r.draws, "imgPath", "", "prize", prizes, "resetTime", RESET_COINS.length - r.resets, "userId", uid);
    }

    /** NetRollerTimeInfo: the draws to spend and the day's tasks (0 signed in today, 1 recharged RECHARGE_FOR_DRAW). */
    private static JsonObject draws(ServerState st, int uid, ServerState.Roller r) {
        JsonArray tasks = new JsonArray();
        long[][] values = {{1, 1}, {recharged(st, uid), RECHARGE_FOR_DRAW}};
        for (int type = 0; type < values.length; type++) {
            tasks.add(obj("awardType", type, "completedValue", values[type][0], "id", type + 1, "nextValue", values[type][1],
                    "orderNo", type + 1, "status", taskStatus(st, uid, r, type), "userId", uid));
        }
        return obj("canOpenCount", r.draws, "list", tasks);
    }

    /** 0 not done, 1 done and its draw waiting, 2 taken. */
    private static int taskStatus(ServerState st, int uid, ServerState.Roller r, int type) {
        if (r.tasksTaken.contains(type)) {
            return 2;
        }
        return type == 0 || type == 1 && recharged(st, uid) >= RECHARGE_FOR_DRAW ? 1 : 0;
    }

    /** The coins of the user's orders paid today. */
    private static long recharged(ServerState st, int uid) {
        long since = ServerState.startOfDay();
        return st.orders.values().stream().filter(o -> o.uid == uid && o.paid && o.time >= since).mapToLong(o -> o.amount).sum();
    }
}
