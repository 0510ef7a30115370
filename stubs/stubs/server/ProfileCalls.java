// Stand-in for the app's server (see IvpServer): profiles, follows and balances.
package stubs.server;

import static stubs.server.Call.arr;
import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The caller's own page, other users' profiles and cards, follow/unfollow and the lists, balance. */
final class ProfileCalls {
    private ProfileCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        // 1020 mine: the caller's own page.
        // 2363 the fishing game's entry (its page and a game token): no game server is here, so
        // it is refused.
        s.on(2363, c -> fail(201, "the game is not available"));
        s.on(1020, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            return ok(obj("achieveLevel", 0, "authenticationReason", "", "avatarFrameId", 0, "avatarUrl", u.avatar,
                    "badgeIds", badgeIds(u), "badgeList", "", "car", arr(), "charmLevel", 0, "conchAmount", u.conch,
                    "currCharmValue", 0, "currVipChargeAmt", 0, "currentLevelCurrency", 0,
                    "currentRechargeAmount", 0, "familyRoleInfo", obj("familyId", u.familyId, "familyNum", u.familyId > 0 ? 1 : 0, "hasFamily", u.familyId > 0 ? 1 : 0, "role", 0, "gustFamilyIds", arr()),
                    "followedNum", u.fans.size(), "followingNum", u.following.size(), "gender", u.gender,
                    "goodnum", u.goodnum, "isAuthentication", u.room != null ? 1 : 0, "level", u.level,
                    "levelamount", u.spent, "levelscore", u.received, "location", 0, "mobileNo", u.mobileNo,
                    "needCurrency", 0, "needNotice", 0, "nextCharmValue", 0, "nextLevelCurrency", 0,
                    "nextLevelNeedCurrency", nextRich(u) - u.spent, "nextVipChargeAmt", 0,
                    "nextlevelamount", nextRich(u), "nextlevelscore", nextAt(u.level),
                    "nickname", u.nickname, "pnotice", "", "pubNotice", "", "realLoveNum", 0,
                    "richLevel", u.richLevel, "score", u.spent, "scores", u.spent, "tipType", 0,
                    "topAchieveLevel", 0, "upgradeType", 0, "uploadUrl", s.baseUrl() + "uploadservlet",
                    "vip", String.valueOf(u.vip), "vipChargeAmt", 0, "vipLevel", u.vip,
                    "virtualCurrency", u.balance, "likeNum", 0, "personNewsNum", postsOf(st, u.uid),
                    "collectNum", 0));
        });
        // 2442 profile of zUserId as the caller sees it.
        s.on(2442, c -> {
            ServerState.User u = st.users.get(c.target());
            if (u == null) {
                return fail(201, "user not found");
            }
            ServerState.User me = st.users.get(c.self());
            JsonObject o = common(u, me);
            o.add("accoutFullInfo", obj("gender", String.valueOf(u.gender), "videoList", arr()));
            o.addProperty("imageUrl", u.avatar);
            o.addProperty("avatarFrameId", 0);
            o.add("giftList", received(st, u.uid));
            o.add("impressionList", ImpressionCalls.given(st, u.uid));
            // impressionRole 1: the caller may give this user impressions (2481 cmd 1 takes a signed-in
            // caller's on anyone but themselves).
            o.addProperty("impressionRole", me != null && me != u ? 1 : 0);
            o.addProperty("loveEndTime", "");
            o.addProperty("loveName", u.room == null ? "" : u.nickname + "'s fans");
            o.addProperty("loveOpen", 0);
            // mask: the caller has shielded (blacklisted) this user (ProfileInfo.shieldIM).
            o.addProperty("mask", me != null && me.blacklist.contains(u.uid) ? 1 : 0);
            o.add("photoWallList", ProfileDetailCalls.photos(st, u.uid));
            o.add("realLoveList", ProfileDetailCalls.lovers(st, u));
            o.addProperty("roomId", u.room == null ? "" : u.room.roomId);
            o.add("videoAlbumList", arr());
            o.add("watchList", ProfileDetailCalls.guardians(st, u));
            o.addProperty("watchType", 0);
            return ok(o);
        });
        // 1005 user info of zUserId (or the caller).
        s.on(1005, c -> {
            ServerState.User u = st.users.get(c.target());
            if (u == null) {
                return fail(201, "user not found");
            }
            JsonObject o = common(u, st.users.get(c.self()));
            o.addProperty("charmLevel", 0);
            o.addProperty("currCharmValue", 0);
            o.addProperty("nextCharmValue", 0);
            o.addProperty("introduce", u.description);
            o.addProperty("imageUrl", u.avatar);
            o.addProperty("massId", 0);
            o.addProperty("massName", "");
            o.add("photoList", arr());
            o.addProperty("pnotice", "");
            return ok(o);
        });
        // 2185 user card (the small card in a room).
        s.on(2185, c -> {
            ServerState.User u = st.users.get(c.integer("userId", c.target()));
            if (u == null) {
                return fail(201, "user not found");
            }
            ServerState.User me = st.users.get(c.self());
            ServerState.Room here = st.room(c.str("roomId"));
            return ok(obj("userId", u.uid, "nickName", u.nickname, "avatar", u.avatar, "avatarFrameId", 0,
                    "badgeIds", badgeIds(u), "car", 0, "follows", me != null && me.following.contains(u.uid) ? 1 : 0,
                    "goodnum", u.goodnum, "guardType", 0, "isEmcee", u.room != null ? 1 : 0, "level", u.level,
                    "richLevel", u.richLevel, "vipLevel", u.vip, "hide", 0,
                    "atRoom", here != null && here.viewers.contains(u.uid) ? 1 : 0,
                    "worship", obj("hadNum", worshipped(st, me == null ? -1 : me.uid, -1),
                            "surplus", me == null ? 0 : Math.max(0, WORSHIPS_A_DAY - worshipped(st, me.uid, -1)),
                            "worship", worshipped(st, -1, u.uid))));
        });
        // 2403 the caller (userId) worships worshipUid: once a day each, at most WORSHIPS_A_DAY a
        // day, each paid WORSHIP_CONCH shells; refused (400) when none are left.
        s.on(2403, c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.User u = st.users.get(c.integer("worshipUid", -1));
            if (me == null) {
                return fail(401, "not logged in");
            }
            if (u == null || u == me) {
                return fail(201, "cannot worship this user");
            }
            synchronized (st) {
                if (worshipped(st, me.uid, -1) >= WORSHIPS_A_DAY) {
                    return fail(400, "今日膜拜次数已满");
                }
                if (worshipped(st, me.uid, u.uid) > 0) {
                    return ok(obj("result", 0, "num", "0", "message", "今日已膜拜过Ta"));
                }
                st.worships.add(new int[] {me.uid, u.uid});
                st.worshipDays.add(ServerState.today());
                me.conch += WORSHIP_CONCH;
            }
            return ok(obj("result", 1, "num", String.valueOf(WORSHIP_CONCH), "message", ""));
        });
        // 1008 the caller's profile edit: type 0 the nickname, 2 the gender (in info).
        s.on(1008, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            String info = c.str("info").trim();
            int type = c.integer("type", -1);
            if (type == 0 && !info.isEmpty()) {
                me.nickname = info;
            } else if (type == 2) {
                me.gender = c.integer("info", me.gender);
            } else {
                return fail(201, "invalid profile change");
            }
            return ok(obj("result", 1));
        });
        // 1026 follow / 1025 unfollow followingUid.
        s.on(1026, c -> follow(st, c, true));
        s.on(1025, c -> follow(st, c, false));
        // 1017 fans of targetUid, else of the caller (type 0), or those it follows (any other type).
        s.on(1017, c -> {
            ServerState.User u = st.users.get(c.firstInt(c.target(), "targetUid"));
            if (u == null) {
                return fail(401, "not logged in");
            }
            ServerState.User me = st.users.get(c.self());
            JsonArray list = new JsonArray();
            for (int uid : c.integer("type", 0) != 0 ? u.following : u.fans) {
                ServerState.User f = st.users.get(uid);
                list.add(obj("uid", f.uid, "nickName", f.nickname, "imageUrl", f.avatar, "avatarFrameId", 0,
                        "goodnum", f.goodnum, "isAuthentication", f.room != null ? 1 : 0,
                        "isFollowed", me != null && me.following.contains(f.uid) ? 1 : 0, "level", f.level,
                        "locationProvinceId", 0, "richLevel", f.richLevel, "userLocation", 0, "vip", f.vip));
            }
            return ok(obj("fansList", list));
        });
        // 2377 balance of the caller.
        s.on(2377, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            return ok(obj("amount", u.balance, "conchAmount", u.conch, "is3DayNewUser", false,
                    "isShowNewUserWelfare", 0, "oneYPkCountDown", 0, "orderId", 0, "oneYuanPackageStatus", 0));
        });
        // 2406 a host's (emceeId) badges: guard (100), love (102) and car (103) from what users gave
        // the host, the closest fan (the top giver) and a star per giver, at most five.
        s.on(2406, c -> {
            ServerState.User host = st.users.get(c.target());
            if (host == null) {
                return fail(201, "user not found");
            }
            int guards = 0;
            long love = 0;
            for (ServerState.User u : st.users.values()) {
                guards += u.guards.getOrDefault(host.uid, 0L) > System.currentTimeMillis() ? 1 : 0;
                love += u.loves.getOrDefault(host.uid, 0L);
            }
            JsonObject badges = new JsonObject();
            if (guards > 0) {
                badges.add("100", obj("num", guards));
            }
            if (love > 0) {
                badges.add("102", obj("scores", love));
            }
            if (!host.cars.isEmpty()) {
                badges.add("103", obj("carNum", host.cars.size()));
            }
            Map<Integer, Long> given = new LinkedHashMap<>();
            synchronized (st) {
                for (ServerState.GiftRecord r : st.giftRecords) {
                    if (r.to == host.uid) {
                        given.merge(r.from, r.value, Long::sum);
                    }
                }
            }
            JsonArray closest = new JsonArray();
            given.entrySet().stream().max(Map.Entry.comparingByValue()).map(e -> st.users.get(e.getKey()))
                    .ifPresent(f -> closest.add(obj("badgeId", f.uid, "badgeName", f.nickname,
                            "badgeImgLight", f.avatar, "scores", given.get(f.uid))));
            return ok(obj("emceeBadges", badges, "activityBadges", closest, "currStar", Math.min(5, given.size()),
                    "giftStar", ""));
        });
        // 2487 the decoration page's banner: a user (userId) who has not recharged is shown the
        // recharge banner; one who has gets none.
        s.on(2487, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            return ok(obj("banner", u.recharged > 0 ? null
                    : obj("imgUrl", s.baseUrl() + "ivp/recharge_banner.png", "locationUrl", s.baseUrl() + "recharge")));
        });
        // 2453 the caller's invisible card: status 1 when VIP 9 or above (free), 2 while a bought card
        // runs (validTime), else 0 with its price and days. 2454 buys one: 5 for a host, 2 for VIP 9+,
        // 1 while one runs, 4 when the balance is short, else 0 (paid, runs CARD_DAYS from now).
        Map<Integer, Long> cards = st.invisibleCards; // the mystery switch (2426) reads them too
        s.on(2453, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            long end = cards.getOrDefault(u.uid, 0L);
            int status = u.vip >= 9 ? 1 : end > System.currentTimeMillis() ? 2 : 0;
            return ok(obj("status", status, "validTime", status == 2 ? time(end) : "", "price", CARD_PRICE,
                    "days", CARD_DAYS));
        });
        s.on(2454, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            long end = cards.getOrDefault(u.uid, 0L);
            if (u.room != null || u.vip >= 9 || end > System.currentTimeMillis()) {
                return ok(obj("result", u.room != null ? 5 : u.vip >= 9 ? 2 : 1, "validTime", time(end)));
            }
            synchronized (st) {
                if (u.balance < CARD_PRICE) {
                    return ok(obj("result", 4, "validTime", ""));
                }
                u.balance -= CARD_PRICE;
                u.spent += CARD_PRICE;
            }
            end = System.currentTimeMillis() + CARD_DAYS * 86_400_000L;
            cards.put(u.uid, end);
            return ok(obj("result", 0, "validTime", time(end)));
        });
        // 2452 the caller's push switch: flag 0 receives pushes, 1 refuses them; kept per user.
        Map<Integer, Boolean> pushOff = st.pushOff;
        s.on(2452, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            int flag = c.integer("flag", -1);
            if (flag != 0 && flag != 1) {
                return fail(201, "invalid flag");
            }
            pushOff.put(u.uid, flag == 1);
            return ok(obj("result", 1));
        });
        // 2477 real-name check of the caller: a name and an 18-character id card whose last
        // character is the check digit of the first 17 (ISO 7064 MOD 11-2) pass (status 1) and are
        // kept; anything else is refused (status 0).
        Map<Integer, String> realNames = new java.util.concurrent.ConcurrentHashMap<>();
        s.on(2477, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            String name = c.str("userName").trim();
            String idCard = c.str("idCard").trim().toUpperCase(java.util.Locale.ROOT);
            boolean valid = !name.isEmpty() && idCardValid(idCard);
            if (valid) {
                realNames.put(u.uid, name);
            }
            return ok(obj("status", valid ? 1 : 0));
        });
        // 2482 a user's gallery: cmd 1 adds the caller's url (type 2 a video of time seconds), 2
        // deletes the caller's item id, 4 pages the caller's own items, 3 those of emceeId (a new
        // item stands as waiting for review, authStatus 0, as no reviewer runs here).
        Map<Integer, List<JsonObject>> galleries = new java.util.concurrent.ConcurrentHashMap<>();
        java.util.concurrent.atomic.AtomicInteger mediaIds = new java.util.concurrent.atomic.AtomicInteger();
        s.onCmd(2482, 1, c -> {
            ServerState.User u = st.users.get(c.self());
            String url = c.str("url").trim();
            if (u == null || url.isEmpty()) {
                return u == null ? fail(401, "not logged in") : ok(obj("status", 0));
            }
            galleries.computeIfAbsent(u.uid, k -> new java.util.concurrent.CopyOnWriteArrayList<>())
                    .add(0, obj("id", mediaIds.incrementAndGet(), "url", url, "minUrl", url,
                            "type", c.integer("type", 1), "authStatus", 0, "time", c.integer("time", 0)));
            return ok(obj("status", 1));
        });
        s.onCmd(2482, 2, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            int id = c.integer("id", -1);
            List<JsonObject> mine = galleries.getOrDefault(u.uid, new java.util.ArrayList<>());
            if (!mine.removeIf(m -> m.get("id").getAsInt() == id)) {
                return fail(201, "no such media");
            }
            return ok(obj("result", 1));
        });
        s.onCmd(2482, 4, c -> galleryPage(c, galleries.get(c.self())));
        s.onCmd(2482, 3, c -> galleryPage(c, galleries.get(c.integer("emceeId", -1))));
        // 2469 cmd 16 blacklist: flag 0 the caller's list (BlockUser), 1 block zUserId, 2 unblock.
        s.onCmd(2469, 16, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            int flag = c.integer("flag", 0);
            if (flag == 0) {
                JsonArray list = new JsonArray();
                for (int uid : me.blacklist) {
                    ServerState.User u = st.users.get(uid);
                    list.add(obj("userId", u.uid, "nickName", u.nickname, "avatar", u.avatar, "avatarId", 0));
                }
                return ok(obj("list", list));
            }
            ServerState.User other = st.users.get(c.integer("zUserId", -1));
            if (other == null || other.uid == me.uid) {
                return ok(obj("result", 1, "msg", "no such user"));
            }
            if (flag == 1) {
                me.blacklist.add(other.uid);
            } else {
                me.blacklist.remove(other.uid);
            }
            return ok(obj("result", 0, "msg", ""));
        });
    }

    /** A page (pageNo from 1, pageSize) of a gallery, newest first. */
    static JsonObject galleryPage(Call c, List<JsonObject> items) {
        List<JsonObject> shown = items == null ? List.of() : items;
        int size = Math.max(1, c.integer("pageSize", 20));
        int from = Math.max(0, c.integer("pageNo", 1) - 1) * size;
        JsonArray list = new JsonArray();
        shown.stream().skip(from).limit(size).forEach(list::add);
        return ok(obj("list", list, "totalPage", (shown.size() + size - 1) / size, "totalNum", shown.size()));
    }

    /** An 18-character id card: 17 digits and the ISO 7064 MOD 11-2 check character (0-9 or X). */
    static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** The worships a user may give a day and the shells each brings (2403). */
    static final int WORSHIPS_A_DAY = 3;
    static final int WORSHIP_CONCH = 10;

    /** Today's worships by from (-1 any) of to (-1 any). */
    static int worshipped(ServerState st, int from, int to) {
        int n = 0;
        String today = ServerState.today();
        synchronized (st) {
            for (int i = 0; i < st.worships.size(); i++) {
                int[] w = st.worships.get(i);
                n += today.equals(st.worshipDays.get(i)) && (from < 0 || w[0] == from) && (to < 0 || w[1] == to) ? 1 : 0;
            }
        }
        return n;
    }

    /** The ids of the badges u has earned (PerkCalls.BADGES), comma-separated as badgeIds. */
    static String badgeIds(ServerState.User u) {
        StringBuilder ids = new StringBuilder();
        for (String[] b : PerkCalls.BADGES) {
            if (PerkCalls.earned(u, b[0])) {
                ids.append(ids.length() == 0 ? "" : ",").append(b[0]);
            }
        }
        return ids.toString();
    }

    /** The gifts uid received (the profile's gift wall, NetworkProfile.giftList): each gift once with its count, the most first. */
    static JsonArray received(ServerState st, int uid) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        synchronized (st) {
            for (ServerState.GiftRecord r : st.giftRecords) {
                if (r.to == uid) {
                    counts.merge(r.giftSn, r.num, Integer::sum);
                }
            }
        }
        JsonArray list = new JsonArray();
        counts.entrySet().stream().sorted(Map.Entry.<Integer, Integer>comparingByValue().reversed()).forEach(e -> {
            ServerState.Gift g = st.gift(e.getKey());
            list.add(obj("id", e.getKey(), "name", g == null ? "" : g.name, "number", e.getValue()));
        });
        return list;
    }

    /** The invisible card's price (gold) and the days it runs. */
    static final int CARD_PRICE = 1000;
    static final int CARD_DAYS = 30;

    static String time(long ms) {
        return ms <= 0 ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(ms));
    }

    static JsonObject follow(ServerState st, Call c, boolean on) {
        ServerState.User me = st.users.get(c.self());
        ServerState.User other = st.users.get(c.target());
        if (me == null) {
            return fail(401, "not logged in");
        }
        if (other == null || other == me) {
            return fail(201, "cannot follow this user");
        }
        boolean was = me.following.contains(other.uid);
        st.follow(me, other, on);
        if (on && !was) {
            MessageCalls.tellFollowed(me, other);
        }
        return ok(obj("result", 1, "isFollowingUser", on ? 1 : 0, "followedNum", other.fans.size()));
    }

    static int postsOf(ServerState st, int uid) {
        int n = 0;
        for (ServerState.Post p : st.posts.values()) {
            n += p.uid == uid ? 1 : 0;
        }
        return n;
    }

    /** The amount (gold given, or received for a host) that reaches the level after this one (GiftCalls.levelOf). */
    static long nextAt(int level) {
        return (long) Math.pow(10, level);
    }

    static long nextRich(ServerState.User u) {
        return nextAt(GiftCalls.levelOf(u.spent));
    }

    /** The fields NetworkProfile and NetworkUserInfo share. */
    static JsonObject common(ServerState.User u, ServerState.User me) {
        return obj("zUserId", u.uid, "userNickname", u.nickname, "userAvatarUrl", u.avatar, "gender", u.gender,
                "description", u.description, "amountA", 0, "amountB", 0, "authenticationReason", "",
                "badgeIds", badgeIds(u), "car", arr(), "familyRoleInfo", obj("familyId", u.familyId, "hasFamily", u.familyId > 0 ? 1 : 0, "role", 0, "gustFamilyIds", arr()),
                "followedNum", u.fans.size(), "followingNum", u.following.size(), "goodnum", u.goodnum,
                "isAuthenticated", u.room != null ? 1 : 0,
                "isFollowingUser", me != null && me.following.contains(u.uid) ? 1 : 0,
                "isLive", u.room != null && u.room.live ? 1 : 0, "level", u.level, "levelamount", u.spent,
                "levelscore", u.received, "mask", 0, "nextlevelamount", nextRich(u), "nextlevelscore", nextAt(u.level),
                "richLevel", u.richLevel, "score", u.spent, "userLocation", 0,
                "viewerCount", u.room == null ? 0 : u.room.viewers.size(), "vip", u.vip);
    }
}
