package com.welvidor.ivp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.welvidor.ivp.core.api.model.NetVerificationCodeResult;
import com.welvidor.ivp.core.api.model.NetVersionInfo;
import com.welvidor.ivp.core.api.model.NetworkLogin;
import com.welvidor.ivp.core.api.model.NetworkSendGift;
import com.welvidor.ivp.core.api.model.NetworkUserInfo;
import com.welvidor.ivp.core.api.model.SimpleResult;
import com.welvidor.natives.ivp.common.http.protocol.DefaultUrls;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import stubs.server.IvpServer;

/**
 * The start's calls and a phone + SMS code login against the local server, sent as the app sends
 * them ({@code POST open/open.do?ACID=n}, a stamped JSON body, the sessionId header) and parsed
 * into the app's own reply classes. The app's Retrofit services (NetManager) are not in the build
 * yet, so the requests go through OkHttp and Gson, as NetManager's would.
 */
public class CodeLoginServerTest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final OkHttpClient client = new OkHttpClient();
    private IvpServer server;

    @Before
    public void startServer() throws Exception {
        server = IvpServer.start(0);
        System.setProperty("ivp.server.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("ivp.server.url");
        server.stop();
    }

    private String post(int acid, String sessionId, Map<String, Object> data, String vers) throws Exception {
        Map<String, Object> stamped = new HashMap<>();
        stamped.put("requeststamp", "20250101000000000");
        stamped.put("data", data);
        Request.Builder b = new Request.Builder()
                .url(DefaultUrls.localUrls().getBaseUrl() + "open/open.do?ACID=" + acid + "&userId=-1&VERS=" + vers)
                .post(RequestBody.create(gson.toJson(stamped), JSON));
        if (sessionId != null) {
            b.header("sessionId", sessionId);
        }
        try (Response r = client.newCall(b.build()).execute()) {
            return r.body().string();
        }
    }

    private <T> T data(String reply, Class<T> type) {
        JsonObject o = gson.fromJson(reply, JsonObject.class);
        assertEquals(reply, 200, o.get("code").getAsInt());
        return gson.fromJson(o.get("data"), type);
    }

    @Test
    public void startCallsThenPhoneCodeLogin() throws Exception {
        // The URL set carries this server and the RSA key, read as RemoteAppConfigRepository does.
        JsonObject urls = data(post(2344, null, new HashMap<>(), "1.0"), JsonObject.class);
        assertEquals(server.baseUrl() + "app/", urls.get("mobile").getAsString());
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getDecoder().decode(urls.get("rsaPubKey").getAsString())));
        assertEquals("RSA", key.getAlgorithm());
        assertEquals("127.0.0.1", data(post(2489, null, new HashMap<>(), "1.0"), JsonObject.class).get("ip").getAsString());

        String phone = "13800000001";
        Map<String, Object> ask = new HashMap<>();
        ask.put("mobileNo", phone);
        ask.put("uid", -1);
        NetVerificationCodeResult sent = data(post(2495, null, ask, "1.0"), NetVerificationCodeResult.class);
        assertEquals(Integer.valueOf(1), sent.getResult());
        String code = server.state.lastSmsCode(phone);
        assertNotNull(code);

        Map<String, Object> login = new HashMap<>();
        login.put("mobileNo", phone);
        login.put("password", "");
        login.put("umengDeviceToken", "");
        login.put("mobileCode", code.equals("000000") ? "000001" : "000000");
        NetworkLogin refused = gson.fromJson(post(2174, null, login, "1.0"), NetworkLogin.class);
        assertNotEquals(Integer.valueOf(200), refused.getCode());

        login.put("mobileCode", code);
        NetworkLogin first = gson.fromJson(post(2174, null, login, "1.0"), NetworkLogin.class);
        assertEquals(Integer.valueOf(200), first.getCode());
        assertEquals(Integer.valueOf(1), first.isNewer());
        assertFalse(first.getSessionId().isEmpty());
        // A code is good once.
        NetworkLogin reused = gson.fromJson(post(2174, null, login, "1.0"), NetworkLogin.class);
        assertNotEquals(Integer.valueOf(200), reused.getCode());

        // The session names the caller.
        NetworkUserInfo me = data(post(1005, first.getSessionId(), new HashMap<>(), "1.0"), NetworkUserInfo.class);
        assertEquals(first.getUid().intValue(), me.getZUserId());

        // Logging in again with a new code finds the same account.
        post(2495, null, ask, "1.0");
        login.put("mobileCode", server.state.lastSmsCode(phone));
        NetworkLogin second = gson.fromJson(post(2174, null, login, "1.0"), NetworkLogin.class);
        assertEquals(first.getUid(), second.getUid());
        assertEquals(Integer.valueOf(0), second.isNewer());
        assertNotEquals(first.getSessionId(), second.getSessionId());
    }

    @Test
    public void versionCheckOffersOnlyANewerVersion() throws Exception {
        server.state.latestVersion = "2.1.0";
        NetVersionInfo old = gson.fromJson(post(1009, null, new HashMap<>(), "2.0.9"), NetVersionInfo.class);
        assertEquals(200, old.getCode());
        assertEquals("2.1.0", old.getNew_version());
        NetVersionInfo same = gson.fromJson(post(1009, null, new HashMap<>(), "2.1.0"), NetVersionInfo.class);
        assertNotEquals(200, same.getCode());
    }

    @Test
    public void sendingAGiftPaysFromTheBalanceAndRanksTheHost() throws Exception {
        String phone = "13800000002";
        Map<String, Object> ask = new HashMap<>();
        ask.put("mobileNo", phone);
        post(2495, null, ask, "1.0");
        Map<String, Object> login = new HashMap<>();
        login.put("mobileNo", phone);
        login.put("mobileCode", server.state.lastSmsCode(phone));
        NetworkLogin user = gson.fromJson(post(2174, null, login, "1.0"), NetworkLogin.class);
        JsonObject host = data(post(2337, user.getSessionId(), new HashMap<>(), "1.0"), JsonObject.class)
                .getAsJsonArray("emceeList").get(0).getAsJsonObject();

        Map<String, Object> gift = new HashMap<>();
        gift.put("uid", user.getUid());
        gift.put("giftId", 3);
        gift.put("giftNum", 2);
        gift.put("receiveUid", host.get("uid").getAsInt());
        gift.put("roomId", host.get("roomId").getAsString());
        NetworkSendGift broke = gson.fromJson(post(1006, user.getSessionId(), gift, "1.0"), NetworkSendGift.class);
        assertNotEquals(200, broke.getCode());

        // The test's own top-up (there is no pay service to recharge through).
        server.state.users.get(user.getUid()).balance = 500;
        NetworkSendGift paid = gson.fromJson(post(1006, user.getSessionId(), gift, "1.0"), NetworkSendGift.class);
        assertEquals(200, paid.getCode());
        assertEquals(300, paid.getAmount());
        JsonObject rank = data(post(2370, user.getSessionId(), typeOne(), "1.0"), JsonObject.class);
        JsonObject top = rank.getAsJsonArray("dayRankList").get(0).getAsJsonObject();
        assertEquals(host.get("uid").getAsInt(), top.get("userId").getAsInt());
        assertEquals(200, top.get("giftNum").getAsInt());
        assertTrue(rank.getAsJsonArray("weekRankList").size() > 0);
    }

    private static Map<String, Object> typeOne() {
        Map<String, Object> m = new HashMap<>();
        m.put("type", 1);
        m.put("firePower", 1);
        return m;
    }

    private NetworkLogin codeLogin(String phone) throws Exception {
        Map<String, Object> ask = new HashMap<>();
        ask.put("mobileNo", phone);
        post(2495, null, ask, "1.0");
        Map<String, Object> login = new HashMap<>();
        login.put("mobileNo", phone);
        login.put("mobileCode", server.state.lastSmsCode(phone));
        return gson.fromJson(post(2174, null, login, "1.0"), NetworkLogin.class);
    }

    /** The room socket as the room page opens it; its texts (split at "$%^") land in the queue. */
    private WebSocket joinRoom(NetworkLogin user, String roomId, String imToken, BlockingQueue<Object> frames) {
        String url = DefaultUrls.localUrls().getWebSocketUrl() + "?userId=" + user.getUid() + "&roomId=" + roomId
                + "&imToken=" + imToken + "&fromType=1110&vendorId=3&VER=1.0";
        return client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                for (String item : text.split("\\$%\\^")) {
                    if (!item.isEmpty()) {
                        frames.add(gson.fromJson(item, JsonObject.class));
                    }
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                frames.add(code);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                frames.add(t);
            }
        });
    }

    @Test
    public void roomSocketGetsEnterChatAndGiftMessages() throws Exception {
        NetworkLogin viewer = codeLogin("13800000003");
        NetworkLogin talker = codeLogin("13800000004");
        JsonObject host = data(post(2337, viewer.getSessionId(), new HashMap<>(), "1.0"), JsonObject.class)
                .getAsJsonArray("emceeList").get(0).getAsJsonObject();
        String roomId = host.get("roomId").getAsString();

        BlockingQueue<Object> stranger = new LinkedBlockingQueue<>();
        joinRoom(talker, roomId, "not-the-key", stranger);
        assertEquals(1008, stranger.poll(5, TimeUnit.SECONDS));

        BlockingQueue<Object> seen = new LinkedBlockingQueue<>();
        WebSocket mine = joinRoom(viewer, roomId, viewer.getUserSecretKey(), seen);
        JsonObject myEnter = (JsonObject) seen.poll(5, TimeUnit.SECONDS);
        assertEquals(viewer.getUid().intValue(), myEnter.get("fi").getAsInt());
        WebSocket theirs = joinRoom(talker, roomId, talker.getUserSecretKey(), new LinkedBlockingQueue<>());
        JsonObject enter = (JsonObject) seen.poll(5, TimeUnit.SECONDS);
        assertEquals(0, enter.get("code").getAsInt());
        assertEquals(1, enter.get("type").getAsInt());
        assertEquals(talker.getUid().intValue(), enter.get("fi").getAsInt());

        Map<String, Object> chat = new HashMap<>();
        chat.put("roomId", roomId);
        chat.put("msg", "hello room & all");
        chat.put("fi", talker.getUid());
        chat.put("ti", -1);
        chat.put("type", 2);
        chat.put("act", 0);
        chat.put("info", "");
        chat.put("msgType", 0);
        chat.put("duration", 0);
        chat.put("url", "");
        assertEquals(0, data(post(2362, talker.getSessionId(), chat, "1.0"), SimpleResult.class).getResult());
        JsonObject said = (JsonObject) seen.poll(5, TimeUnit.SECONDS);
        assertEquals(2, said.get("type").getAsInt());
        assertEquals(talker.getUid().intValue(), said.get("fi").getAsInt());
        assertEquals("hello room & all", URLDecoder.decode(said.get("msg").getAsString(), StandardCharsets.UTF_8));

        server.state.users.get(talker.getUid()).balance = 10;
        Map<String, Object> gift = new HashMap<>();
        gift.put("giftId", 2);
        gift.put("giftNum", 1);
        gift.put("receiveUid", host.get("uid").getAsInt());
        gift.put("roomId", roomId);
        assertEquals(200, gson.fromJson(post(1006, talker.getSessionId(), gift, "1.0"), NetworkSendGift.class).getCode());
        JsonObject given = (JsonObject) seen.poll(5, TimeUnit.SECONDS);
        assertEquals(4, given.get("type").getAsInt());
        assertEquals(2, given.get("giftSn").getAsInt());
        mine.close(1000, null);
        theirs.close(1000, null);
    }
}
