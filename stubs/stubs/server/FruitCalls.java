// Stand-in for the fruit game's own server (host 9008; a game server, not rebuilt): its room and rounds, answered from state.
package stubs.server;

import static stubs.server.Call.arr;
import static stubs.server.Call.bare;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The fruit game (IvpFruit3Activity; the first one, IvpFruitActivity, in FIRST_ROOM, host 9002, plays the same
 * rounds): 1004 for its room (FRUIT_ROOM) answers the room the screen reads
 * (the other rooms go on to LiveCalls); its web paths, each answering {result, msg, data} (result 1 when
 * done), go to the game when the call names FRUIT_ROOM or carries "hostId" 9008 (the roller's keep theirs).
 * Rounds run from the game's first call: BET_SECONDS of betting, SPIN_SECONDS of the wheel, IDLE_SECONDS idle.
 * user/loadInitData the round (status 1 betting, 2 spinning, 4 idle, with the seconds left), the config
 * {betting, spin} seconds, the last 12 results and the caller's bets; userBet/bet takes betCoin conch from the
 * caller for fruit betId 1..6 (-7 outside the betting window, -8 when the conch is short); user/getPrize
 * the round's stop cell, paying a fruit bet won as that fruit's gifts (its coins, ODDS times the bet) into
 * the caller's fruit store; user/syncStatus the seconds until the next betting window; user/giftExchange
 * turns nums of a stored fruit into conch. 2385 the caller's coins, conch and fruit store (1100 the same for the
 * first game: gifts and virtualCurrency, its conch).
 */
final class FruitCalls {
    static final String FRUIT_ROOM = "9008-13-2d0bbf32c31474998088d8b673780430";
    static final int HOST = 9008;
    /** The first fruit game's room and host (IvpFruitActivity, game type 2): the same game, its rounds shared. */
    static final String FIRST_ROOM = "9002-5-7a6eebe372d7b89d118556ee2e46c0d3";
    static final int FIRST_HOST = 9002;
    /** A round: betting, the wheel spinning, then idle until the next betting window. */
    static final int BET_SECONDS = 15;
    static final int SPIN_SECONDS = 10;
    static final int IDLE_SECONDS = 10;
    /** A fruit's cells on the 18-cell wheel (1-based, as the server numbers them), by betId 1..6. */
    static final int[] FRUIT_CELLS = {1, 4, 6, 10, 13, 16};
    static final int ODDS = 2;
    /** A won fruit's gift value in conch (giftId = 100 + betId). */
    static final int GIFT_VALUE = 1000;

    /** The game's chat server (RTMP) is not here: its address is a port nothing listens on. */
    static final String NO_CHAT = "rtmp://127.0.0.1:0/chat";

    /** When the first round began: at the game's first call. */
    private long start = -1;
    /** Round number -> betId -> uid -> conch bet. */
    private final Map<Long, Map<Integer, Map<Integer, Long>>> bets = new HashMap<>();
    /** Round number -> stop cell. */
    private final Map<Long, Integer> stops = new HashMap<>();
    /** uid -> giftId -> count: the fruit gifts won and not exchanged (the state's fruitStores). */
    private final Map<Integer, Map<Integer, Integer>> stores;

    private FruitCalls(ServerState st) {
        stores = st.fruitStores;
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        FruitCalls g = new FruitCalls(st);
        IvpServer.Handler enter = s.handler(1004);
        s.on(1004, c -> FRUIT_ROOM.equals(c.str("roomId")) || FIRST_ROOM.equals(c.str("roomId")) ? g.enter(st, c)
                : enter.handle(c));
        g.path(s, "user/loadInitData", c -> g.init(c));
        g.path(s, "userBet/bet", c -> g.bet(st, c));
        g.path(s, "user/getPrize", c -> g.prize(c));
        g.path(s, "user/syncStatus", c -> {
            long e = g.elapsed() % g.period();
            return answer(1, obj("waitingTime", e < BET_SECONDS ? 0 : g.period() - e,
                    "serialId", serial(e < BET_SECONDS ? g.round() : g.round() + 1)));
        });
        g.path(s, "user/giftExchange", c -> {
            ServerState.User me = st.users.get(c.self());
            Map<Integer, Integer> store = g.stores.getOrDefault(c.self(), new HashMap<>());
            int giftId = c.integer("giftId", 0);
            int nums = c.integer("nums", 0);
            if (me == null || nums <= 0 || store.getOrDefault(giftId, 0) < nums) {
                return answer(-1, null);
            }
            store.merge(giftId, -nums, Integer::sum);
            me.conch += (long) nums * GIFT_VALUE;
            return answer(1, obj("conchAmount", me.conch));
        });
        s.on(2385, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return Call.fail(401, "not logged in");
            }
            JsonArray list = new JsonArray();
            g.stores.getOrDefault(me.uid, new HashMap<>()).forEach((id, n) ->
                    list.add(obj("giftSn", String.valueOf(id), "giftName", fruitName(id - 100), "giftNum", n)));
            return ok(obj("amount", me.balance, "conchAmount", me.conch, "list", list));
        });
        // The first fruit game's store: each fruit gift held with its conch price, and the caller's conch.
        s.on(1100, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return Call.fail(401, "not logged in");
            }
            JsonArray gifts = new JsonArray();
            g.stores.getOrDefault(me.uid, new HashMap<>()).forEach((id, n) ->
                    gifts.add(obj("gift_sn", id, "gift_num", n, "price", GIFT_VALUE)));
            return ok(obj("gifts", gifts, "virtualCurrency", me.conch));
        });
    }

    /** A game path: the fruit room's calls come here, the others to what was there (the roller's). */
    private void path(IvpServer s, String name, IvpServer.Handler h) {
        IvpServer.Handler before = s.pathHandler(name);
        s.onPath(name, c -> FRUIT_ROOM.equals(c.str("roomId")) || FIRST_ROOM.equals(c.str("roomId"))
                || c.integer("hostId", 0) == HOST || c.integer("hostId", 0) == FIRST_HOST || before == null
                ? h.handle(c) : before.handle(c));
    }

    /**
     * The room as the screen reads it; a guest (no session) watches as uid -1 with no key. The first
     * game keeps amount as the balance its 1033 tells (its conch), so the two agree whichever comes last.
     */
    private JsonObject enter(ServerState st, Call c) {
        ServerState.User me = st.users.get(c.self());
        String nick = me == null ? "" : me.nickname;
        JsonObject userMsg = obj("msg", nick, "userBadgeIds", "");
        boolean first = FIRST_ROOM.equals(c.str("roomId"));
        return ok(obj("roomId", first ? FIRST_ROOM : FRUIT_ROOM, "hostId", first ? FIRST_HOST : HOST, "zNickName", "Fruit", "zLevel", 0, "uid", c.self(),
                "nickName", nick, "userMsg", userMsg.toString(), "verifyCode", "", "fmsUrl", "",
                "messageFmsUrl", NO_CHAT, "userSecretKey", me == null ? "" : me.loginToken,
                "richLevel", me == null ? 0 : me.richLevel, "vip", me == null ? 0 : me.vip,
                "amount", me == null ? 0 : first ? me.conch : me.balance, "privNotice", "", "carPngFilePath", "", "carSwfFilePath", ""));
    }

    private JsonObject init(Call c) {
        long round = round();
        long e = elapsed() % period();
        int status = e < BET_SECONDS ? 1 : e < BET_SECONDS + SPIN_SECONDS ? 2 : 4;
        long left = status == 1 ? BET_SECONDS - e : status == 2 ? BET_SECONDS + SPIN_SECONDS - e : period() - e;
        // The screen's countdown adds config[0] to the idle seconds left and bets in its last 15.
        return answer(1, obj("serialId", serial(round), "config", arr(BET_SECONDS, SPIN_SECONDS), "vipLimit", 0,
                "currentStatus", status, "remainingTime", left, "isFirst", bets.isEmpty() ? 1 : 0,
                "historyLotteryInfo", history(round - 1), "bet", myBets(round, c.self())));
    }

    private JsonObject bet(ServerState st, Call c) {
        ServerState.User me = st.users.get(c.self());
        int betId = c.integer("betId", 0);
        long coin = c.num("betCoin", 0);
        if (me == null || betId < 1 || betId > FRUIT_CELLS.length || coin <= 0) {
            return answer(-13, null);
        }
        if (elapsed() % period() >= BET_SECONDS) {
            return answer(-7, null);
        }
        if (me.conch < coin) {
            return answer(-8, null);
        }
        me.conch -= coin;
        long round = round();
        bets.computeIfAbsent(round, r -> new LinkedHashMap<>()).computeIfAbsent(betId, b -> new HashMap<>())
                .merge(me.uid, coin, Long::sum);
        return answer(1, obj("bet", myBets(round, me.uid)));
    }

    private JsonObject prize(Call c) {
        long round = elapsed() % period() < BET_SECONDS ? round() - 1 : round();
        int cell = stop(round);
        JsonObject data = obj("prize", obj("cell", arr(cell)), "historyLotteryInfo", history(round));
        int fruit = fruitOf(cell);
        long won = bets.getOrDefault(round, new HashMap<>()).getOrDefault(fruit, new HashMap<>())
                .getOrDefault(c.self(), 0L) * ODDS;
        // Paid once: the bet is spent when its gifts go to the store.
        if (won > 0 && bets.get(round).get(fruit).remove(c.self()) != null) {
            int nums = (int) Math.max(1, won / GIFT_VALUE);
            stores.computeIfAbsent(c.self(), u -> new LinkedHashMap<>()).merge(100 + fruit, nums, Integer::sum);
            data.add("gifts", obj("items", arr(obj("giftId", 100 + fruit, "nums", nums)), "cost", won));
        }
        return answer(1, data);
    }

    private JsonArray myBets(long round, int uid) {
        JsonArray list = new JsonArray();
        bets.getOrDefault(round, new HashMap<>()).forEach((betId, byUser) -> {
            if (byUser.containsKey(uid)) {
                list.add(obj("betId", betId, "coin", byUser.get(uid)));
            }
        });
        return list;
    }

    /** The twelve results up to the round, the last one last. */
    private JsonArray history(long last) {
        JsonArray list = new JsonArray();
        for (long r = last - 11; r <= last; r++) {
            list.add(obj("fruitId", fruitOf(stop(r)), "luck", 0));
        }
        return list;
    }

    /** The round's stop cell, drawn once. */
    private int stop(long round) {
        return stops.computeIfAbsent(round, r -> 1 + ThreadLocalRandom.current().nextInt(18));
    }

    /** The fruit (betId) of a cell, 0 for a cell that holds none. */
    private static int fruitOf(int cell) {
        for (int i = 0; i < FRUIT_CELLS.length; i++) {
            if (FRUIT_CELLS[i] == cell) {
                return i + 1;
            }
        }
        return 0;
    }

    private static String fruitName(int betId) {
        String[] names = {"苹果", "葡萄", "橙子", "草莓", "菠萝", "香蕉"};
        return betId >= 1 && betId <= names.length ? names[betId - 1] : "";
    }

    private long elapsed() {
        if (start < 0) {
            start = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - start) / 1000;
    }

    private long period() {
        return BET_SECONDS + SPIN_SECONDS + IDLE_SECONDS;
    }

    private long round() {
        return elapsed() / period();
    }

    /** The screen shows what follows the first six characters. */
    private static String serial(long round) {
        return "FRUIT-" + (round + 1);
    }

    private static JsonObject answer(int result, JsonObject data) {
        JsonObject o = bare(obj("result", result, "msg", result == 1 ? "OK" : "refused"));
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }
}
