/*
 * Defines the numeric command ids of the mobile protocol and static builders that each turn their
 * arguments into the parameter map for one request. Each builder creates a new map on every call,
 * so a caller may add to or change the result without affecting any other caller. The builders put
 * arguments under fixed wire keys, which often differ from the parameter names, and may call
 * ImiRequestMap helpers such as addUserId, addFromType or addVendorId to fill fields they do not
 * take as arguments. Apart from reading ProtocolUtils.versionId and Build.VERSION.RELEASE, the
 * builders keep no state. uidBody goes one step further and converts a map into an OkHttp
 * RequestBody through NetManagerKt.
 */
package com.welvidor.natives.ivp.common.http.protocol;

import android.os.Build;

import com.welvidor.natives.ivp.common.bean.ImiRequestMap;
import com.welvidor.natives.ivp.common.http.NetManagerKt;
import com.welvidor.natives.ivp.common.util.ProtocolUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Protocol command ids and builders for the request parameter maps.
 */
public class Mobile {

    /** ACIDs queued by RtHttp.addAcid for MockInterceptor; each matching request uses one up. */
    public static final ArrayList<Integer> mockAcids = new ArrayList<>();

    /**
     * Each command id is a compile-time int constant equal to the number in its name. Java
     * therefore inlines the value into callers, so a caller compiled in another module keeps the
     * old number until it is rebuilt.
     */
    public static final int CMD_1004 = 1004;
    public static final int CMD_1020 = 1020;
    public static final int CMD_1029 = 1029;
    public static final int CMD_1040 = 1040;
    public static final int CMD_1045 = 1045;
    public static final int CMD_1046 = 1046;
    public static final int CMD_1063 = 1063;
    public static final int CMD_1064 = 1064;
    public static final int CMD_2000 = 2000;

    public static final int CMD_2306 = 2306;
    public static final int CMD_2305 = 2305;
    public static final int CMD_2049 = 2049;

    public static final int CMD_2170 = 2170;

    public static final int CMD_2125 = 2125;
    public static final int CMD_2126 = 2126;

    public static final int CMD_2193 = 2193;
    public static final int CMD_2194 = 2194;

    public static final int CMD_2203 = 2203;
    public static final int CMD_2394 = 2394;
    public static final int CMD_2409 = 2409;
    public static final int CMD_2395 = 2395;
    public static final int CMD_2398 = 2398;

    public static final int CMD_2127 = 2127;

    public static final int CMD_1033 = 1033;

    public static final int CMD_1047 = 1047;
    public static final int CMD_2200 = 2200;
    public static final int CMD_2119 = 2119;

    public static final int CMD_2387 = 2387;
    public static final int CMD_2390 = 2390;

    public static final int CMD_2396 = 2396;

    public static final int CMD_2314 = 2314;

    public static final int CMD_2319 = 2319;

    public static final int CMD_2430 = 2430;
    public static final int CMD_1072 = 1072;

    public static final int CMD_2313 = 2313;
    public static final int CMD_2397 = 2397;

    public static final int CMD_1101 = 1101;

    public static final int CMD_1102 = 1102;

    public static final int CMD_2196 = 2196;

    public static final int CMD_2201 = 2201;
    public static final int CMD_2202 = 2202;

    public static final int CMD_2333 = 2333;
    public static final int CMD_2334 = 2334;
    public static final int CMD_2335 = 2335;
    public static final int CMD_2336 = 2336;
    public static final int CMD_2331 = 2331;

    public static final int CMD_2422 = 2422;

    public static final int CMD_2377 = 2377;
    public static final int CMD_2135 = 2135;
    public static final int CMD_2381 = 2381;
    public static final int CMD_2157 = 2157;
    public static final int CMD_2382 = 2382;
    public static final int CMD_2165 = 2165;
    public static final int CMD_2383 = 2383;
    public static final int CMD_2166 = 2166;
    public static final int CMD_2384 = 2384;
    public static final int CMD_2178 = 2178;
    public static final int CMD_2179 = 2179;
    public static final int CMD_2391 = 2391;
    public static final int CMD_2466 = 2466;
    public static final int CMD_2392 = 2392;
    public static final int CMD_2183 = 2183;
    /**
     * Deprecated ids keep their values; referring to one only produces a compiler deprecation
     * warning, so existing callers still build.
     */
    @Deprecated
    public static final int CMD_2184 = 2184;
    public static final int CMD_2190 = 2190;
    public static final int CMD_2402 = 2402;
    public static final int CMD_2198 = 2198;
    public static final int CMD_2411 = 2411;
    public static final int CMD_2412 = 2412;
    public static final int CMD_2417 = 2417;
    public static final int CMD_2418 = 2418;
    public static final int CMD_2204 = 2204;
    public static final int CMD_2419 = 2419;
    public static final int CMD_2421 = 2421;
    public static final int CMD_2426 = 2426;
    public static final int CMD_10000 = 10000;
    public static final int CMD_2432 = 2432;
    public static final int CMD_1008 = 1008;
    @Deprecated
    public static final int CMD_2433 = 2433;
    public static final int CMD_1017 = 1017;
    @Deprecated
    public static final int CMD_2434 = 2434;
    public static final int CMD_2343 = 2343;
    @Deprecated
    public static final int CMD_2435 = 2435;
    public static final int CMD_2341 = 2341;
    @Deprecated
    public static final int CMD_2436 = 2436;
    public static final int CMD_2342 = 2342;
    public static final int CMD_2437 = 2437;
    public static final int CMD_2338 = 2338;
    public static final int CMD_2438 = 2438;
    public static final int CMD_2339 = 2339;
    public static final int CMD_2442 = 2442;
    public static final int CMD_2340 = 2340;
    public static final int CMD_2443 = 2443;
    public static final int CMD_2349 = 2349;
    public static final int CMD_2444 = 2444;
    public static final int CMD_2350 = 2350;
    @Deprecated
    public static final int CMD_2446 = 2446;
    @Deprecated
    public static final int CMD_2354 = 2354;
    public static final int CMD_2469 = 2469;
    @Deprecated
    public static final int CMD_2358 = 2358;
    public static final int CMD_2355 = 2355;
    public static final int CMD_2356 = 2356;
    public static final int CMD_2357 = 2357;
    public static final int CMD_2362 = 2362;
    public static final int CMD_2075 = 2075;
    public static final int CMD_2361 = 2361;
    public static final int CMD_2048 = 2048;
    public static final int CMD_2365 = 2365;
    public static final int CMD_2303 = 2303;
    public static final int CMD_2366 = 2366;
    public static final int CMD_2367 = 2367;
    public static final int CMD_2371 = 2371;
    public static final int CMD_2372 = 2372;
    public static final int CMD_2117 = 2117;
    public static final int CMD_2369 = 2369;
    @Deprecated
    public static final int CMD_2373 = 2373;
    @Deprecated
    public static final int CMD_2374 = 2374;

    /**
     * The protocol version is fixed at 4. This builder returns ImiRequestMap rather than HashMap,
     * so callers can keep using its helpers to add more fields.
     */
    public static ImiRequestMap versionRequest() {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("version", 4);
        ret.addUserId();
        return ret;
    }

    /**
     * The map holds only what addFromType adds, with no user field. Because ImiRequestMap is a
     * HashMap subtype, it can be returned under the wider type.
     */
    public static HashMap<String, Object> fromTypeRequest() {
        ImiRequestMap ret = new ImiRequestMap();
        ret.addFromType();
        return ret;
    }

    /** The share-reward withdrawal (2397) of amount yuan by the caller. */
    public static HashMap<String, Object> getWithdrawMap(int amount) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.addUserId();
        // Because amount is an int, only whole yuan can be sent; the caller must convert any other
        // unit first.
        ret.put("amount", amount);
        return ret;
    }

    /** The caller's share rewards and withdrawal records (2398). */
    public static HashMap<String, Object> getWithdrawInfoMap() {
        ImiRequestMap ret = new ImiRequestMap();
        ret.addUserId();
        return ret;
    }

    /** The claim (1102) of the first-recharge pack firstRechargePkgId by uid. */
    public static HashMap<String, Object> getFirstRechargePkgParams(int uid, int firstRechargePkgId) {
        // The claimant comes from the explicit uid argument rather than addUserId, so the caller
        // decides whose pack is claimed.
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.put("firstRechargePkgId", firstRechargePkgId);
        return ret;
    }

    /**
     * This builds the same map as getWithdrawInfoMap: only the fields addUserId supplies.
     */
    public static HashMap<String, Object> userOnlyRequest() {
        ImiRequestMap ret = new ImiRequestMap();
        ret.addUserId();
        return ret;
    }

    public static HashMap<String, Object> versionIdRequest() {
        ImiRequestMap ret = new ImiRequestMap();
        // versionId is read from ProtocolUtils when the map is built, so a map built before that
        // value changes keeps the earlier value.
        ret.put("versionId", ProtocolUtils.versionId);
        ret.addFromType();
        return ret;
    }

    public static HashMap<String, Object> codeRequest(int uid, String codeText) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.addFromType();
        ret.addChannelId();
        // The code text goes under the key "key"; the user comes from the uid argument rather than
        // from addUserId.
        ret.put("key", codeText);
        return ret;
    }

    public static HashMap<String, Object> typedUserRequest(int uid) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.addType();
        ret.put("uid", uid);
        ret.addVendorId();
        return ret;
    }

    /**
     * systemVersion is the device's Android release string, read from Build.VERSION.RELEASE at
     * call time; the app version, channel and from-type come from the helpers.
     */
    public static HashMap<String, Object> proposeRequest(int uid, String propose) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.put("propose", propose);
        ret.addVersion();
        ret.put("systemVersion", Build.VERSION.RELEASE);
        ret.addChannelId();
        ret.addFromType();
        return ret;
    }

    /**
     * Unlike payRequest, this builder takes fromType and vendorId from its arguments instead of
     * the helpers, takes totalFee as an int rather than a String, and sends orderId under
     * "thirdOrderId".
     */
    public static HashMap<String, Object> payOrderRequest(int uid, int totalFee, int fromType, String roomId, String vendorId, int type,
                                                          int imgType, String orderId, String productName, String extra) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.put("totalFee", totalFee);
        ret.put("fromType", fromType);
        ret.put("roomId", roomId);
        ret.put("vendorId", vendorId);
        ret.put("type", type);
        ret.put("imgType", imgType);
        ret.put("thirdOrderId", orderId);
        ret.put("productName", productName);
        ret.put("extra", extra);
        // h5Pay is put as the String "2", not as an Integer like the other numeric fields in this
        // map.
        ret.put("h5Pay", "2");

        return ret;
    }

    public static HashMap<String, Object> passwordRequest(int type, String password) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("type", type);
        ret.put("password", password);
        return ret;
    }

    public static HashMap<String, Object> imRoomRequest(int uid, String roomid, String pubId) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.put("roomId", roomid);
        ret.put("pubId", pubId);
        // newIm is 1 on every call. The roomid argument is stored under the camel-case key
        // "roomId", and addRegTerm adds its fields last.
        ret.put("newIm", 1);
        ret.addRegTerm();
        return ret;
    }

    public static HashMap<String, Object> verifyCodeRequest(int uid, String mobileNo, String cercode, String validate) {
        ImiRequestMap ret = new ImiRequestMap();
        // The code, phone number and validate value come from the caller, while addImei,
        // addFromType and addVendorId supply the device and source fields around them.
        ret.addImei();
        ret.put("cercode", cercode);
        ret.put("uid", uid);
        ret.put("mobileNo", mobileNo);
        ret.put("packageName", "");
        ret.put("validate", validate);
        ret.addFromType();
        ret.addVendorId();
        return ret;
    }

    public static HashMap<String, Object> firePowerRequest(int type) {
        // This is the only builder here that starts from a plain HashMap, so no ImiRequestMap
        // helpers run and the map holds exactly two entries; for example, firePowerRequest(3)
        // gives {type=3, firePower=1}.
        HashMap<String, Object> ret = new HashMap<String, Object>();
        ret.put("type", type);
        ret.put("firePower", 1);
        return ret;
    }

    public static HashMap<String, Object> roomUserIdRequest(int uid, String roomId) {
        // This builds the same map as roomOnlyRequest and roomRequest: the fields from addUserId
        // plus roomId.
        ImiRequestMap map = new ImiRequestMap();
        map.addUserId();
        map.put("roomId", roomId);
        return map;
    }

    public static HashMap<String, Object> userRoomPairRequest(int uid, String roomId) {
        ImiRequestMap ret = new ImiRequestMap();
        // The user id here comes from the argument under "userId", unlike the builders based on
        // addUserId. userRoomRequest, userRoomIdRequest and userRoomSimpleRequest build the same
        // two-key map.
        ret.put("userId", uid);
        ret.put("roomId", roomId);
        return ret;
    }

    public static HashMap<String, Object> typeOneRequest() {
        ImiRequestMap ret = new ImiRequestMap();
        // type is always 1 and no user field is added.
        ret.put("type", 1);
        return ret;
    }

    /**
     * userOnlyIdRequest, userIdOnlyRequest and userIdSimpleRequest build the same single "userId"
     * map; userIdOnlyRequest alone returns it as ImiRequestMap.
     */
    public static HashMap<String, Object> userIdRequest(int uid) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", uid);
        return ret;
    }

    public static HashMap<String, Object> emceeWearRequest(int hostId, int wear) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.addUserId();
        ret.put("emceeId", hostId);
        // The wear flag goes under "type" and hostId under "emceeId"; the caller's own identity
        // comes from addUserId.
        ret.put("type", wear);
        return ret;
    }

    public static HashMap<String, Object> monthEmceeRequest(int uid, int emceeId, int monthInt) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.addUserId();
        ret.put("emceeId", emceeId);
        // monthInt is sent as an int under "month", next to the emceeId and the addUserId fields.
        ret.put("month", monthInt);
        return ret;
    }

    public static HashMap<String, Object> userOnlyIdRequest(int uid) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", uid);
        return ret;
    }

    /** Buys a guard of roomId's host for userId: command 2380, the months under "num" (RoomGuardPayFragment). */
    public static HashMap<String, Object> buyGuard(String roomId, int userId, int months) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("roomId", roomId);
        ret.put("userId", userId);
        // months is stored under "num", so a three-month purchase sends num=3.
        ret.put("num", months);
        return ret;
    }

    /** Turns the user's guard car on (1) or off (0): command 2382. */
    public static HashMap<String, Object> getSetGuardCarStatusMap(int status) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.addUserId();
        ret.put("status", status);
        return ret;
    }

    public static HashMap<String, Object> uidRequest(int uid) {
        ImiRequestMap ret = new ImiRequestMap();
        // uidOnlyRequest builds the identical one-key map.
        ret.put("uid", uid);
        return ret;
    }

    public static HashMap<String, Object> uidOnlyRequest(int uid) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        return ret;
    }

    public static HashMap<String, Object> packageUserRequest(int userId, int pkgId) {
        ImiRequestMap ret = new ImiRequestMap();
        // This differs from uidPackageRequest only in the user key: "userId" here, "uid" there.
        ret.put("userId", userId);
        ret.put("pkgId", pkgId);
        return ret;
    }

    public static HashMap<String, Object> uidPackageRequest(int uid, int pkgId) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.put("pkgId", pkgId);
        return ret;
    }

    /**
     * This builds the same map as getSetGuardCarStatusMap: the addUserId fields plus status.
     */
    public static HashMap<String, Object> statusRequest(int status) {
        ImiRequestMap map = new ImiRequestMap();
        map.addUserId();
        map.put("status", status);
        return map;
    }

    public static HashMap<String, Object> emceeUserRequest(int userId, int emceeId) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", userId);
        ret.put("emceeId", emceeId);
        return ret;
    }

    public static HashMap<String, Object> pagedUserRequest(int uid, int pageNum) {
        ImiRequestMap ret = new ImiRequestMap();
        // pageNum is passed through as given; this builder does not check its range.
        ret.put("userId", uid);
        ret.put("pageNum", pageNum);
        return ret;
    }

    public static HashMap<String, Object> taskRequest(int uid, int taskId) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", uid);
        ret.put("taskId", taskId);
        return ret;
    }

    /**
     * The single uid is written under both "uid" and "userId", so uidUserIdRequest(42) gives
     * {uid=42, userId=42}; uidBody builds its body from this map.
     */
    public static HashMap<String, Object> uidUserIdRequest(int uid) {
        ImiRequestMap map = new ImiRequestMap();
        map.put("uid", uid);
        map.put("userId", uid);
        return map;
    }

    /**
     * Builds the uid/userId map and converts it with NetManagerKt.toRequestBody, for callers that
     * post a body directly.
     */
    public static RequestBody uidBody(int uid) {
        return NetManagerKt.toRequestBody(uidUserIdRequest(uid));
    }

    /**
     * Several arguments are renamed on the wire: receiveUID becomes "receiveUid", preNum becomes
     * "giftNum", level becomes "giftLevel" and times becomes "cycle". For example, sending 10 of
     * gift 5 three times puts giftId=5, giftNum=10 and cycle=3.
     */
    public static HashMap<String, Object> giftSendDetailRequest(int uid, String roomId, int giftId, int receiveUID,
                                                                int type, int preNum, int level, int isConsumeStorage,
                                                                int isLianSong, int lianSongTime, String command, int times) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.put("giftId", giftId);
        ret.put("receiveUid", receiveUID);
        ret.put("roomId", roomId);
        ret.put("type", type);
        ret.put("giftNum", preNum);
        ret.put("giftLevel", level);
        ret.addFromType();
        ret.put("isConsumeStorage", isConsumeStorage);
        ret.put("isLianSong", isLianSong);
        ret.put("lianSongTime", lianSongTime);
        ret.put("command", command);
        ret.put("cycle", times);
        return ret;
    }

    public static HashMap<String, Object> payRequest(int uid, String subject, String totalFee, String roomId, int type,
                                                     int imgType, String thirdOrderId, String productName, String extra) {
        // Here totalFee passes through as a String, and gameActivity is always 1. fromType and
        // vendorId come from the helpers, not from arguments as they do in payOrderRequest.
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.put("subject", subject);
        ret.put("totalFee", totalFee);
        ret.addFromType();
        ret.addVendorId();
        ret.put("gameActivity", 1);
        ret.put("roomId", roomId);
        ret.put("type", type);
        ret.put("imgType", imgType);
        ret.put("thirdOrderId", thirdOrderId);
        ret.put("productName", productName);
        ret.put("extra", extra);
        return ret;
    }

    public static HashMap<String, Object> worshipRequest(int userId, int worshipUid, String roomId) {
        ImiRequestMap map = new ImiRequestMap();
        // All three values come from the arguments; no helper adds user or device fields.
        map.put("userId", userId);
        map.put("worshipUid", worshipUid);
        map.put("roomId", roomId);
        return map;
    }

    public static HashMap<String, Object> roomStatusRequest(String roomId, int status) {
        // The user comes from addUserId, and roomId and status come from the arguments.
        ImiRequestMap map = new ImiRequestMap();
        map.addUserId();
        map.put("roomId", roomId);
        map.put("status", status);
        return map;
    }

    public static HashMap<String, Object> roomOnlyRequest(int uid, String roomId) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.addUserId();
        ret.put("roomId", roomId);
        return ret;
    }

    public static HashMap<String, Object> roomRequest(int uid, String roomId) {
        ImiRequestMap map = new ImiRequestMap();
        map.addUserId();
        map.put("roomId", roomId);
        return map;
    }

    public static HashMap<String, Object> userRoomRequest(int userId, String roomId) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", userId);
        ret.put("roomId", roomId);
        return ret;
    }

    public static ImiRequestMap userIdOnlyRequest(int uid) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", uid);
        return ret;
    }

    /**
     * This builder returns ImiRequestMap so callers can append fields. It combines the addUserId
     * fields with onlykey, no and roomId.
     */
    public static ImiRequestMap onlyKeyRequest(String onlykey, int no, String roomId) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.addUserId();
        ret.put("onlykey", onlykey);
        ret.put("no", no);
        ret.put("roomId", roomId);
        return ret;
    }

    /**
     * goodNum is the quantity stored next to pkgId, and the user goes under "uid" as in
     * uidPackageRequest.
     */
    public static HashMap<String, Object> packageGoodsRequest(int uid, int pkgId, int goodNum) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.put("pkgId", pkgId);
        ret.put("goodNum", goodNum);
        return ret;
    }

    /**
     * Each argument is stored under a key equal to its parameter name. Renaming a parameter leaves
     * the wire format unchanged, but changing a key string changes it.
     */
    public static HashMap<String, Object> messageRequest(int userId, String fn, int tid, String tn, String msg, String rid) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", userId);
        ret.put("fn", fn);
        ret.put("tid", tid);
        ret.put("tn", tn);
        ret.put("msg", msg);
        ret.put("rid", rid);
        return ret;
    }

    public static HashMap<String, Object> chatMessageRequest(int ti, String tn, int fi, String fn, String roomId,
                                                             String msg, boolean host) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.addFromType();
        ret.put("ti", ti);
        ret.put("tn", tn);
        ret.put("fi", fi);
        ret.put("fn", fn);
        ret.put("roomId", roomId);
        // host is stored as a Boolean under "isEmcee"; it is not turned into 0 or 1 the way
        // upgradeRequest turns auto into userop.
        ret.put("isEmcee", host);
        ret.put("msg", msg);
        return ret;
    }

    public static HashMap<String, Object> userRoomIdRequest(int uid, String roomId) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", uid);
        ret.put("roomId", roomId);
        return ret;
    }

    public static HashMap<String, Object> runwayRequest(int uid, String runwaySn) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", uid);
        ret.put("runwaySn", runwaySn);
        return ret;
    }

    /**
     * keyword is stored exactly as passed; no trimming or empty check happens here.
     */
    public static HashMap<String, Object> uidKeywordRequest(int uid, String keyword) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.put("keyword", keyword);
        return ret;
    }

    public static HashMap<String, Object> giftSendRequest(int uid, int giftSn, int giftNum) {
        ImiRequestMap map = new ImiRequestMap();
        // giftSn identifies the gift and giftNum the count; there are no helper fields.
        map.put("uid", uid);
        map.put("giftSn", giftSn);
        map.put("giftNum", giftNum);
        return map;
    }

    public static HashMap<String, Object> taskIndexRequest(int uid, int taskId, int idx) {
        ImiRequestMap map = new ImiRequestMap();
        map.put("uid", uid);
        map.put("taskId", taskId);
        map.put("idx", idx);
        return map;
    }

    public static HashMap<String, Object> keywordRequest(String keyword) {
        ImiRequestMap map = new ImiRequestMap();
        map.put("keyword", keyword);
        return map;
    }

    /**
     * userop inverts auto: auto true sends 0 and auto false sends 1. curVersion goes out as
     * "oldVersion". addType, addVendorId, addImsi, addImei and addMobileSn then append their
     * fields in that order.
     */
    public static HashMap<String, Object> upgradeRequest(int uid, String curVersion, boolean auto) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.put("oldVersion", curVersion);
        ret.put("userop", auto ? 0 : 1);
        ret.addType();
        ret.addVendorId();
        ret.addImsi();
        ret.addImei();
        ret.addMobileSn();
        return ret;
    }

    public static HashMap<String, Object> roomContentRequest(int userId, String roomId, String content) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", userId);
        ret.put("roomId", roomId);
        ret.put("content", content);
        return ret;
    }

    public static HashMap<String, Object> historyRequest(int uid, String historyIds) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", uid);
        ret.put("historyIds", historyIds);
        return ret;
    }

    /**
     * This is identical to historyRequest except for funcVer, which is always 1.
     */
    public static HashMap<String, Object> historyVersionRequest(int uid, String historyIds) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", uid);
        ret.put("historyIds", historyIds);
        ret.put("funcVer", 1);
        return ret;
    }

    /**
     * Both time bounds are Strings stored unchanged, and nothing here checks their format or their
     * order.
     */
    public static HashMap<String, Object> timeRangePagedRequest(int uid, String beginTime, String endTime, int pageNum) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", uid);
        ret.put("beginTime", beginTime);
        ret.put("endTime", endTime);
        ret.put("pageNum", pageNum);
        return ret;
    }

    public static HashMap<String, Object> timeRangeRequest(int uid, String beginTime, String endTime) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", uid);
        ret.put("beginTime", beginTime);
        ret.put("endTime", endTime);
        return ret;
    }

    /**
     * familyId and userState are stored next to the "uid" key that the family builders use.
     */
    public static HashMap<String, Object> familyUserStateRequest(int uid, int familyId, int userState) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.put("familyId", familyId);
        ret.put("userState", userState);
        return ret;
    }

    public static HashMap<String, Object> tokenRequest(String token, String appId) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("token", token);
        ret.put("appId", appId);
        return ret;
    }

    /**
     * Unlike most builders here, type is a String; skillType stays an int.
     */
    public static ImiRequestMap skillRequest(int skillType, String type) {
        ImiRequestMap map = new ImiRequestMap();
        map.addUserId();
        map.put("skillType", skillType);
        map.put("type", type);
        return map;
    }

    public static HashMap<String, Object> changePasswordRequest(int uid, String oldpwd, String newpwd) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.put("oldpwd", oldpwd);
        ret.put("newpwd", newpwd);
        return ret;
    }

    /**
     * The package id goes under "packageId", not the "pkgId" key that the other package builders
     * use.
     */
    public static ImiRequestMap packageRequest(int packageId) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("packageId", packageId);
        ret.addUserId();
        return ret;
    }

    /**
     * This delegates with pkgId 0; for example, vipPackageRequest(7, 3) gives userId=7, pkgVipId=3
     * and pkgId=0, plus the addFromType fields.
     */
    public static HashMap<String, Object> vipPackageRequest(int uid, int vipLevel) {
        return vipPackageDetailRequest(uid, vipLevel, 0);
    }

    public static HashMap<String, Object> vipPackageDetailRequest(int uid, int vipLevel, int pkgId) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", uid);
        // The VIP level travels under "pkgVipId".
        ret.put("pkgVipId", vipLevel);
        ret.put("pkgId", pkgId);
        ret.addFromType();
        return ret;
    }

    public static HashMap<String, Object> settingRequest(int userId, int settingType, int settingValue) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", userId);
        ret.put("settingType", settingType);
        ret.put("settingValue", settingValue);
        return ret;
    }

    public static HashMap<String, Object> familyGiftRequest(int uid, int familyId, int giftSn, int giftNum) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.put("familyId", familyId);
        ret.put("giftSn", giftSn);
        ret.put("giftNum", giftNum);
        return ret;
    }

    /**
     * Paging here uses pageNo and pageSize, unlike the single pageNum in pagedUserRequest.
     */
    public static HashMap<String, Object> familyPageRequest(int uid, int familyId, int pageNo, int pageSize) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.put("familyId", familyId);
        ret.put("pageNo", pageNo);
        ret.put("pageSize", pageSize);
        return ret;
    }

    public static HashMap<String, Object> familyRequest(int uid, int familyId) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.put("familyId", familyId);
        return ret;
    }

    /**
     * Only pageNo is sent for paging here; no page size is included.
     */
    public static HashMap<String, Object> roomPageRequest(String roomId, int pageNo) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.addUserId();
        ret.put("roomId", roomId);
        ret.put("pageNo", pageNo);
        return ret;
    }

    public static HashMap<String, Object> userRoomSimpleRequest(int userId, String roomId) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", userId);
        ret.put("roomId", roomId);
        return ret;
    }

    public static HashMap<String, Object> treasureRequest(int uid, int treasureId, String roomId) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", uid);
        // treasureId is stored under the bare key "id".
        ret.put("id", treasureId);
        ret.put("roomId", roomId);
        ret.addFromType();
        return ret;
    }

    /**
     * This returns ImiRequestMap, built from the addUserId fields with roomId and an int type.
     */
    public static ImiRequestMap roomTypeRequest(String roomId, int type) {
        ImiRequestMap map = new ImiRequestMap();
        map.addUserId();
        map.put("roomId", roomId);
        map.put("type", type);
        return map;
    }

    public static HashMap<String, Object> zUserRequest(int myUid, int userId) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uId", myUid);
        ret.put("zUserId", userId);
        return ret;
    }

    public static ImiRequestMap giftRequest(String roomId, int giftSn) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.addUserId();
        ret.put("roomId", roomId);
        ret.put("giftSn", giftSn);
        return ret;
    }

    public static HashMap<String, Object> godGeneralRequest(int uid, String roomId, int godGeneralId, String godGeneralRoomId) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.addUserId();
        ret.put("roomId", roomId);
        // godGeneralId goes under "sjId" and godGeneralRoomId under "fromRid", next to the current
        // roomId and the addUserId fields.
        ret.put("sjId", godGeneralId);
        ret.put("fromRid", godGeneralRoomId);
        return ret;
    }

    public static HashMap<String, Object> userIdSimpleRequest(int uid) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("userId", uid);
        return ret;
    }

    public static ImiRequestMap roomMessageRequest(String roomId, String msg, int fi, int ti, int type, int act, String info) {
        ImiRequestMap map = new ImiRequestMap();
        // addImei is the only helper this builder calls; every other field is a caller argument
        // stored under its own name.
        map.addImei();
        map.put("roomId", roomId);
        map.put("msg", msg);
        map.put("fi", fi);
        map.put("ti", ti);
        map.put("type", type);
        map.put("act", act);
        map.put("info", info);
        return map;
    }

    public static HashMap<String, Object> tokenTypeRequest(int userId, int type, String token) {
        ImiRequestMap map = new ImiRequestMap();
        // type is an int here, while tokenRequest sends an appId and no type.
        map.put("userId", userId);
        map.put("type", type);
        map.put("token", token);
        return map;
    }

    /**
     * The follow request's fields (the same two that FollowUseCase sends).
     */
    public static HashMap<String, Object> attention(int uid, int followingUid) {
        ImiRequestMap ret = new ImiRequestMap();
        ret.put("uid", uid);
        ret.put("followingUid", followingUid);
        return ret;
    }

}
