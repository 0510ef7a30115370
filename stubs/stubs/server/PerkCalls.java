// Stand-in for the app's server (see IvpServer): guards, love (fan clubs), VIP and noble, badges and cars, paid from the balance.
package stubs.server;

import static stubs.server.Call.bare;
import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 2378 guard info, 2380 buy a guard (num months x 30 days), 2110 a host's guardians, 2417 join a host's love club
 * (month x 30 days), 2418 love info, 2419 love members (the week's, month's or all love), 2421 the clubs one has joined, 2422 wear (type 1) or take off (type 0)
 * a club's badge, 2455 VIP (from the paid recharges), 2199 VIP relegation
 * (kept when this month's paid recharges reach the level), 2321 noble,
 * 2322 take a new-noble task's reward,
 * 2456 owned badges, 2458 owned cars, 2459 all badges and cars, 1096 buy a car, 1097 put an owned car in use.
 * Too little balance answers 10431, the code on which the app offers a recharge.
 */
final class PerkCalls {
    static final int GUARD_PER_DAY = 100;
    static final int LOVE_PRICE = 1000;
    static final long DAY = 86_400_000L;
    static final long[] VIP_STEPS = {100, 500, 2000, 10000, 50000};
    /** Badges: id, name, what earns it. */
    static final String[][] BADGES = {{"1", "VIP", "a VIP level"}, {"2", "Love", "a love club"}, {"3", "Guard", "a guard"}};

    /** New-noble tasks, in the screen's order (recharge, gift, follow) with the ids the app claims: id, name, prize gift sn, prize count. */
    static final Object[][] NOBLE_TASKS = {{1, "Recharge any amount", 2, 3}, {2, "Send a gift", 1, 2}, {3, "Follow a host", 1, 3}};

    /** 0 open, 1 done (reward to take), 2 reward taken. */
    static int nobleStatus(ServerState.User me, int id) {
        if (me.nobleTasksTaken.contains(id)) {
            return 2;
        }
        boolean done = id == 1 ? me.recharged > 0 : id == 2 ? me.spent > 0 : !me.following.isEmpty();
        return done ? 1 : 0;
    }

    private PerkCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2378, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.User host = host(st, c);
            if (me == null || host == null) {
                return fail(201, "no such room");
            }
            return ok(obj("bronzeDeamonDay", daysLeft(me.guards.get(host.uid)), "silverDeamonDay", 0,
                    "silverDeamonVal", 0, "upgradeToGoldDeamon", 0, "records", new JsonArray(), "taskList", new JsonArray()));
        });
        s.on(2380, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.User host = host(st, c);
            int days = 30 * c.firstInt(0, "num", "months", "month");
            if (me == null || host == null || days <= 0) {
                return fail(201, "no such room or length");
            }
            if (!pay(me, (long) GUARD_PER_DAY * days)) {
                return fail(10431, "insufficient balance");
            }
            long from = Math.max(System.currentTimeMillis(), me.guards.getOrDefault(host.uid, 0L));
            me.guards.put(host.uid, from + days * DAY);
            return ok(obj("result", 1, "amount", me.balance, "days", daysLeft(me.guards.get(host.uid))));
        });
        // 2110 the host's guardians (uid = the host), longest time left first.
        s.on(2110, c -> {
            ServerState.User host = st.users.get(c.firstInt(-1, "uid", "emceeId"));
            if (host == null) {
                host = host(st, c);
            }
            if (host == null) {
                return fail(201, "no such host");
            }
            List<ServerState.User> guards = new ArrayList<>();
            for (ServerState.User u : st.users.values()) {
                if (daysLeft(u.guards.get(host.uid)) > 0) {
                    guards.add(u);
                }
            }
            int hostUid = host.uid;
            guards.sort((a, b) -> Long.compare(b.guards.get(hostUid), a.guards.get(hostUid)));
            JsonArray list = new JsonArray();
            for (ServerState.User u : guards) {
                list.add(obj("uid", u.uid, "nickname", u.nickname, "avatar", u.avatar, "richLevel", u.richLevel,
                        "vip", u.vip, "days", daysLeft(u.guards.get(hostUid))));
            }
            return ok(obj("list", list, "count", list.size()));
        });
        s.on(2417, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.User host = host(st, c);
            if (me == null || host == null) {
                return fail(201, "no such host");
            }
            int months = Math.max(1, c.integer("month", 1));
            if (!pay(me, (long) LOVE_PRICE * months)) {
                return fail(10431, "insufficient balance");
            }
            me.loves.merge(host.uid, (long) LOVE_PRICE * months, Long::sum);
            st.loveRecords.add(new long[] {me.uid, host.uid, (long) LOVE_PRICE * months, System.currentTimeMillis()});
            long from = Math.max(System.currentTimeMillis(), me.loveEnds.getOrDefault(host.uid, 0L));
            me.loveEnds.put(host.uid, from + 30 * months * DAY);
            return ok(obj("result", 0, "endTime", new java.text.SimpleDateFormat("yyyy-MM-dd")
                    .format(new java.util.Date(me.loveEnds.get(host.uid))), "message", "", "loveNum", me.loves.get(host.uid)));
        });
        s.on(2418, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.User host = host(st, c);
            if (host == null) {
                return fail(201, "no such host");
            }
            List<ServerState.User> members = loveMembers(st, host);
            long mine = me == null ? 0 : me.loves.getOrDefault(host.uid, 0L);
            // taskValue: the club's missions in the app's order (enter the room, speak in it, send a gift, share it),
            // 1 when done; the server keeps who is in the room and what was said there, no gift or share record.
            ServerState.Room r = host.room;
            boolean in = me != null && r != null && r.viewers.contains(me.uid);
            boolean spoke = in && r.chat.stream().anyMatch(m -> m[0].equals(String.valueOf(me.uid)));
            return ok(obj("loveLv", mine == 0 ? 0 : GiftCalls.levelOf(mine), "loveName", host.nickname + "'s fans",
                    "loveNum", mine, "loveRank", String.valueOf(members.indexOf(me) + 1), "memberNum", members.size(),
                    "result", 0, "taskValue", Call.arr(in ? 1 : 0, spoke ? 1 : 0, 0, 0)));
        });
        s.on(2421, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(201, "no such user");
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Long> e : me.loveEnds.entrySet()) {
                ServerState.User host = st.users.get(e.getKey());
                long n = me.loves.getOrDefault(host.uid, 0L);
                list.add(obj("nickname", host.nickname, "avatar", host.avatar, "loveName", host.nickname + "'s fans",
                        "endTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(e.getValue())),
                        "emceeId", host.uid, "isWear", me.loveWorn == host.uid ? 1 : 0, "loveNum", n,
                        "loveLv", GiftCalls.levelOf(n)));
            }
            return ok(obj("result", 0, "list", list));
        });
        s.on(2422, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.User host = host(st, c);
            if (me == null || host == null || !me.loveEnds.containsKey(host.uid)) {
                return fail(201, "not in this love club");
            }
            boolean wear = c.integer("type", 0) == 1;
            if (wear) {
                me.loveWorn = host.uid;
            } else if (me.loveWorn == host.uid) {
                me.loveWorn = 0;
            }
            return ok(obj("result", 0, "message", wear ? "worn" : "taken off"));
        });
        s.on(2419, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.User host = host(st, c);
            if (host == null) {
                return fail(201, "no such host");
            }
            // rankType 0 this week's love, 1 this month's, else all of it; pages of pageSize from pageNo 1.
            Map<Integer, Long> love = LoveFamilyCalls.memberLove(st, host, c.integer("rankType", 2));
            List<Integer> ranked = new ArrayList<>(love.keySet());
            int size = Math.max(1, c.integer("pageSize", 20));
            int from = (Math.max(1, c.integer("pageNo", 1)) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(ranked.size(), from + size); i++) {
                ServerState.User u = st.users.get(ranked.get(i));
                list.add(obj("avatar", u.avatar, "avatarFrameId", 0, "loveNum", love.get(u.uid), "nickname", u.nickname,
                        "userId", u.uid, "rank", String.valueOf(i + 1), "loveLv", GiftCalls.levelOf(u.loves.get(host.uid)),
                        "loveName", host.nickname + "'s fans", "richLevel", u.richLevel,
                        "follow", me != null && me.following.contains(u.uid) ? 1 : 0));
            }
            int place = me == null ? -1 : ranked.indexOf(me.uid);
            long mine = me == null ? 0 : love.getOrDefault(me.uid, 0L);
            // needNum: how far the caller is behind the place above (the last place when unranked).
            long above = place > 0 ? love.get(ranked.get(place - 1)) : place < 0 && !ranked.isEmpty() ? love.get(ranked.get(ranked.size() - 1)) : mine;
            return ok(obj("result", 0, "list", list, "loveInfo", me == null ? null : obj("avatar", me.avatar,
                    "loveNum", mine, "needNum", Math.max(0, above - mine), "nickname", me.nickname, "userId", me.uid,
                    "rank", String.valueOf(place + 1))));
        });
        s.on(2455, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            int level = vipLevel(me);
            long cur = level == 0 ? 0 : VIP_STEPS[level - 1];
            long next = level < VIP_STEPS.length ? VIP_STEPS[level] : cur;
            return ok(obj("currentLevelCurrency", cur, "currentRechargeAmount", me.recharged,
                    "needCurrency", Math.max(0, next - me.recharged), "nextLevelCurrency", next,
                    "nextLevelNeedCurrency", Math.max(0, next - me.recharged), "tipType", 0, "upgradeType", 0,
                    "userId", me.uid, "vipLevel", level, "flyScreenNum", level, "kickNum", level, "stampNum", level,
                    "vipExpiryTime", 0));
        });
        // 2199 VIP relegation: the VIP level is kept (saveVipSucc 1) when this month's paid recharges
        // reach its step; the server holds no pretty-number or rebate VIP.
        s.on(2199, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            int level = vipLevel(me);
            String month = new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date());
            long paid = 0;
            for (ServerState.Order o : st.orders.values()) {
                if (o.uid == me.uid && o.paid && month.equals(new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date(o.time)))) {
                    paid += o.amount;
                }
            }
            boolean kept = level == 0 || paid >= VIP_STEPS[level - 1];
            return ok(obj("saveVipSucc", kept ? 1 : 0, "vip", level, "goodnumVip", 0,
                    "rechargeRebateActivityVip", 0, "hasRechargeRebate", 0));
        });
        s.on(2321, c -> {
            ServerState.User me = st.users.get(c.self());
            java.util.Calendar end = java.util.Calendar.getInstance();
            end.set(java.util.Calendar.HOUR_OF_DAY, 23);
            end.set(java.util.Calendar.MINUTE, 59);
            end.set(java.util.Calendar.SECOND, 59);
            JsonArray tasks = new JsonArray();
            for (Object[] t : NOBLE_TASKS) {
                tasks.add(obj("taskId", t[0], "taskName", t[1], "taskDesc", "x" + t[3] + " " + st.gift((Integer) t[2]).name,
                        "imgUrl", "", "status", me == null ? 0 : nobleStatus(me, (Integer) t[0])));
            }
            return bare(obj("hasBindPhone", me != null && !me.mobileNo.isEmpty() ? 1 : 0,
                    "restTime", (int) ((end.getTimeInMillis() - System.currentTimeMillis()) / 1000), "task", tasks));
        });
        // 2322 take a done new-noble task's reward (its gift into the pack); 201 when not done or taken.
        s.on(2322, c -> {
            ServerState.User me = st.users.get(c.self());
            int id = c.integer("taskId", -1);
            for (Object[] t : NOBLE_TASKS) {
                if (me != null && (Integer) t[0] == id) {
                    if (nobleStatus(me, id) != 1) {
                        return fail(201, "task not done or reward taken");
                    }
                    me.nobleTasksTaken.add(id);
                    me.giftPack.merge((Integer) t[2], (Integer) t[3], Integer::sum);
                    return ok(new JsonObject());
                }
            }
            return fail(201, "no such task");
        });
        s.on(2456, c -> {
            ServerState.User me = st.users.get(c.self());
            JsonArray list = new JsonArray();
            if (me != null) {
                for (String[] b : BADGES) {
                    if (earned(me, b[0])) {
                        list.add(badge(b));
                    }
                }
            }
            return ok(obj("badgeInfoList", list));
        });
        s.on(2459, c -> {
            JsonArray badges = new JsonArray();
            for (String[] b : BADGES) {
                badges.add(badge(b));
            }
            JsonArray cars = new JsonArray();
            for (Object[] car : st.carCatalog) {
                cars.add(car(car, null));
            }
            return ok(obj("badgeInfoVersion", String.valueOf(BADGES.length), "badgeInfoList", badges,
                    "carInfoVersion", String.valueOf(st.carCatalog.size()), "carInfoList", cars));
        });
        s.on(2458, c -> {
            ServerState.User me = st.users.get(c.self());
            JsonArray list = new JsonArray();
            for (Object[] car : st.carCatalog) {
                if (me != null && me.cars.contains((Integer) car[0])) {
                    list.add(car(car, me));
                }
            }
            return ok(obj("ownCarInfo", list));
        });
        // 1096 buys a car of the catalogue from the balance (it joins the owned cars, not yet in use).
        s.on(1096, c -> {
            ServerState.User me = st.users.get(c.self());
            Object[] car = catalogCar(st, c.integer("carSn", -1));
            if (me == null || car == null) {
                return fail(201, "no such car");
            }
            if (me.cars.contains((Integer) car[0])) {
                return fail(201, "car already owned");
            }
            if (!pay(me, (Integer) car[2])) {
                return fail(10431, "insufficient balance");
            }
            me.cars.add((Integer) car[0]);
            return ok(obj("result", 0, "carSn", car[0], "amount", me.balance));
        });
        // 1097 puts an owned car in use.
        s.on(1097, c -> {
            ServerState.User me = st.users.get(c.self());
            int sn = c.integer("carSn", -1);
            if (me == null || catalogCar(st, sn) == null || !me.cars.contains(sn)) {
                return fail(201, "no such car owned");
            }
            me.carInUse = sn;
            return ok(obj("result", 0, "carSn", sn, "amount", me.balance));
        });
    }

    static Object[] catalogCar(ServerState st, int sn) {
        for (Object[] x : st.carCatalog) {
            if ((Integer) x[0] == sn) {
                return x;
            }
        }
        return null;
    }

    /** The host a call is about: emceeId / hostId / anchorId, else the owner of roomId. */
    static ServerState.User host(ServerState st, Call c) {
        int uid = c.firstInt(-1, "emceeId", "hostId", "anchorId", "zUserId");
        ServerState.Room r = st.room(c.str("roomId"));
        return st.users.get(uid > 0 ? uid : r == null ? -1 : r.hostUid);
    }

    static boolean pay(ServerState.User u, long cost) {
        if (u.balance < cost) {
            return false;
        }
        u.balance -= cost;
        u.spent += cost;
        u.richLevel = GiftCalls.levelOf(u.spent);
        return true;
    }

    static int daysLeft(Long end) {
        long left = end == null ? 0 : end - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + DAY - 1) / DAY);
    }

    static int vipLevel(ServerState.User u) {
        int level = 0;
        while (level < VIP_STEPS.length && u.recharged >= VIP_STEPS[level]) {
            level++;
        }
        u.vip = level;
        return level;
    }

    static List<ServerState.User> loveMembers(ServerState st, ServerState.User host) {
        List<ServerState.User> out = new ArrayList<>();
        for (ServerState.User u : st.users.values()) {
            if (u.loveEnds.getOrDefault(host.uid, 0L) > System.currentTimeMillis()) {
                out.add(u);
            }
        }
        out.sort((a, b) -> Long.compare(b.loves.get(host.uid), a.loves.get(host.uid)));
        return out;
    }

    static boolean earned(ServerState.User u, String badgeId) {
        long now = System.currentTimeMillis();
        switch (badgeId) {
            case "1":
                return vipLevel(u) > 0;
            case "2":
                return u.loveEnds.values().stream().anyMatch(t -> t > now);
            default:
                for (Map.Entry<Integer, Long> g : u.guards.entrySet()) {
                    if (g.getValue() > now) {
                        return true;
                    }
                }
                return false;
        }
    }

    static JsonObject badge(String[] b) {
        return obj("badgeId", Integer.parseInt(b[0]), "badgeName", b[1], "description", "Earned with " + b[2],
                "expiryDays", "", "icon", "", "tips", b[2], "from", b[2], "fromType", 0);
    }

    static JsonObject car(Object[] car, ServerState.User owner) {
        int sn = (Integer) car[0];
        return obj("id", sn, "carFilePath", "", "carName", car[1], "carSenderCurrency", car[2], "carSn", sn,
                "carType", 0, "categoryId", 0, "days", 0, "description", "", "icon", "", "isLock", 0,
                "isUse", owner != null && owner.carInUse == sn ? 1 : 0, "platform", 0, "tips", "", "typeLevel", 0,
                "canGain", 1, "limitVip", 0, "from", "", "fromType", 0, "showType", 0, "expiryDays", 0);
    }
}
