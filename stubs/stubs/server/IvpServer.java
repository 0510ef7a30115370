// Stand-in for the app's server, which can't be had: a small working server on 127.0.0.1 keeping its state in memory.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The app's server on one port, at the paths DefaultUrls.localUrls() builds from ivp.server.url:
 * {@code POST app/open/open.do?ACID=n} (JSON body, plain or stamped as {"requeststamp","data"}),
 * uploads ({@code POST /uploadservlet}, multipart part "pic"), the files they stored
 * ({@code GET /www/ivp/<name>} or {@code /ivp/<name>}; images at {@code .../images/<path>}), and the room IM websocket
 * ({@code ws://127.0.0.1:PORT/?userId=..&roomId=..&imToken=..}, RoomSockets). The caller is the
 * user of the {@code sessionId} header. Start: {@code IvpServer s = IvpServer.start(0)}
 * (0 = any free port), {@code s.baseUrl()}, {@code s.stop()}.
 *
 * <pre>
 * ACID -> handler (class, by job)
 * start     StartCalls: 2344 URL set + RSA public key, 2489 ip config, 1009 version, 1091 app config,
 *           2188 startup ad, 2414 teenager mode (type 3 sets the password and the mode on, 2 checks it and the mode off, 4 checks it), 2472 teenager content, 2471 server time, 2496 main tabs,
 *           2319 push register id, 2511 rich-level icons
 * account   AccountCalls: 2495 send SMS code, 2174 code login, 1002 account login / logout, 2445 logout,
 *           1063 change password, 2176 set password, 2307/2402 reset code and password reset,
 *           2349 IM token (+ LocalImBus token), 2488 Zego token (the server's own); 2409, 2172, 1040, 1064 refused
 *           (no sign-in service); 2170/2171 bind-phone code and bind
 * live      LiveCalls: 2337/2338 live list + banner, 2339/2340 category, 2345 offline recommend,
 *           2341 followed hosts, 2342 watched, 1004 enter room, 2413 room info, 2334 live duration,
 *           2000 search, 2370 ranks, 2468 week stars
 * profile   ProfileCalls: 1020 mine, 2442 profile, 1005 user info, 2185 user card, 1008 edit, 1026 follow,
 *           1025 unfollow, 1017 fans / following, 2377 balance; 2363 fishing game refused (no game server),
 *           2406 a host's badges, 2487 decoration banner, 2453/2454 invisible card state and purchase,
 *           2452 push switch, 2477 real-name check, 2482 gallery (cmd 1 add, 2 delete, 3/4 pages), 2403 worship
 * gifts     GiftCalls: 1090 gift list, 1101 gift store, 1006 send gift, 2190 open a treasure box, 2315 packs waiting to be collected, 2316 collect one, 2475 collect them,
 *           2148 a family's donation history
 * posts     PostCalls, 2469 by cmd: 1 list, 2 publish, 3 delete post, 4 friends, 5 like, 7 comment, 10 delete comment, 12 reward, 14 allow/close comments, 15 pin, 19 detail;
 *           PostCalls 2494: the circle stars and level (likes and comments on the user's posts)
 *           ProfileCalls 2469 cmd 16: blacklist (flag 0 list, 1 block, 2 unblock)
 *           CommentCalls 2469 cmd 8: a post's comments by page; ReportCalls 2469 cmd 13: report a post or comment
 * messages  MessageCalls: 2470 greeting (cmd 1 set, 2 read, 3 send), 2463 message borders (type 1 own),
 *           2499 feedback; IM service (no ACID):
 *           .../sendMessage or .../message/send (targetId, content, messageType, duration) into LocalImBus
 *           .../focus/query (targetId: whether the caller follows that user),
 *           .../user/infoList (the users of userIds), .../conversation/list (the caller's conversations)
 * family    FamilyCalls: 2142 mine, 2141 home, 2145 detail, 2144 join, 2146 leave, 2143 sign in,
 *           2151 invitation answer, 2152 search
 * perks     PerkCalls: 2378/2380/2110 guard, 2417/2418/2419 love club, 2421/2422 love host list and wear, 2455 VIP, 2199 VIP relegation,
 *           2321/2322 noble tasks, 2456 badges,
 *           2458 my cars, 2459 all badges and cars, 1096 buy a car, 1097 use an owned car
 * rewards   RewardCalls: 2323/2324 new-user missions, 2195 grab a red packet, 2360 open a red envelope,
 *           2493 daily sign-in (cmd 1 state, 2 sign in)
 * pay       PayCalls: 2166 WeChat order, 2127 Alipay order, 2479 order state (orders stay
 *           unpaid: only ServerState.markPaid, from a test, pays one), 2313 pay ways, 2485 first-recharge
 *           packs, 2200 first-charge info, 2117 VIP tip, 2375/2376 conch balance and packs, 2415/2416 rebates
 *           PayMoreCalls: 1029 phone-card charge, 2119 UnionPay order (both unpaid), 1102 first-recharge pack claim
 * WeChat QR WxBindCalls: 2131 the WeChat-binding QR image (a placeholder) and help page
 * room      RoomCalls: 2362 room message (to the room's sockets); RoomSockets: join, enter, gift frames; GET app/allconfig share config
 * uploads   Uploads: POST /uploadservlet, GET /www/ivp/NAME, /ivp/NAME, 2483 a COS upload key
 * VIP packs VipPackCalls: 2201 claim a VIP upgrade pack, 2202 buy a VIP super-value pack, 1033 recharge bonus
 *           (the first fruit game's conch when it names no type), 2410 lucky spots (the big gifts given, numbered)
 * impressions ImpressionCalls: 2481 (cmd 1 give one to otherUserId, 2 delete one of the caller's,
 *           3 a user's list and the presets); ProfileCalls 2442 shows them
 * live manage PayScreenCalls: 2335 gifts received, 2336 paid recharges,
 *           2333 withdrawals, each of the caller between two days
 * share rewards ShareWithdrawCalls: 2398 the caller's share rewards and withdrawals, 2397 withdraw some (none held at start)
 * missions  MissionCalls: 2371 daily missions, 2372 claim one (2367 spirit: none), 2460/2461 room activities (none),
 *           2464 fire mission (cmd 1 page, 2 take a box, 3 give wood, 4 a minute watched, 5 host takes wood, 6 boxes)
 * settings  SettingCalls: 1072 feedback, 2437 account-deletion code to the bound phone, 2438 delete the account with it,
 *           2135 redeem an exchange code (none at start)
 * ranks     RankCalls: 2466 a host's fire (fan) rank by hour, day, week and month, 2140 family ranks
 * social    SocialCalls 2469 by cmd: 11 post reward gifts, 23 post rewards as messages (PostCalls cmd 12 keeps them,
 *           its posts' rewardList shows them), 24 add / remove a favourite post, 25 favourite posts,
 *           26 official reward posts (also cmd 1's officialRewardList)
 * love/family LoveFamilyCalls: 2420 the hosts ranked by their love clubs, 2149 a family's mall (no goods kept),
 *           2147 donate pack items to one's family
 * room panels RoomPanelCalls: 2203 report a host or a room message
 * mine      MineCalls: 2491 avatar frames (cmd 0 catalogue, 1 own, 2 wear one), 2382 show / hide the guard car,
 *           2497 room backgrounds (cmd 0 catalogue, 1 own, 2 put one in or out of use), 2355 a host's skills,
 *           2492 horn skins (cmd 0 catalogue, 1 own, 2 use one),
 *           2356 upgrade a skill (type 1) or switch it on / off (type 2), 2361 summon the sprite (skill 3, once a day)
 * contacts  ContactCalls: 2474 the hosts the caller follows; IM service: .../contact/friends (mutual follows),
 *           .../contact/follows, .../contact/fans (size, index)
 * audience  AudienceCalls: a room's audience by page (web path mobile/userlist/ROOMID/PAGE/SIZE/STAMP, no ACID)
 * profile details ProfileDetailCalls: 2480 photo wall (cmd 1 add, 2 delete, 4 list); 2442's guardians, love members, photos
 * room start RoomStartCalls: 2179/2178 the free timed gift's state and claim, 2383/2384 the annual ticket's state and
 *           its next gift, 2462 limited-time activities, 2198 a viewer's room status
 * room assets RoomAssetCalls: 2441 the cars with an entry animation (none animated), 2449 the caller's coupon props,
 *           2512 user lists' custom backgrounds (result 0 when the caller's version is current)
 * room mutes RoomExploreCalls: 2425 the host mutes a user in the room (600 when muted already), 2186 lifts it
 * mine explore MineExploreCalls: 2426 the settings' mystery switch (needs the invisible card: VIP 9+ or a bought one)
 * web pages WebPageCalls: newuser_firstrecharge_entry.jsp (the first-recharge packs, by the query's sessionId)
 * coupons   CouponNumberCalls: 2447 what an uncollected coupon prop holds, 2448 collect one of its rewards
 * games     GameCalls: 2369 the room's single-player games, 2490 interactive games (cmd 2 list, 1 ask the host and pay);
 *           the roller's web paths user/loadInitData, user/refresh, prize/gettime, prize/getonetime, prize/lottery
 * discover  DiscoverCalls: IM service: .../nearby/list (lat, lng; a path of this build's own) the users located near;
 *           2601 the caller's videos and their limits, 2602 publish an uploaded video, 2603 delete one (ids of this build's own)
 * fruit     FruitCalls: the fruit game's room (1004 for its room), round, bet, prize, sync and fruit exchange at the
 *           game's web paths (calls naming its room), 2385 the caller's coins, conch and fruit store
 * zcommon   ZcommonCalls: 2129 the week song task and the caller's recording's state (upload type 7 records one),
 *           2130 one's recordings, 2136 the reward missions' apps, 2113 a user's zone photos, 2114 share one into a room
 * zcommon cards ZcommonCardCalls: greetingcard.jsp makes a greeting card, card.jsp shows one, 2116 the charm tasks done today,
 *           2001 the activity center's list
 * </pre>
 */
public final class IvpServer {

    /** A handler does the call's work on the state and returns the JSON the app parses. */
    public interface Handler {
        JsonElement handle(Call call);
    }

    private final HttpServer http;
    private final FrontDoor front;
    final RoomSockets sockets;
    private final Map<Integer, Handler> handlers = new HashMap<>();
    private final Map<Integer, Map<Integer, Handler>> commands = new HashMap<>();
    private final Map<String, Handler> paths = new HashMap<>();
    public final ServerState state = new ServerState();

    private IvpServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "ivp-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        sockets = new RoomSockets(this);
        front = new FrontDoor(port);
        state.seed();
        StartCalls.register(this);
        AccountCalls.register(this);
        LiveCalls.register(this);
        ProfileCalls.register(this);
        GiftCalls.register(this);
        PostCalls.register(this);
        MessageCalls.register(this);
        RoomCalls.register(this);
        FamilyCalls.register(this);
        PerkCalls.register(this);
        RewardCalls.register(this);
        PayCalls.register(this);
        PayMoreCalls.register(this);
        WxBindCalls.register(this);
        VipPackCalls.register(this);
        ReportCalls.register(this);
        CommentCalls.register(this);
        ImpressionCalls.register(this);
        PayScreenCalls.register(this);
        ShareWithdrawCalls.register(this);
        MissionCalls.register(this);
        MineCalls.register(this);
        SettingCalls.register(this);
        RankCalls.register(this);
        SocialCalls.register(this);
        LoveFamilyCalls.register(this);
        RoomPanelCalls.register(this);
        ContactCalls.register(this);
        AudienceCalls.register(this);
        ProfileDetailCalls.register(this);
        RoomStartCalls.register(this);
        RoomAssetCalls.register(this);
        RoomExploreCalls.register(this);
        MineExploreCalls.register(this);
        CouponNumberCalls.register(this);
        WebPageCalls.register(this);
        GameCalls.register(this);
        DiscoverCalls.register(this);
        FruitCalls.register(this);
        ZcommonCalls.register(this);
        ZcommonCardCalls.register(this);
        Uploads.register(this);
    }

    /** Starts on 127.0.0.1 at the port (0 = any free one); the caller stops it. */
    public static IvpServer start(int port) throws IOException {
        IvpServer s = new IvpServer(port);
        s.http.start();
        s.sockets.startAndWait();
        s.front.start(s.http.getAddress().getPort(), s.sockets.getPort());
        return s;
    }

    public void stop() {
        front.stop();
        sockets.shutdown();
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public int port() {
        return front.port();
    }

    /** The base URL the app is pointed at, e.g. http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    void on(int acid, Handler h) {
        handlers.put(acid, h);
    }

    /** What answers an ACID now (a later register may hand some of its calls on to it). */
    Handler handler(int acid) {
        return handlers.get(acid);
    }

    /** What answers a path now. */
    Handler pathHandler(String name) {
        return paths.get(name);
    }

    /** A call of the IM service, named by the last segment of its path (it carries no ACID). */
    void onPath(String name, Handler h) {
        paths.put(name, h);
    }

    /** An ACID that several jobs share, told apart by the body's "cmd". */
    void onCmd(int acid, int cmd, Handler h) {
        Map<Integer, Handler> byCmd = commands.computeIfAbsent(acid, a -> new HashMap<>());
        byCmd.put(cmd, h);
        handlers.put(acid, c -> {
            Handler sub = byCmd.get(c.integer("cmd", -1));
            return sub == null ? Call.fail(404, "unknown cmd " + c.str("cmd") + " of ACID " + acid) : sub.handle(c);
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String file = path.startsWith("/www/ivp/") ? path.substring("/www/ivp/".length())
                    : path.startsWith("/ivp/") ? path.substring("/ivp/".length())
                    : path.contains("/images/") ? path.substring(path.indexOf("/images/") + 1) : null;
            if (file != null) {
                byte[] data = state.uploads.get(file);
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
                return;
            }
            if (path.endsWith("/uploadservlet")) {
                reply(ex, Uploads.upload(this, query, ex.getRequestHeaders().getFirst("Content-Type"), body));
                return;
            }
            String acidText = query.get("ACID");
            // An IM call by its last two path segments (message/send), else by its last one.
            String last = path.substring(path.lastIndexOf('/') + 1);
            // A web call (mobile/NAME/arg/...) by its first two segments; its path is handed on as query "path".
            String web = path.matches(".*/mobile/[^/]+/.*") ? path.replaceFirst(".*/(mobile/[^/]+)/.*", "$1") : null;
            Handler byPath = paths.getOrDefault(web, paths.getOrDefault(path.substring(path.lastIndexOf('/', path.lastIndexOf('/') - 1) + 1), paths.get(last)));
            if (acidText == null && byPath == null) {
                send(ex, 404, new byte[0], "text/plain");
                return;
            }
            if (web != null) {
                query.put("path", path);
            }
            int acid = acidText == null ? 0 : Integer.parseInt(acidText.trim());
            JsonObject params = new JsonObject();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty() && !text.startsWith("{")) {
                parseQuery(text).forEach(params::addProperty);
            }
            if (text.startsWith("{")) {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                params = o.has("requeststamp") && o.has("data") && o.get("data").isJsonObject()
                        ? o.getAsJsonObject("data") : o;
            }
            String sid = ex.getRequestHeaders().getFirst("sessionId");
            // A web page gets the caller's session in its query (LiveRoomUtils.appendUserParams).
            sid = sid == null ? query.get("sessionId") : sid;
            Integer uid = sid == null ? null : state.sessions.get(sid);
            Call call = new Call(acid, params, query, uid == null ? -1 : uid,
                    ex.getRemoteAddress().getAddress().getHostAddress(), state);
            Handler h = acidText == null ? byPath : handlers.get(acid);
            JsonElement out;
            if (h == null) {
                out = Call.fail(404, "unknown ACID " + acid);
            } else {
                synchronized (state) {
                    out = h.handle(call);
                }
            }
            if (path.endsWith(".jsp") && out.isJsonPrimitive()) {
                send(ex, 200, out.getAsString().getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
                return;
            }
            reply(ex, out);
        } catch (RuntimeException | LinkageError e) {
            reply(ex, Call.fail(500, String.valueOf(e)));
        }
    }

    private static void reply(HttpExchange ex, JsonElement out) throws IOException {
        send(ex, 200, out.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.putIfAbsent(k, v);
        }
        return q;
    }
}
