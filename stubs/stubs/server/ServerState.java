// Stand-in for the app's server (see IvpServer): the state it keeps in memory.
package stubs.server;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Accounts, sessions, users, rooms, balances, gifts, follows, posts and messages, in memory. */
public final class ServerState {

    public static final class User {
        public final int uid;
        public String mobileNo = "";
        public String email = "";
        public String passwordMd5 = "";
        public String nickname;
        public String avatar = "";
        public int gender;
        public String description = "";
        public int level = 1;
        public int richLevel;
        public int vip;
        public long balance;
        public long conch;
        public long spent;
        public long received;
        public int goodnum;
        public String regTime;
        public final Set<Integer> following = new LinkedHashSet<>();
        public final Set<Integer> fans = new LinkedHashSet<>();
        public final Set<Integer> blacklist = new LinkedHashSet<>();
        public final List<String> watched = new ArrayList<>();
        public final Map<Integer, Integer> giftPack = new LinkedHashMap<>();
        public String loginToken = "";
        public boolean teenagerMode;
        public String teenagerPwd = "";
        /** Set for hosts: the room they broadcast in. */
        public Room room;
        public int familyId;
        /** Guard bought in a host's room: host uid -> end time (ms). */
        public final Map<Integer, Long> guards = new LinkedHashMap<>();
        /** Love (fan club) of a host: host uid -> love value given. */
        public final Map<Integer, Long> loves = new LinkedHashMap<>();
        public final Map<Integer, Long> loveEnds = new LinkedHashMap<>();
        /** The host whose love club badge the user wears (0 = none). */
        public int loveWorn;
        public final Set<Integer> cars = new LinkedHashSet<>();
        public int carInUse;
        /** Sum of paid recharge orders, in currency units; the VIP level follows it. */
        public long recharged;
        public final Set<Integer> claimedMissions = new LinkedHashSet<>();
        /** The new-noble tasks whose reward was taken (2322). */
        public final Set<Integer> nobleTasksTaken = new LinkedHashSet<>();
        /** Chat message borders owned (chatIds of borderCatalog) and the one in use (0 = the default). */
        public final Set<Integer> borders = new LinkedHashSet<>();
        public int chatBorder;
        /** The last streaming (Zego) token the server made for the user. */
        public String zegoToken = "";

        User(int uid) {
            this.uid = uid;
            this.nickname = "user" + uid;
            this.goodnum = uid;
            this.regTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        }
    }

    public static final class Room {
        public final String roomId;
        public final int hostUid;
        public String title;
        public String city = "";
        public String tag = "";
        public boolean live;
        public long startTime;
        public int category;
        public final Set<Integer> viewers = new LinkedHashSet<>();
        public final List<String[]> chat = new ArrayList<>();
        public String pubNotice = "";

        Room(String roomId, int hostUid, String title) {
            this.roomId = roomId;
            this.hostUid = hostUid;
            this.title = title;
        }
    }

    public static final class Gift {
        public final int sn;
        public final String name;
        public final int price;
        public final int category;

        Gift(int sn, String name, int price, int category) {
            this.sn = sn;
            this.name = name;
            this.price = price;
            this.category = category;
        }
    }

    /** A gift given: who to whom, when, how many; the ranks are summed from these. */
    public static final class GiftRecord {
        public final int from;
        public final int to;
        public final int giftSn;
        public final int num;
        public final long value;
        public final long time;

        GiftRecord(int from, int to, int giftSn, int num, long value) {
            this.from = from;
            this.to = to;
            this.giftSn = giftSn;
            this.num = num;
            this.value = value;
            this.time = System.currentTimeMillis();
        }
    }

    public static final class Post {
        public final long id;
        public final int uid;
        public String content;
        public final List<String> images = new ArrayList<>();
        public final long time = System.currentTimeMillis();
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
        public long rewards;
        public int visibility;

        Post(long id, int uid, String content) {
            this.id = id;
            this.uid = uid;
            this.content = content;
        }
    }

    public static final class Comment {
        public final long id;
        public final int uid;
        public final String text;
        public final long time = System.currentTimeMillis();

        Comment(long id, int uid, String text) {
            this.id = id;
            this.uid = uid;
            this.text = text;
        }
    }

    public static final class Message {
        public final long id;
        public final int from;
        public final int to;
        public final String text;
        public final long time = System.currentTimeMillis();

        Message(long id, int from, int to, String text) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.text = text;
        }
    }

    public static final class Family {
        public final int id;
        public String name;
        public String desc = "";
        public final int ownerUid;
        public long growth;
        public final Set<Integer> members = new LinkedHashSet<>();
        public final Set<Integer> invited = new LinkedHashSet<>();
        public final Set<String> signIns = new LinkedHashSet<>();
        public final List<String> log = new ArrayList<>();

        Family(int id, String name, int ownerUid) {
            this.id = id;
            this.name = name;
            this.ownerUid = ownerUid;
            members.add(ownerUid);
        }

        public int level() {
            return 1 + (int) (growth / 100);
        }
    }

    /** A recharge order: created by the pay calls, paid only by markPaid (no pay service here). */
    public static final class Order {
        public final String id;
        public final int uid;
        public final long amount;
        public final int channel;
        public final long time = System.currentTimeMillis();
        public boolean paid;

        Order(String id, int uid, long amount, int channel) {
            this.id = id;
            this.uid = uid;
            this.amount = amount;
            this.channel = channel;
        }
    }

    /** A red packet in a room: its shares, handed out one per user. */
    public static final class RedPacket {
        public final long id;
        public final String roomId;
        public final int fromUid;
        public final List<Long> shares = new ArrayList<>();
        public final Map<Integer, Long> grabbed = new LinkedHashMap<>();

        RedPacket(long id, String roomId, int fromUid) {
            this.id = id;
            this.roomId = roomId;
            this.fromUid = fromUid;
        }
    }

    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The texts the server has "sent" by SMS, newest last: phone and text. */
    public final List<String[]> smsOutbox = new ArrayList<>();
    public final Map<String, Room> rooms = new LinkedHashMap<>();
    public final List<Gift> gifts = new ArrayList<>();
    public final List<GiftRecord> giftRecords = new ArrayList<>();
    public final Map<Long, Post> posts = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<Integer, Family> families = new LinkedHashMap<>();
    public final Map<Long, RedPacket> redPackets = new LinkedHashMap<>();
    /** The car catalogue: sn, name, price. */
    public final List<Object[]> carCatalog = new ArrayList<>();
    /** The chat message border catalogue: chatId, name. */
    public final List<Object[]> borderCatalog = new ArrayList<>();
    /** Users' own rich-level icons: uid -> {imagePath, chatImagePath}. */
    public final Map<Integer, String[]> richLevelIcons = new LinkedHashMap<>();
    public final KeyPair rsa;
    public String latestVersion = "";
    public String latestVersionUrl = "";
    /** Whether the latest version is a forced update (the version answer's is_update 1). */
    public boolean latestVersionForced;
    private int nextUid = 10001;
    private long nextId = 1;
    private final SecureRandom random = new SecureRandom();

    public ServerState() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            rsa = g.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The public key as the app stores it: Base64 of the X.509 SubjectPublicKeyInfo. */
    public String rsaPublicKeyBase64() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    public synchronized User newUser() {
        User u = new User(nextUid++);
        users.put(u.uid, u);
        return u;
    }

    public synchronized long nextId() {
        return nextId++;
    }

    public synchronized String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    public synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        smsOutbox.add(new String[] {phone, code});
        return code;
    }

    /** The last code sent to a phone (the SMS the user would read). */
    public synchronized String lastSmsCode(String phone) {
        for (int i = smsOutbox.size() - 1; i >= 0; i--) {
            if (smsOutbox.get(i)[0].equals(phone)) {
                return smsOutbox.get(i)[1];
            }
        }
        return null;
    }

    public User findByMobile(String phone) {
        for (User u : users.values()) {
            if (!phone.isEmpty() && phone.equals(u.mobileNo)) {
                return u;
            }
        }
        return null;
    }

    public User findByAccount(String account) {
        for (User u : users.values()) {
            if (account.isEmpty()) {
                break;
            }
            if (account.equals(u.mobileNo) || account.equals(u.email) || account.equals(String.valueOf(u.uid))
                    || account.equals(String.valueOf(u.goodnum))) {
                return u;
            }
        }
        return null;
    }

    public User findByLoginToken(String token) {
        for (User u : users.values()) {
            if (!token.isEmpty() && token.equals(u.loginToken)) {
                return u;
            }
        }
        return null;
    }

    public String openSession(User u) {
        String sid = token();
        sessions.put(sid, u.uid);
        u.loginToken = token();
        return sid;
    }

    public synchronized Room openRoom(User host, String title) {
        if (host.room == null) {
            host.room = new Room(String.valueOf(host.uid), host.uid, title);
            rooms.put(host.room.roomId, host.room);
        }
        host.room.title = title;
        return host.room;
    }

    public Room room(String roomId) {
        return roomId == null ? null : rooms.get(roomId);
    }

    public Gift gift(int sn) {
        for (Gift g : gifts) {
            if (g.sn == sn) {
                return g;
            }
        }
        return null;
    }

    public synchronized void follow(User a, User b, boolean on) {
        if (on) {
            a.following.add(b.uid);
            b.fans.add(a.uid);
        } else {
            a.following.remove(b.uid);
            b.fans.remove(a.uid);
        }
    }

    /** Sums of gift value received (host) or given (user) since a time, highest first. */
    public synchronized List<long[]> rank(boolean received, long since) {
        Map<Integer, Long> sums = new LinkedHashMap<>();
        for (GiftRecord r : giftRecords) {
            if (r.time >= since) {
                sums.merge(received ? r.to : r.from, r.value, Long::sum);
            }
        }
        List<long[]> out = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : sums.entrySet()) {
            out.add(new long[] {e.getKey(), e.getValue()});
        }
        out.sort((x, y) -> Long.compare(y[1], x[1]));
        return out;
    }

    /** Marks an order paid and credits its amount (the pay service's notice; only tests call it). */
    public synchronized boolean markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.paid) {
            return false;
        }
        o.paid = true;
        User u = users.get(o.uid);
        // The recharge bonus (1033) on each yuan, up to the day's limit (none past VIP7 or with no limit).
        long bonus = o.amount / PayCalls.RATIO * rechargeBonusPerYuan;
        String day = o.uid + " " + today();
        long given = rechargeBonusGiven.getOrDefault(day, 0L);
        if (rechargeBonusDailyLimit > 0 && PerkCalls.vipLevel(u) < 7) {
            bonus = Math.max(0, Math.min(bonus, rechargeBonusDailyLimit - given));
        }
        rechargeBonusGiven.put(day, given + bonus);
        u.balance += o.amount + bonus;
        u.recharged += o.amount;
        return true;
    }

    public static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    /** Today's midnight, in ms. */
    public static long startOfDay() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.HOUR_OF_DAY, 0);
        cal.set(java.util.Calendar.MINUTE, 0);
        cal.set(java.util.Calendar.SECOND, 0);
        cal.set(java.util.Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** The first state: a gift list and a few hosts with open rooms, as the server would hold them. */
    void seed() {
        carCatalog.add(new Object[] {101, "Scooter", 500});
        carCatalog.add(new Object[] {102, "Roadster", 5000});
        carCatalog.add(new Object[] {103, "Airship", 50000});
        hornCatalog.add(new Object[] {1, "Classic horn", "VIP gift"});
        hornCatalog.add(new Object[] {2, "Golden horn", "Event prize"});
        gifts.add(new Gift(1, "Rose", 1, 1));
        gifts.add(new Gift(2, "Heart", 10, 1));
        gifts.add(new Gift(3, "Star", 100, 1));
        gifts.add(new Gift(4, "Car", 1000, 2));
        gifts.add(new Gift(5, "Rocket", 10000, 2));
        // The room's timed gifts (RoomStartCalls): the free gift and the annual ticket's gift, given only
        // (category 0: on no tab of the gift panel; the pack lists them).
        gifts.add(new Gift(1921, "Free Rose", 1, 0));
        gifts.add(new Gift(2713, "Annual Gift", 1, 0));
        String[] names = {"Aurora", "Breeze", "Coral"};
        String[] cities = {"Harbor", "Hilltop", "Riverside"};
        for (int i = 0; i < names.length; i++) {
            User h = newUser();
            h.nickname = names[i];
            h.level = 5 + i;
            Room r = openRoom(h, names[i] + "'s room");
            r.city = cities[i];
            r.live = i < 2;
            r.startTime = System.currentTimeMillis();
            if (r.live) {
                liveSessions.computeIfAbsent(h.uid, k -> new ArrayList<>()).add(new long[] {r.startTime, 0, 0});
            }
            r.category = i % 2;
        }
        User owner = users.get(10001);
        Family f = new Family(1, "Harbor Lights", owner.uid);
        f.desc = "The first family";
        owner.familyId = f.id;
        families.put(f.id, f);
        weekSong.title = "Week song: a song of the sea";
        weekSong.taskReq.add("Sing at least 10 seconds of a song about the sea");
        weekSong.taskReq.add("Record in a quiet place, without background music");
        weekSong.exampleText = "Sing the chorus once, clearly and slowly.";
        interactiveGames.add(new Game(1, "Dice", "", 10));
        interactiveGames.add(new Game(2, "Draw and Guess", "", 20));
        int[] coins = {10, 20, 50, 100, 200, 500, 1000, 10, 20, 50, 100, 200, 500, 1000};
        for (int i = 0; i < coins.length; i++) {
            rollerPrizes.add(new Object[] {i + 1, "Coins", coins[i]});
        }
        // A returning user (phone 13800000002) with a gift pack waiting (2315): 5 Roses once collected (2316 or 2475).
        User back = newUser();
        back.mobileNo = "13800000002";
        FoundPack pack = new FoundPack(1, "新手礼包", "");
        pack.gifts.put(1, 5);
        foundPacks.put(back.uid, new ArrayList<>(List.of(pack)));
    }

    /** The share config's titles (app/allconfig): "id__title__image path" entries joined by "||". */
    public String shareTitle = "1__一起来看直播吧__share.png";
    /** The VIP upgrade packs each user has claimed (2201): uid -> VIP levels. */
    public final Map<Integer, Set<Integer>> vipUpgradeClaimed = new LinkedHashMap<>();
    /** The VIP super-value packs each user has bought (2202): uid -> VIP levels. */
    public final Map<Integer, Set<Integer>> vipPacksBought = new LinkedHashMap<>();
    /** uid -> fruit giftId -> count: the fruit game's gifts won and not exchanged (FruitCalls). */
    public final Map<Integer, Map<Integer, Integer>> fruitStores = new LinkedHashMap<>();
    /** The recharge bonus (1033): extra coins per yuan recharged, and the most a day (0 = no cap); none at start. */
    public int rechargeBonusPerYuan;
    public int rechargeBonusDailyLimit;
    /** The impressions given to each user (2481): uid -> impression -> the uids that gave it, in the order first given. */
    public final Map<Integer, Map<String, Set<Integer>>> impressions = new LinkedHashMap<>();
    /** The impressions offered as choices when giving one (2481 cmd 3). */
    public final List<String> impressionPresets = new ArrayList<>(List.of("开朗", "幽默", "温柔"));
    /** The exchange codes (2135): code -> the uid that redeemed it (0 while unused); none at start. */
    public final Map<String, Integer> exchangeCodes = new ConcurrentHashMap<>();
    /** Each host's live sessions (2334): uid -> {start ms, end ms (0 while live), liveType (0 mobile, 1 PC)}. */
    public final Map<Integer, List<long[]>> liveSessions = new ConcurrentHashMap<>();
    /** The recharge bonus given (markPaid): "uid yyyy-MM-dd" -> coins that day. */
    public final Map<String, Long> rechargeBonusGiven = new ConcurrentHashMap<>();
    /** Each user's push switch (2452): true when pushes are refused; the login's offlineMsgAuth. */
    public final Map<Integer, Boolean> pushOff = new ConcurrentHashMap<>();
    /** Each user's share rewards (2398): uid -> {users invited, yuan held}; none at start, no job here grants any. */
    public final Map<Integer, int[]> shareRewards = new ConcurrentHashMap<>();
    /** Each user's share-reward withdrawals (2397): uid -> {time ms, yuan}, newest first. */
    public final Map<Integer, List<long[]>> shareWithdrawals = new ConcurrentHashMap<>();
    /** Each host's withdrawals (2333), made outside the app: uid -> {time ms, amount}. */
    public final Map<Integer, List<long[]>> withdrawals = new ConcurrentHashMap<>();
    /** The daily missions each user claimed (2372): "yyyy-MM-dd:uid" -> mission ids. */
    public final Map<String, Set<Integer>> dailyMissionsClaimed = new ConcurrentHashMap<>();
    /** The minutes each user watched a room (2464 cmd 4): "yyyy-MM-dd:roomId:uid" -> minutes. */
    public final Map<String, Integer> watchMinutes = new ConcurrentHashMap<>();
    /** The wood each user gave a room's fire (2464 cmd 3): "yyyy-MM-dd:roomId:uid" -> wood by module (1..4). */
    public final Map<String, long[]> fireWoodGiven = new ConcurrentHashMap<>();
    /** Each room's fire value by giver (2464): roomId -> uid -> wood. */
    public final Map<String, Map<Integer, Long>> fireValues = new ConcurrentHashMap<>();
    /** The fire boxes each user took (2464 cmd 2): "roomId:uid" -> box nos. */
    public final Map<String, Set<Integer>> fireBoxesTaken = new ConcurrentHashMap<>();
    /** The rooms whose host takes no wood for the room (2464 cmd 5 type 0). */
    public final Set<String> fireHostOff = ConcurrentHashMap.newKeySet();
    /** The avatar frame catalogue (2491): frameId, name; none at start. */
    public final List<Object[]> frameCatalog = new ArrayList<>();
    /** The avatar frames each user owns (2491): uid -> frameId -> end time (ms; 0 never ends). */
    public final Map<Integer, Map<Integer, Long>> frames = new ConcurrentHashMap<>();
    /** The avatar frame each user wears (2491 cmd 2): uid -> frameId. */
    public final Map<Integer, Integer> frameInUse = new ConcurrentHashMap<>();
    /** Whether each user shows the guard car that an active guard brings (2382): uid -> shown. */
    public final Map<Integer, Boolean> guardCarShown = new ConcurrentHashMap<>();
    /** The rewards given to posts (2469 cmd 12), in the order given. */
    public final List<PostReward> postRewards = new ArrayList<>();

    /** A post reward: who gave post postId giftNum of gift giftSn, and when. */
    public static final class PostReward {
        public final long id;
        public final long postId;
        public final int from;
        public final int giftSn;
        public final int num;
        public final long time = System.currentTimeMillis();

        PostReward(long id, long postId, int from, int giftSn, int num) {
            this.id = id;
            this.postId = postId;
            this.from = from;
            this.giftSn = giftSn;
            this.num = num;
        }
    }
    /** The posts each user keeps as favourites (2469 cmd 24): uid -> post ids, in the order added. */
    public final Map<Integer, Set<Long>> postFavorites = new LinkedHashMap<>();
    /** Love club payments, dated (2417 records each join or renewal): {uid, host uid, amount, time ms}; 2419 sums a week's or month's. */
    public final List<long[]> loveRecords = new ArrayList<>();

    /** A report from the room's report sheet (2203): who reported whom in which room, the reason's index and the reported message. */
    public static final class RoomReport {
        public final int from;
        public final int target;
        public final String roomId;
        public final int reason;
        public final String message;

        RoomReport(int from, int target, String roomId, int reason, String message) {
            this.from = from;
            this.target = target;
            this.roomId = roomId;
            this.reason = reason;
            this.message = message;
        }
    }

    /** The room reports received (2203), in order. */
    public final List<RoomReport> roomReports = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The horn skin catalogue (2492): skinId, name, how it is gained. */
    public final List<Object[]> hornCatalog = new ArrayList<>();
    /** The horn skins each user owns (2492): uid -> skinId -> end time (ms; 0 never ends); none at start. */
    public final Map<Integer, Map<Integer, Long>> horns = new ConcurrentHashMap<>();
    /** The horn skin each user has in use (2492 cmd 2): uid -> skinId. */
    public final Map<Integer, Integer> hornInUse = new ConcurrentHashMap<>();
    /** The room background catalogue (2497): bgSn, name; none at start. */
    public final List<Object[]> roomBgCatalog = new ArrayList<>();
    /** The room backgrounds each user owns (2497): uid -> bgSn -> end time (ms; 0 never ends). */
    public final Map<Integer, Map<Integer, Long>> roomBgs = new ConcurrentHashMap<>();
    /** The room background each user has in use (2497 cmd 2): uid -> bgSn. */
    public final Map<Integer, Integer> roomBgInUse = new ConcurrentHashMap<>();
    /** The skill catalogue (2355): skillType, name, description; none at start. */
    public final List<Object[]> skillCatalog = new ArrayList<>();
    /** The skill levels each host holds (2355): uid -> skillType -> level. */
    public final Map<Integer, Map<Integer, Integer>> skills = new ConcurrentHashMap<>();
    /** A gift pack waiting for its user to collect it (2315 lists it, 2316 or 2475 collects it into the user's giftPack). */
    public static final class FoundPack {
        public final int id;
        public final String name;
        /** Shown as the pack's validity; empty when it has none. */
        public final String expiry;
        /** The gifts it holds: giftSn -> number. */
        public final Map<Integer, Integer> gifts = new LinkedHashMap<>();

        public FoundPack(int id, String name, String expiry) {
            this.id = id;
            this.name = name;
            this.expiry = expiry;
        }
    }

    /** The gift packs waiting for each user (2315, 2316, 2475): uid -> packs; at start, the seeded user of 13800000002's one. */
    public final Map<Integer, List<FoundPack>> foundPacks = new ConcurrentHashMap<>();
    /** The treasure boxes each user holds (1101 treasureList; 2190 opens one into the giftPack): uid -> boxes, each
     * its own kind; none at start, and no job here grants any. */
    public final Map<Integer, List<FoundPack>> treasures = new ConcurrentHashMap<>();
    /** The pack items donated to families (2147), in order: familyId, uid, giftSn, num, time (ms). */
    public final List<long[]> familyDonations = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * The gold each level of a skill costs (2355, 2356): skillType -> the cost of the next level by the
     * level held (index 0 is level 0 to 1); a skill at or past the end of its costs is at its top level.
     */
    public final Map<Integer, long[]> skillLevelMoney = new ConcurrentHashMap<>();
    /** When each host last summoned the sprite with the summon skill (skillType 3, 2361): uid -> time (ms). */
    public final Map<Integer, Long> spriteSummoned = new ConcurrentHashMap<>();
    /** The skills each host has switched on (2356 type 2): uid -> skillTypes. */
    public final Map<Integer, Set<Integer>> skillsOn = new ConcurrentHashMap<>();
    /** The worships given (2403), in order: {from uid, to uid}, and the day (today()) of each. */
    public final List<int[]> worships = new ArrayList<>();
    public final List<String> worshipDays = new ArrayList<>();
    /** The posts the official account rewarded (2469 cmd 26, and cmd 1's officialRewardList), in the
     *  order rewarded; none at start, as nothing in the app gives an official reward. */
    public final List<Long> officialRewardPosts = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Teenager mode content (2472): name, type (1 a stream, 2 a web page), url, cover image; none
     *  at start, as nothing in the app adds any. */
    public final List<Object[]> teenagerContent = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The photos on each user's photo wall (2480, 2442's photoWallList): uid -> NetworkProfilePhoto objects; none at start. */
    public final Map<Integer, List<com.google.gson.JsonObject>> photoWalls = new ConcurrentHashMap<>();
    public final java.util.concurrent.atomic.AtomicInteger photoIds = new java.util.concurrent.atomic.AtomicInteger();
    /** The days each user signed in (2493 cmd 2): uid -> days; 2116 tells whether today is one. */
    public final Map<Integer, Set<java.time.LocalDate>> signInDays = new ConcurrentHashMap<>();
    /** The greeting cards made (greetingcard.jsp): card id -> its fields (ZcommonCardCalls); none at start. */
    public final Map<String, com.google.gson.JsonObject> greetingCards = new ConcurrentHashMap<>();
    /** The greeting card subjects by id (the card maker's ubArray carries the same): 2134 names each card's subject. */
    public final Map<Integer, String> cardSubjects = new ConcurrentHashMap<>(Map.of(1, "我好喜欢你", 2, "生日快乐"));
    /** The post each user pinned on its post list (2469 cmd 15, cmd 1's topInfo): uid -> post id. */
    public final Map<Integer, Long> pinnedPosts = new ConcurrentHashMap<>();
    /** The last location (lat, lng) each user sent with the nearby list (DiscoverCalls); none at start. */
    public final Map<Integer, double[]> locations = new ConcurrentHashMap<>();
    /** Each user's videos (DiscoverCalls 2601-2603): id, accessUrl, cover, duration, status (0 waiting for review, as no
     *  reviewer runs here; 1 reviewed); none at start. The list's limits are this build's own. */
    public final Map<Integer, List<com.google.gson.JsonObject>> videos = new ConcurrentHashMap<>();
    public int videoMaxCount = 6;
    public int videoMaxSizeMb = 50;
    /** The free timed gifts a day may give each user (2178; 0 = no cap); none at start. */
    public int freeGiftDailyLimit;
    /** The free timed gifts given (2178): "yyyy-MM-dd:uid" -> gifts that day. */
    public final Map<String, Integer> freeGiftsGiven = new ConcurrentHashMap<>();
    /** Each user's annual ticket (2383, 2384): uid -> {gifts still to come, gifts given, seconds between
     *  gifts}; none at start, as nothing in the app sells one. */
    public final Map<Integer, int[]> annualTickets = new ConcurrentHashMap<>();
    /** The limited-time activities (2462), in the room's LiveActivity shape (name, type, icon, url, desc,
     *  beginTime, endTime); none at start, as nothing in the app adds any. */
    public final List<com.google.gson.JsonObject> limitedActivities = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Each viewer's status in a room (2198): "roomId:uid" -> status. */
    public final Map<String, Integer> roomStatus = new ConcurrentHashMap<>();
    /** The coupon props each user holds and has not collected (2449): uid -> {propSn, imgUrl}; none at
     *  start, as nothing in the app gives any. */
    public final Map<Integer, List<Object[]>> couponProps = new ConcurrentHashMap<>();
    /** The custom background of each user's row in user lists (2512): uid -> image path; none at start. */
    public final Map<Integer, String> userListBgs = new ConcurrentHashMap<>();
    /** The room mutes (2425, 2186): "roomId:uid" -> the time the mute ends. */
    public final Map<String, Long> roomMutes = new ConcurrentHashMap<>();
    /** The users who went mystery (2426): hidden from others' lists; none at start. */
    public final java.util.Set<Integer> hiddenUsers = ConcurrentHashMap.newKeySet();
    /** The invisible (mystery) card each user bought: uid -> end time (ms); 2426 reads it; none at start. */
    public final Map<Integer, Long> invisibleCards = new ConcurrentHashMap<>();
    /** What each user's uncollected coupon prop holds (2447; 2448 collects its rewards): "uid:propSn" -> {name,
     *  stars, rewards}, each reward {pid, type (1 coins, 2 a gift), giftSn, num, image}; none at start. */
    public final Map<String, Object[]> couponPropDetails = new ConcurrentHashMap<>();
    /** The posts whose owner closed their comments (2469 cmd 14; cmd 7 refuses a comment on them). */
    public final java.util.Set<Long> postCommentsClosed = ConcurrentHashMap.newKeySet();
    /** The room's single-player games (2369): {type (1 web, 2 half-screen web, 7 liao-mei, 8 doll), name, icon, url};
     *  none at start: the games' pages and the doll machine's game server are not here. */
    public final List<Object[]> singleGames = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The interactive games a viewer asks the host to play (2490), and their guide page (none here). */
    public final List<Game> interactiveGames = new java.util.concurrent.CopyOnWriteArrayList<>();
    public String interactiveGameGuide = "";
    /** The game requests paid (2490 cmd 1): {roomId, uid, gameId, time ms}. */
    public final List<Object[]> gameRequests = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The roller's wheel, 14 prizes in the app's order: {id (its picture), name, coins a draw of it pays}. */
    public final List<Object[]> rollerPrizes = new ArrayList<>();
    /** Each user's roller (GameCalls): uid -> its state. */
    public final Map<Integer, Roller> rollers = new ConcurrentHashMap<>();

    /** An interactive game: its price in coins and how often it was asked for. */
    public static final class Game {
        public final int id;
        public final String name;
        public final String icon;
        public final int price;
        public int plays;

        public Game(int id, String name, String icon, int price) {
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.price = price;
        }
    }

    /** A user's roller: the draws to spend, the wheel's positions (1-14) drawn, and the day's resets and tasks taken. */
    public static final class Roller {
        public String day = "";
        public int draws;
        public final List<Integer> drawn = new ArrayList<>();
        public int resets;
        public final Set<Integer> tasksTaken = new LinkedHashSet<>();
    }

    /** The week song task (ZcommonCalls 2129): its title, requirements, example text and example audio; one at start. */
    public final WeekSong weekSong = new WeekSong();
    /** The week song recordings users uploaded (upload type 7; 2129, 2130), in the order uploaded. */
    public final List<SongRecording> songRecordings = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The reward missions' apps (2136): {appId, name, desc, icon, apkUrl, package name, coins}; none at start. */
    public final List<Object[]> rewardApps = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The week's song task. */
    public static final class WeekSong {
        public String title = "";
        public final List<String> taskReq = new ArrayList<>();
        public String exampleText = "";
        public String exampleAudioUrl = "";
    }

    /** A user's week song recording: status 1 waiting for review (no reviewer runs here), 2 passed, 3 failed (failReason). */
    public static final class SongRecording {
        public final int uid;
        public final String subject;
        public final String audioUrl;
        public final int seconds;
        public final long time = System.currentTimeMillis();
        public int status = 1;
        public int reward;
        public String failReason = "";

        public SongRecording(int uid, String subject, String audioUrl, int seconds) {
            this.uid = uid;
            this.subject = subject;
            this.audioUrl = audioUrl;
            this.seconds = seconds;
        }
    }
}
