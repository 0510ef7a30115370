// Stand-in for the app's server (see IvpServer): the main page's lists, rooms, search and ranks.
package stubs.server;

import static stubs.server.Call.arr;
import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Live room lists (paged), the followed and watched lists, room data, search, the gift ranks and week stars. */
final class LiveCalls {
    static final int PAGE = 20;

    private LiveCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        // 2337/2338 live list: rooms live first, then the rest, paged by pageNum (from 1).
        IvpServer.Handler liveList = c -> {
            List<ServerState.Room> rooms = sortedRooms(st, -1);
            int page = Math.max(1, c.integer("pageNum", 1));
            JsonArray hosts = new JsonArray();
            for (ServerState.Room r : page(rooms, page)) {
                hosts.add(host(s, r));
            }
            JsonArray banners = new JsonArray();
            if (page == 1) {
                // The banner row shows the busiest live room (type 2 = a host banner).
                for (ServerState.Room r : rooms) {
                    if (r.live) {
                        banners.add(obj("type", 2, "businessImgUrl", "", "emcee", host(s, r)));
                        break;
                    }
                }
            }
            return ok(obj("emceeList", hosts, "banner", banners, "hasNextPage", page * PAGE < rooms.size()));
        };
        s.on(2337, liveList);
        s.on(2338, liveList);
        // 2339/2340 one category's rooms (category = type).
        IvpServer.Handler category = c -> {
            List<ServerState.Room> rooms = sortedRooms(st, c.integer("type", c.integer("category", -1)));
            int page = Math.max(1, c.integer("pageNum", 1));
            JsonArray hosts = new JsonArray();
            for (ServerState.Room r : page(rooms, page)) {
                hosts.add(host(s, r));
            }
            return ok(obj("emceeList", hosts, "hasNextPage", page * PAGE < rooms.size()));
        };
        s.on(2339, category);
        s.on(2340, category);
        // 2345 rooms to recommend when the one asked for is off air: the live ones.
        s.on(2345, c -> {
            JsonArray list = new JsonArray();
            for (ServerState.Room r : sortedRooms(st, -1)) {
                if (r.live && !r.roomId.equals(c.str("roomId"))) {
                    JsonObject h = host(s, r);
                    h.addProperty("uid", r.hostUid);
                    h.addProperty("isSenderOfMic", 0);
                    h.addProperty("gameStreamId", "");
                    h.add("leftBottomTagTxt", obj("text", "", "color", ""));
                    h.add("leftTopTagUrlList", arr());
                    h.addProperty("rightBottomTagUrl", "");
                    list.add(h);
                }
            }
            return ok(obj("emceeList", list));
        });
        // 2341 the hosts the caller follows; 2342 the rooms the caller watched.
        s.on(2341, c -> {
            ServerState.User me = st.users.get(c.self());
            JsonArray list = new JsonArray();
            int live = 0;
            if (me != null) {
                for (int uid : me.following) {
                    ServerState.User h = st.users.get(uid);
                    if (h != null && h.room != null) {
                        list.add(personal(s, h.room));
                        live += h.room.live ? 1 : 0;
                    }
                }
            }
            return ok(obj("allAmount", list.size(), "isLiveAmount", live, "hasNextPage", false,
                    "emceeList", list, "rcmdEmceeList", list.size() == 0 ? recommended(s) : arr()));
        });
        s.on(2342, c -> {
            ServerState.User me = st.users.get(c.self());
            JsonArray list = new JsonArray();
            if (me != null) {
                for (int i = me.watched.size() - 1; i >= 0; i--) {
                    ServerState.Room r = st.room(me.watched.get(i));
                    if (r != null) {
                        list.add(personal(s, r));
                    }
                }
            }
            return ok(obj("emceeList", list, "rcmdEmceeList", list.size() == 0 ? recommended(s) : arr()));
        });
        // 1004 room data: entering a room (adds the caller to its viewers and to their history). The
        // host is hostId/zNickName/zLevel; uid, nickName, level, richLevel and vip are the caller's own (the
        // room keeps them as the user's); userSecretKey is what its socket sends as imToken.
        s.on(1004, c -> {
            ServerState.Room r = st.room(c.str("roomId"));
            if (r == null) {
                return fail(201, "room not found");
            }
            ServerState.User host = st.users.get(r.hostUid);
            ServerState.User me = st.users.get(c.self());
            if (me != null) {
                r.viewers.add(me.uid);
                me.watched.remove(r.roomId);
                me.watched.add(r.roomId);
            }
            return ok(obj("roomId", r.roomId, "hostId", host.uid, "uid", c.self(), "nickName", me == null ? "" : me.nickname,
                    "zNickName", host.nickname, "zLevel", host.level,
                    "hostAvatar", host.avatar, "level", me == null ? 0 : me.level, "richLevel", me == null ? 0 : me.richLevel, "vip", me == null ? 0 : me.vip,
                    "isLive", r.live ? 1 : 2, "isFollow", me != null && me.following.contains(host.uid) ? 1 : 0,
                    "amount", me == null ? 0 : me.balance, "pubNotice", r.pubNotice, "privNotice", "",
                    "isAdmin", 0, "hide", 0, "role", me != null && me.uid == host.uid ? "host" : "user",
                    "roomType", "1", "pubUrl", "", "fmsUrl", "", "messageFmsUrl", "", "red5Url", "",
                    "red5UrlRtmpt", "", "props", "", "seal", "", "freeGift", "", "userGodWealth", 0,
                    "userSecretKey", me == null ? "" : me.loginToken));
        });
        // 2413 a room's common info: its viewer count and state, the caller's registration time and love club with the host.
        s.on(2413, c -> {
            ServerState.Room r = st.room(c.str("roomId"));
            ServerState.User me = st.users.get(c.self());
            if (r == null) {
                return fail(201, "room not found");
            }
            JsonObject info = obj("roomId", r.roomId, "roomPeople", r.viewers.size(), "isLive", r.live ? 1 : 0,
                    "regTime", me == null ? "" : me.regTime);
            LoveFamilyCalls.addLove(info, st, me, r.hostUid);
            return ok(info);
        });
        // 2334 a host's live time from beginTime to endTime (yyyy-MM-dd, both days included), from
        // the recorded sessions, split into mobile (liveType 0) and PC (1). What makes time or a day
        // "valid" is not in the app: here all live time counts, and a valid day is one with live time.
        s.on(2334, c -> {
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
            Calendar from = Calendar.getInstance();
            Calendar to = Calendar.getInstance();
            try {
                from.setTime(day.parse(c.str("beginTime", "")));
                to.setTime(day.parse(c.str("endTime", "")));
            } catch (java.text.ParseException e) {
                return fail(201, "bad time range");
            }
            to.add(Calendar.DAY_OF_MONTH, 1);
            long now = System.currentTimeMillis();
            long[] total = new long[2];
            int[] days = new int[2];
            List<long[]> sessions = st.liveSessions.getOrDefault(c.self(), new ArrayList<>());
            for (Calendar d = (Calendar) from.clone(); d.before(to); d.add(Calendar.DAY_OF_MONTH, 1)) {
                Calendar next = (Calendar) d.clone();
                next.add(Calendar.DAY_OF_MONTH, 1);
                long[] ms = new long[2];
                for (long[] x : sessions) {
                    long end = x[1] == 0 ? now : x[1];
                    ms[(int) x[2]] += Math.max(0, Math.min(end, next.getTimeInMillis()) - Math.max(x[0], d.getTimeInMillis()));
                }
                for (int k = 0; k < 2; k++) {
                    total[k] += ms[k];
                    days[k] += ms[k] > 0 ? 1 : 0;
                }
            }
            long[] minutes = {total[0] / 60000, total[1] / 60000};
            return ok(obj("mAllTimeHour", minutes[0] / 60, "mAllTimeMinute", minutes[0] % 60, "mValidDay", days[0],
                    "mValiedTimeHour", minutes[0] / 60, "mValiedTimeMinute", minutes[0] % 60,
                    "pcAllTimeHour", minutes[1] / 60, "pcAllTimeMinute", minutes[1] % 60, "pcValidDay", days[1]));
        });
        // 2000 search: users whose nickname, uid or number holds the keyword.
        s.on(2000, c -> {
            String key = c.str("keyword", c.str("keyWord")).trim().toLowerCase();
            JsonArray found = new JsonArray();
            for (ServerState.User u : st.users.values()) {
                if (!key.isEmpty() && (u.nickname.toLowerCase().contains(key) || String.valueOf(u.uid).equals(key)
                        || String.valueOf(u.goodnum).equals(key))) {
                    ServerState.Room r = u.room;
                    found.add(obj("uid", u.uid, "nickName", u.nickname, "imgUrl", u.avatar,
                            "mobileLiveAvatar", u.avatar, "isLive", r != null && r.live ? 1 : 0, "liveType", 0,
                            "playUrl", "", "roomId", r == null ? "" : r.roomId,
                            "roomPeople", r == null ? 0 : r.viewers.size(), "roomType", 1));
                }
            }
            return ok(obj("keyword", key, "searchedList", found, "rcmdEmceeList", recommended(s)));
        });
        // 2370 ranks: gift value received by hosts (type 2, the star rank, whose tap opens the host's room) or
        // given by users (else: type 1, the fire rank, whose tap opens the giver's profile), by period.
        s.on(2370, c -> {
            boolean received = c.integer("type", 1) == 2;
            long now = System.currentTimeMillis();
            long day = 86_400_000L;
            return ok(obj("dayRankList", rank(st, received, now - day),
                    "weekRankList", rank(st, received, now - 7 * day),
                    "lastWeekRankList", rank(st, received, now - 14 * day),
                    "monthRankList", rank(st, received, now - 30 * day), "banner", arr()));
        });
        // 2468 week star (type 1 this week from Monday, 2 last week): per gift given in the week,
        // the hosts by how many they received and the users by how many they gave; the top giver
        // is the gift's star maker. Last week's lists are settled (status 1).
        s.on(2468, c -> {
            boolean lastWeek = c.integer("type", 1) == 2;
            Calendar monday = Calendar.getInstance();
            monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            monday.set(Calendar.HOUR_OF_DAY, 0);
            monday.set(Calendar.MINUTE, 0);
            monday.set(Calendar.SECOND, 0);
            monday.set(Calendar.MILLISECOND, 0);
            if (monday.getTimeInMillis() > System.currentTimeMillis()) {
                monday.add(Calendar.DAY_OF_MONTH, -7);
            }
            long from = monday.getTimeInMillis() - (lastWeek ? 7 * 86_400_000L : 0);
            long to = lastWeek ? monday.getTimeInMillis() : Long.MAX_VALUE;
            Map<Integer, Map<Integer, Integer>> hosts = new LinkedHashMap<>();
            Map<Integer, Map<Integer, Integer>> givers = new LinkedHashMap<>();
            for (ServerState.GiftRecord r : st.giftRecords) {
                if (r.time >= from && r.time < to) {
                    hosts.computeIfAbsent(r.giftSn, k -> new LinkedHashMap<>()).merge(r.to, r.num, Integer::sum);
                    givers.computeIfAbsent(r.giftSn, k -> new LinkedHashMap<>()).merge(r.from, r.num, Integer::sum);
                }
            }
            JsonArray gifts = new JsonArray();
            for (Map.Entry<Integer, Map<Integer, Integer>> g : hosts.entrySet()) {
                JsonArray emcees = new JsonArray();
                for (Map.Entry<Integer, Integer> e : byCount(g.getValue())) {
                    ServerState.User h = st.users.get(e.getKey());
                    emcees.add(obj("avatar", h.avatar, "emceeId", String.valueOf(h.uid), "giftSn", String.valueOf(g.getKey()),
                            "level", h.level, "nickName", h.nickname, "num", String.valueOf(e.getValue()),
                            "isLive", h.room != null && h.room.live ? 1 : 0));
                }
                JsonArray users = new JsonArray();
                JsonObject maker = null;
                for (Map.Entry<Integer, Integer> e : byCount(givers.get(g.getKey()))) {
                    ServerState.User u = st.users.get(e.getKey());
                    users.add(obj("avatar", u.avatar, "giftNum", e.getValue(), "giftSn", String.valueOf(g.getKey()),
                            "level", u.level, "nickName", u.nickname, "uid", u.uid));
                    if (maker == null) {
                        maker = obj("avatar", u.avatar, "richLevel", u.richLevel, "nickName", u.nickname,
                                "userId", u.uid, "vipLevel", String.valueOf(u.vip));
                    }
                }
                JsonObject tips = obj("dreamAward", 0, "dreamNum", 0, "firstAward", 0,
                        "firstNum", emcees.size() == 0 ? 0 : emcees.get(0).getAsJsonObject().get("num").getAsInt(),
                        "giftSn", String.valueOf(g.getKey()), "status", lastWeek ? 1 : 0);
                tips.add("userInfo", maker);
                gifts.add(obj("giftTips", tips, "emceeList", emcees, "userList", users));
            }
            return ok(obj("giftList", gifts));
        });
    }

    static List<ServerState.Room> sortedRooms(ServerState st, int category) {
        List<ServerState.Room> rooms = new ArrayList<>();
        for (ServerState.Room r : st.rooms.values()) {
            if (category < 0 || r.category == category) {
                rooms.add(r);
            }
        }
        rooms.sort((a, b) -> a.live != b.live ? (a.live ? -1 : 1) : Integer.compare(b.viewers.size(), a.viewers.size()));
        return rooms;
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    /** A room as NetLiveHost. */
    static JsonObject host(IvpServer s, ServerState.Room r) {
        ServerState.User h = s.state.users.get(r.hostUid);
        return obj("uid", String.valueOf(h.uid), "nickName", h.nickname, "imgUrl", h.avatar,
                "mobileLiveAvatar", h.avatar, "roomId", r.roomId, "title", r.title, "city", r.city,
                "tag", r.tag, "ndTag", "", "actTag", "", "isLive", r.live ? 1 : 0, "level", h.level,
                "authentication", 1, "mediaUrl", "", "playUrl", "", "roomPeople", r.viewers.size(),
                "roomType", 1, "liveType", 0, "startTime", String.valueOf(r.startTime), "isDGRecommend", 0,
                "isCashTask", 0, "playing", false, "emceeShowLabel", 0, "liveDirection", 0);
    }

    /** A room as LivePersonalizedBean. */
    static JsonObject personal(IvpServer s, ServerState.Room r) {
        ServerState.User h = s.state.users.get(r.hostUid);
        return obj("emceeId", h.uid, "nickName", h.nickname, "imgUrl", h.avatar, "mobileLiveAvatar", h.avatar,
                "isLive", r.live ? 1 : 0, "isRecommend", 0, "liveType", 0, "playUrl", "", "roomId", r.roomId,
                "roomPeople", r.viewers.size(), "roomType", 1);
    }

    static JsonArray recommended(IvpServer s) {
        JsonArray a = new JsonArray();
        for (ServerState.Room r : sortedRooms(s.state, -1)) {
            if (r.live) {
                a.add(personal(s, r));
            }
        }
        return a;
    }

    /** The entries of counts, highest count first. */
    static List<Map.Entry<Integer, Integer>> byCount(Map<Integer, Integer> counts) {
        List<Map.Entry<Integer, Integer>> out = new ArrayList<>(counts.entrySet());
        out.sort((x, y) -> Integer.compare(y.getValue(), x.getValue()));
        return out;
    }

    static JsonArray rank(ServerState st, boolean received, long since) {
        JsonArray a = new JsonArray();
        for (long[] row : st.rank(received, since)) {
            ServerState.User u = st.users.get((int) row[0]);
            if (u == null) {
                continue;
            }
            a.add(obj("userId", u.uid, "nickname", u.nickname, "imgUrl", u.avatar, "giftName", "",
                    "giftNum", row[1], "giftSn", "", "isLive", u.room != null && u.room.live ? 1 : 0,
                    "level", u.level, "roomId", u.room == null ? "" : u.room.roomId, "vip", u.vip,
                    "richLevel", u.richLevel, "avatarFrameId", 0));
        }
        return a;
    }
}
