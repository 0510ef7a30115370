package com.welvidor.ivp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.welvidor.ivp.core.api.model.NetFamilyInfo;
import com.welvidor.ivp.core.api.model.NetMyFamily;
import com.welvidor.ivp.core.api.model.NetVerificationCodeResult;
import com.welvidor.ivp.core.api.model.NetWXPayResult;
import com.welvidor.ivp.core.api.model.NetworkBlackList;
import com.welvidor.ivp.core.api.model.NetworkGrabRedPacket;
import com.welvidor.ivp.core.api.model.SimpleStatus;
import com.welvidor.natives.ivp.chatroom.entity.OwnedBadgeResponse;
import com.welvidor.natives.ivp.chatroom.entity.OwnedCarResponse;
import com.welvidor.natives.ivp.chatroom.entity.VipInfoResponse;
import com.welvidor.natives.ivp.common.bean.response.BuyLoveResponse;
import com.welvidor.natives.ivp.common.bean.response.GuardInfo;
import com.welvidor.ivp.core.api.model.NetVersionInfo;
import com.welvidor.ivp.core.api.model.NetworkLogin;
import com.welvidor.ivp.core.api.model.NetworkSendGift;
import com.welvidor.ivp.core.api.model.NetworkUserInfo;
import com.welvidor.ivp.core.api.model.SimpleResult;
import com.welvidor.ivp.core.api.model.WeekStarBean;
import com.welvidor.ivp.core.api.model.WeekStarResponse;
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
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import com.welvidor.ivp.core.api.model.IMTokenResponse;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import stubs.server.IvpServer;
import stubs.server.ServerState;

/**
 * The start's calls and a phone + SMS code login against the local server, sent as the app sends
 * them ({@code POST open/open.do?ACID=n}, a stamped JSON body, the sessionId header) and parsed
 * into the app's own reply classes. The app's Retrofit services (NetManager) are not in the build
 * yet, so the requests go through OkHttp and Gson, as NetManager's would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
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
        JsonObject rank = data(post(2370, user.getSessionId(), starRank(), "1.0"), JsonObject.class);
        JsonObject top = rank.getAsJsonArray("dayRankList").get(0).getAsJsonObject();
        assertEquals(host.get("uid").getAsInt(), top.get("userId").getAsInt());
        assertEquals(200, top.get("giftNum").getAsInt());
        assertTrue(rank.getAsJsonArray("weekRankList").size() > 0);

        WeekStarResponse thisWeek = dataOf(call(2468, user, "type", 1), WeekStarResponse.class);
        WeekStarBean star = thisWeek.getGiftList().get(0);
        assertEquals("3", star.getGiftTips().getGiftSn());
        assertEquals(host.get("uid").getAsString(), star.getEmceeList().get(0).getEmceeId());
        assertEquals("2", star.getEmceeList().get(0).getNum());
        assertEquals((int) user.getUid(), star.getGiftTips().getUserInfo().getUserId());
        assertTrue(dataOf(call(2468, user, "type", 2), WeekStarResponse.class).getGiftList().isEmpty());
    }

    private static Map<String, Object> starRank() {
        Map<String, Object> m = new HashMap<>();
        m.put("type", 2);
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
        assertEquals(1, data(post(2362, talker.getSessionId(), chat, "1.0"), SimpleResult.class).getResult());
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

    /** A call with its body from alternating names and values; the raw reply. */
    private JsonObject call(int acid, NetworkLogin who, Object... kv) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("userId", who.getUid());
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.put((String) kv[i], kv[i + 1]);
        }
        return gson.fromJson(post(acid, who.getSessionId(), body, "1.0"), JsonObject.class);
    }

    private <T> T dataOf(JsonObject reply, Class<T> type) {
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        return gson.fromJson(reply.get("data"), type);
    }

    @Test
    public void familyJoinSignInOnceAndLeave() throws Exception {
        NetworkLogin me = codeLogin("13800000005");
        assertEquals(0, dataOf(call(2142, me), NetMyFamily.class).getHasFamily());
        assertEquals(200, call(2144, me, "familyId", 1).get("code").getAsInt());
        assertNotEquals(200, call(2144, me, "familyId", 1).get("code").getAsInt());
        assertEquals(1, dataOf(call(2142, me), NetMyFamily.class).getFamilyId());
        assertEquals(200, call(2143, me, "familyId", 1).get("code").getAsInt());
        assertNotEquals(200, call(2143, me, "familyId", 1).get("code").getAsInt());
        NetFamilyInfo home = dataOf(call(2141, me, "familyId", 1), NetFamilyInfo.class);
        assertEquals(1, home.isFamilyMember());
        assertEquals(1, home.isSignedToday());
        assertEquals(200, call(2146, me, "familyId", 1).get("code").getAsInt());
        assertEquals(0, dataOf(call(2142, me), NetMyFamily.class).getHasFamily());
    }

    @Test
    public void guardLoveAndCarsArePaidFromTheBalanceAndEarnBadges() throws Exception {
        NetworkLogin me = codeLogin("13800000006");
        String roomId = server.state.rooms.keySet().iterator().next();
        assertEquals(10431, call(2380, me, "roomId", roomId, "num", 1).get("code").getAsInt());
        server.state.users.get(me.getUid()).balance = 10000;
        assertEquals(200, call(2380, me, "roomId", roomId, "num", 1).get("code").getAsInt());
        assertEquals(30, dataOf(call(2378, me, "roomId", roomId), GuardInfo.class).getBronzeDeamonDay());
        assertEquals(me.getUid().intValue(), dataOf(call(2110, me, "roomId", roomId, "uid",
                server.state.room(roomId).hostUid), JsonObject.class).getAsJsonArray("list").get(0).getAsJsonObject().get("uid").getAsInt());
        assertEquals(Integer.valueOf(1000), dataOf(call(2417, me, "roomId", roomId), BuyLoveResponse.class).getLoveNum());
        assertEquals(200, call(1096, me, "carSn", 102).get("code").getAsInt());
        assertEquals(200, call(1097, me, "carSn", 102).get("code").getAsInt());
        OwnedCarResponse cars = dataOf(call(2458, me), OwnedCarResponse.class);
        assertEquals(1, cars.getOwnCarInfo().size());
        assertEquals(1, cars.getOwnCarInfo().get(0).isUse());
        assertEquals(10000 - 3000 - 1000 - 5000, server.state.users.get(me.getUid()).balance);
        assertEquals(10431, call(1096, me, "carSn", 103).get("code").getAsInt());
        assertEquals(2, dataOf(call(2456, me), OwnedBadgeResponse.class).getBadgeInfoList().size());
    }

    @Test
    public void rechargeOrdersStayUnpaidUntilThePayNoticeComes() throws Exception {
        NetworkLogin me = codeLogin("13800000007");
        NetWXPayResult order = dataOf(call(2166, me, "money", 10000), NetWXPayResult.class);
        assertEquals(0, dataOf(call(2479, me, "orderId", order.getOrderId()), SimpleStatus.class).getStatus());
        assertEquals(0, server.state.users.get(me.getUid()).balance);
        assertEquals(0, dataOf(call(2455, me), VipInfoResponse.class).getVipLevel());
        // The test's own pay notice (there is no pay service).
        assertTrue(server.state.markPaid(order.getOrderId()));
        assertEquals(1, dataOf(call(2479, me, "orderId", order.getOrderId()), SimpleStatus.class).getStatus());
        assertEquals(100000, server.state.users.get(me.getUid()).balance);
        assertEquals(5, dataOf(call(2455, me), VipInfoResponse.class).getVipLevel());
        assertEquals(1, dataOf(call(2336, me), JsonObject.class).getAsJsonArray("list").size());
    }

    @Test
    public void missionPrizeOnceAndRedPacketOfABigGift() throws Exception {
        NetworkLogin me = codeLogin("13800000008");
        NetworkLogin other = codeLogin("13800000009");
        JsonObject missions = dataOf(call(2323, me), JsonObject.class);
        assertEquals(1, missions.getAsJsonArray("missionList").get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(200, call(2324, me, "missionId", 1).get("code").getAsInt());
        assertNotEquals(200, call(2324, me, "missionId", 1).get("code").getAsInt());
        assertNotEquals(200, call(2324, me, "missionId", 4).get("code").getAsInt());
        assertEquals(Integer.valueOf(5), server.state.users.get(me.getUid()).giftPack.get(1));

        ServerState.Room room = server.state.rooms.values().iterator().next();
        server.state.users.get(me.getUid()).balance = 2000;
        call(1006, me, "giftId", 4, "giftNum", 1, "receiveUid", room.hostUid, "roomId", room.roomId);
        int grabbed = dataOf(call(2195, other, "roomId", room.roomId), NetworkGrabRedPacket.class).getAmount();
        assertEquals(20, grabbed);
        assertEquals(grabbed, server.state.users.get(other.getUid()).balance);
        assertNotEquals(200, call(2195, other, "roomId", room.roomId).get("code").getAsInt());
    }

    @Test
    public void imTokenConnectsAndBlacklistGatesPrivateMessages() throws Exception {
        NetworkLogin me = codeLogin("13800000010");
        NetworkLogin pest = codeLogin("13800000011");
        assertEquals(0, dataOf(call(2469, me, "cmd", 16, "flag", 1, "zUserId", pest.getUid()), SimpleResult.class).getResult());
        NetworkBlackList list = dataOf(call(2469, me, "cmd", 16, "flag", 0), NetworkBlackList.class);
        assertEquals(pest.getUid().intValue(), list.getList().get(0).getUserId());
        Request send = new Request.Builder()
                .url(DefaultUrls.localUrls().getImUrl() + "im/sendMessage?token=t&platform=android")
                .header("sessionId", pest.getSessionId())
                .post(new okhttp3.FormBody.Builder().add("targetId", String.valueOf(me.getUid()))
                        .add("content", "hi").add("messageType", "0").add("duration", "0").build())
                .build();
        try (Response r = client.newCall(send).execute()) {
            assertEquals(3, dataOf(gson.fromJson(r.body().string(), JsonObject.class), SimpleResult.class).getResult());
        }
        call(2469, me, "cmd", 16, "flag", 2, "zUserId", pest.getUid());
        try (Response r = client.newCall(send).execute()) {
            assertEquals(0, dataOf(gson.fromJson(r.body().string(), JsonObject.class), SimpleResult.class).getResult());
        }
        assertEquals(1, server.state.messages.size());

        // The receiver connects to the IM service with the token the server handed out, and finds the message.
        String token = dataOf(call(2349, me), IMTokenResponse.class).getRongToken();
        AtomicReference<Object> connected = new AtomicReference<>();
        RongCoreClient.connect(token, new IRongCoreCallback.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                connected.set(userId);
            }

            @Override
            public void onError(IRongCoreEnum.ConnectionErrorCode code) {
                connected.set(code);
            }

            @Override
            public void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus status) {
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(me.getUid()), connected.get());
        AtomicReference<List<Conversation>> chats = new AtomicReference<>();
        RongCoreClient.getInstance().getConversationList(new IRongCoreCallback.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                chats.set(list);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode code) {
            }
        }, Conversation.ConversationType.PRIVATE);
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(pest.getUid()), chats.get().get(0).getTargetId());
        assertEquals("[chat]{\"msg\":\"hi\"}",
                ((io.rong.message.TextMessage) chats.get().get(0).getLatestMessage()).getContent());
    }
}
