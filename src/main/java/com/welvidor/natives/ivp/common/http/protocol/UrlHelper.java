/*
 * Builds the app's page, socket, API and resource URLs from the current URL set. Most getters call
 * urls() on each use, read one base, and join it with a page name, a resource folder plus an id
 * and extension, or query parameters. Page constants go onto weixinBaseUrl or newWeixinBase,
 * resource folders onto staticBaseUrl, and the emcee task path onto cdnBaseUrl. appendUserParams
 * adds user, session and client parameters to page URLs, while resolveAvatarUrl and hostOf
 * complete or parse URLs they are given. No state is kept here, so a switch of the current URL set
 * shows on the next call.
 */
package com.welvidor.natives.ivp.common.http.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.welvidor.natives.ivp.common.util.ProtocolUtils;
import com.welvidor.natives.ivp.resource.R;
import com.welvidor.natives.ivp.user.UserDao;

import java.util.Random;

/**
 * 用于统一管理URL.
 *
 */
public class UrlHelper {

    /**
     * Page file names are joined straight onto a page base by the methods below, with no separator
     * added between them.
     */
    public static final String PRIVACY_PROTECT_PAGE = "imi_privacy_protect.jsp";

    public static final String CHARGE_AGREEMENT_PAGE = "charge_agreement.jsp";

    public static final String NEW_USER_WEEK_CARD_PAGE = "newuserweekcard_entry.jsp";

    public static final String MEMBER_PAGE = "member_entry.jsp";

    public static final String PROP_MALL_PAGE = "prop_mall_entry.jsp";

    /**
     * Unlike the other page names it starts with "/", and it is joined to cdnBaseUrl rather than
     * to a page base.
     */
    public static final String EMCEE_TASK_PAGE = "/v4/module/emceetaskh5/emceetask.html";

    /**
     * Fixed, and not taken from the current URL set; mDownloadUrl returns it unchanged.
     */
    public static final String M_DOWNLOAD_URL = "http://static.liveapp.example/m_down.html";

    public static final String QQ_SERVICE_URL = "https://wpa1.qq.com/WPA_ID_PLACEHOLDER?_type=wpa&qidian=true";

    /**
     * Resource folders are relative to staticBaseUrl and each ends in "/", so an id and extension
     * can follow directly, e.g. giftGifUrl(7) gives staticBaseUrl() +
     * "images/gift_show_mobile/gif/7.gif".
     */
    public static final String GIFT_PNG_DIR = "images/gift_show_mobile/png/";

    public static final String GIFT_PNG_32_DIR = "images/gift_show_mobile/png/32x32/";

    public static final String GIFT_GIF_DIR = "images/gift_show_mobile/gif/";

    public static final String CAR_PNG_DIR = "images/car_show_mobile/png/";

    public static final String CAR_PNG_BIG_DIR = "images/car_show_mobile/png/big/";

    public static final String BADGE_PNG_DIR = "images/badge_show_mobile/png/";

    public static final String SEAL_PNG_DIR = "images/seal_show_mobile/png/";

    public static final String BADGE_PNG_BIG_DIR = "images/badge_show_mobile/png_big/";

    public static final String LUCKY_PNG_DIR = "images/game_mobile/lucky_new_2018/";

    public static final String RUNWAY_PNG_DIR = "images/runway_show_mobile/png/";

    public static final String GIFT_ANIMATION_DIR = "images/gift_show_mobile_2/animation/";

    public static final String GAME_LOOT_PROP_DIR = "images/gift_show_mobile_2/game_loot_prop/";

    public static final String GIFT_SVGA_DIR = "images/gift_show_mobile_2/svga/";

    public static final String CAR_SVGA_DIR = "images/car_show_mobile/svga/";

    public static final String SPECIAL_SVGA_DIR = "images/special_show_mobile/svga/";

    public static final String GIFT_MP4_DIR = "images/gift_show_mobile_2/mp4/";

    public static final String CAR_MP4_DIR = "images/car_show_mobile/mp4/";

    /**
     * achievementUrl appends the icon name exactly as passed, with no extension added.
     */
    public static final String ACHIEVEMENT_DIR = "achievement/";

    public static final String PK_PAGE = "act-pk.jsp";

    public static final String BEST_FIRST_PAGE = "act-bestfirst.jsp";

    public static final String NEW_USER_FIRST_RECHARGE_PAGE = "newuser_firstrecharge_entry.jsp";

    public static final String GUARD_PAGE = "act-guard.jsp";

    /**
     * MALL_PAGE and LIAO_MEI_PAGE have no .jsp suffix and always pass through appendUserParams.
     */
    public static final String MALL_PAGE = "mall/index";

    public static final String LIAO_MEI_PAGE = "liaoMei/index";

    public static final String ACT_10137_PAGE = "act-10137.jsp";

    public static final String NEW_FARM_PAGE = "newfarm_entry.jsp";

    public static final String CANCEL_ACCOUNT_PAGE = "cancel-account-agreement.jsp";

    /** The room's H5 page, the H5 host of the tabbed pages, and the plain H5 page (new web host). */
    public static final String ROOM_WEB_PAGE = "room_entry.jsp";

    public static final String TAB_PAGE = "tab_entry.jsp";

    public static final String WEB_PAGE = "web_entry.jsp";

    /**
     * Reads the repository's current set on every call and caches nothing, so each URL built below
     * reflects the set in force at that moment.
     */
    public static UrlData urls() {
        return UrlRepository.INSTANCE.getCurrentUrls();
    }

    public static String baseUrl() {
        return urls().getBaseUrl();
    }

    /**
     * Base URL of the mobile API (open/open.do), to which BaseUrlInterceptor rewrites each request.
     */
    public static String getMobileBaseUrl() {
        return baseUrl();
    }

    /**
     * Base URL of the IM API, for requests marked @IvpApi(IM).
     */
    public static String getImBaseUrl() {
        return imBaseUrl();
    }

    public static String imageCodeUrl() {
        // The IMEI from ProtocolUtils is the only query parameter and is read at call time.
        return baseUrl() + "open/mobileImageCode?imei=" + ProtocolUtils.getImei();
    }

    public static String privacyProtocolUrl(Context context) {
        // Read from string resources rather than the server URL set, so these URLs follow the
        // build's resources and not the zone.
        return context.getString(R.string.user_privacy_protocol_url);
    }

    public static String registProtocolUrl(Context context) {
        return context.getString(R.string.user_regist_protocol_url);
    }

    public static String weixinBaseUrl() {
        return urls().getWeixinUrl();
    }

    public static String newWeixinBase() {
        return urls().getNewWeixinUrl();
    }

    public static String liaoMeiUrl(String roomId) {
        return appendUserParams(weixinBaseUrl() + LIAO_MEI_PAGE, roomId);
    }

    public static String mallUrl(String roomId, String tab) {
        // appendUserParams always leaves a query string, so tab is joined with "&", e.g.
        // "mall/index?userId=...&vendorId=...&tab=x".
        return appendUserParams(weixinBaseUrl() + MALL_PAGE, roomId) + "&tab=" + tab;
    }

    public static String guardUrl() {
        return weixinBaseUrl() + GUARD_PAGE;
    }

    public static String memberPageUrl() {
        return newWeixinBase() + MEMBER_PAGE;
    }

    public static String act10137Url() {
        return weixinBaseUrl() + ACT_10137_PAGE;
    }

    public static String emceeTaskUrl(int hostId, String avatar, String env) {
        // hostId, avatar and env are appended exactly as passed; the path begins with "/" after
        // the CDN base.
        return cdnBaseUrl() + EMCEE_TASK_PAGE + "?hostId=" + hostId + "&avatar=" + avatar + "&env=" + env;
    }

    public static String bestFirstUrl() {
        return weixinBaseUrl() + BEST_FIRST_PAGE;
    }

    public static String newUserWeekCardUrl() {
        return newWeixinBase() + NEW_USER_WEEK_CARD_PAGE;
    }

    public static String firstRechargeRotaryUrl() {
        return newWeixinBase() + "firstrecharge_rotary_entry.jsp";
    }

    public static String newFarmUrl() {
        return newWeixinBase() + NEW_FARM_PAGE;
    }

    public static String cancelAccountUrl() {
        // fromType is a static field of ProtocolUtils, read when the URL is built.
        return weixinBaseUrl() + CANCEL_ACCOUNT_PAGE + "?fromType=" + ProtocolUtils.fromType;
    }

    public static String newUserFirstRechargeUrl() {
        return newWeixinBase() + NEW_USER_FIRST_RECHARGE_PAGE;
    }

    public static String getRoomWebUrl() {
        return newWeixinBase() + ROOM_WEB_PAGE;
    }

    public static String getTabPageUrl() {
        return newWeixinBase() + TAB_PAGE;
    }

    public static String getWebPageUrl() {
        return newWeixinBase() + WEB_PAGE;
    }

    public static String mDownloadUrl() {
        return M_DOWNLOAD_URL;
    }

    public static String miniConfigUrl() {
        String miniConfig = "https://mini.liveapp.example/";
        // A zone id of 0 selects the test host and any other zone keeps the main host; the version
        // is fixed, so the result always ends in "imimini/allconfig?ver=1.6.4".
        if (Server.currentZoneId() == 0) {
            miniConfig = "https://minitest.liveapp.example/";
        }

        String miniVersion = "1.6.4";

        return miniConfig + "imimini/allconfig" + "?ver=" + miniVersion;
    }

    public static String cdnBaseUrl() {
        return urls().getCdnUrl();
    }

    public static String uploadBaseUrl() {
        return urls().getUploadUrl();
    }

    /**
     * The upload URL of the current zone's built-in URL set, for a URL set that the server sends
     * without one.
     */
    public static String defaultUploadUrl() {
        // A non-null local set wins; otherwise ZONE1 takes the release built-in set and any other
        // zone takes the S2 set.
        UrlData local = DefaultUrls.localUrls();
        if (local != null) {
            return local.getUploadUrl();
        }
        return (Server.currentZone() == Server.ZONE1 ? DefaultUrls.getReleaseUrls() : DefaultUrls.getS2Urls()).getUploadUrl();
    }

    public static String webSocketBaseUrl() {
        return urls().getWebSocketUrl();
    }

    public static String imBaseUrl() {
        return urls().getImUrl();
    }

    public static String proxyBaseUrl() {
        return urls().getProxyUrl();
    }

    public static String staticBaseUrl() {
        return urls().getStaticUrl();
    }

    public static String gameLootBaseUrl() {
        return urls().getGameLootUrl();
    }

    public static String gameRollerBaseUrl() {
        return urls().getGameRollerUrl();
    }

    public static String gameCCBaseUrl() {
        return urls().getGameCCUrl();
    }

    public static String gameNorsatiaBaseUrl() {
        return urls().getGameNorsatiaUrl();
    }

    public static String imWebUrl(int userId, String roomId,
                                  String userSecretKey, int fromType) {
        // userSecretKey is sent as the imToken parameter, and vendorId and version are read from
        // ProtocolUtils at call time.
        return webSocketBaseUrl() + "?userId=" + userId + "&roomId=" + roomId + "&imToken=" +
                userSecretKey + "&fromType=" + fromType + "&vendorId=" + ProtocolUtils.vendorId + "&VER=" + ProtocolUtils.version;
    }

    public static String pkPageUrl() {
        return weixinBaseUrl() + PK_PAGE;
    }

    public static String privacyPageUrl() {
        return weixinBaseUrl() + PRIVACY_PROTECT_PAGE;
    }

    public static String chargeAgreementUrl() {
        return weixinBaseUrl() + CHARGE_AGREEMENT_PAGE;
    }

    public static String memberUrl(int userId, int fromType) {
        // Uses the same socket base as imWebUrl, but with the fixed room id "1-1-index" and no
        // token.
        return webSocketBaseUrl() + "?userId=" + userId + "&roomId=1-1-index&fromType=" +
                fromType + "&vendorId=" + ProtocolUtils.vendorId + "&VER=" + ProtocolUtils.version;
    }

    public static String giftPngDir() {
        return staticBaseUrl() + GIFT_PNG_DIR;
    }

    public static String giftPngUrl(int giftId) {
        String prefix = staticBaseUrl();
        // Gift 2362 is requested under id 1957's image; the String overload has no such mapping,
        // so "2362" stays as it is.
        if (giftId == 2362) {
            giftId = 1957;
        }
        return prefix + GIFT_PNG_DIR + giftId + ".png";
    }

    public static String giftPngUrl(String giftId) {
        String prefix = staticBaseUrl();
        return prefix + GIFT_PNG_DIR + giftId + ".png";
    }

    public static String giftPng32Dir() {
        return staticBaseUrl() + GIFT_PNG_32_DIR;
    }

    public static String giftPng32Url(int giftId) {
        String prefix = staticBaseUrl();
        return prefix + GIFT_PNG_32_DIR + giftId + ".png";
    }

    public static String giftGifDir() {
        return staticBaseUrl() + GIFT_GIF_DIR;
    }

    public static String giftGifUrl(int giftId) {
        String prefix = staticBaseUrl();
        return prefix + GIFT_GIF_DIR + giftId + ".gif";
    }

    public static String carPngBigUrl(int carId) {
        String prefix = staticBaseUrl();
        return prefix + CAR_PNG_BIG_DIR + carId + ".png";
    }

    public static String carPngUrl(int carId) {
        String prefix = staticBaseUrl();
        return prefix + CAR_PNG_DIR + carId + ".png";
    }

    public static String badgePngUrl(int badgeId) {
        String prefix = staticBaseUrl();
        return prefix + BADGE_PNG_DIR + badgeId + ".png";
    }

    public static String sealPngUrl(int id) {
        String prefix = staticBaseUrl();
        return prefix + SEAL_PNG_DIR + id + ".png";
    }

    public static String sealPngDir() {
        return staticBaseUrl() + SEAL_PNG_DIR;
    }

    public static String luckyPngUrl(int id) {
        String prefix = staticBaseUrl();
        return prefix + LUCKY_PNG_DIR + id + ".png";
    }

    public static String runwayPngUrl(int giftId) {
        String prefix = staticBaseUrl();
        return prefix + RUNWAY_PNG_DIR + giftId + ".png";
    }

    public static String giftAnimationUrl(int giftId) {
        String prefix = staticBaseUrl();
        return prefix + GIFT_ANIMATION_DIR + giftId + ".zip";
    }

    public static String gameLootPropUrl(int giftId) {
        String prefix = staticBaseUrl();
        return prefix + GAME_LOOT_PROP_DIR + giftId + ".zip";
    }

    public static String achievementUrl(String achieveIcon) {
        String prefix = staticBaseUrl();
        return prefix + ACHIEVEMENT_DIR + achieveIcon;
    }

    public static String giftSvgaUrl(int giftId) {
        String prefix = staticBaseUrl();
        return prefix + GIFT_SVGA_DIR + giftId + ".zip";
    }

    public static String specialSvgaUrl(int id) {
        // Built from specialSvgaBaseUrl, so the folder and the per-id archive always share one
        // prefix.
        return specialSvgaBaseUrl() + id + ".zip";
    }

    /** The folders of the gift and special SVGA effects, ending in "/"; each id's music is id/id.mp3 there. */
    public static String giftSvgaBaseUrl() {
        return staticBaseUrl() + GIFT_SVGA_DIR;
    }

    public static String specialSvgaBaseUrl() {
        return staticBaseUrl() + SPECIAL_SVGA_DIR;
    }

    public static String carSvgaUrl(int carId) {
        String prefix = staticBaseUrl();
        return prefix + CAR_SVGA_DIR + carId + ".zip";
    }

    public static String giftMp4Url(int giftId) {
        String prefix = staticBaseUrl();
        return prefix + GIFT_MP4_DIR + giftId + ".mp4";
    }

    public static String carMp4Url(int carId) {
        String prefix = staticBaseUrl();
        return prefix + CAR_MP4_DIR + carId + ".mp4";
    }

    /**
     * 添加用户个人相关参数：userid、sessionid
     *
     */
    public static String appendUserParams(String url, String roomId) {
        StringBuilder stringBuilder = new StringBuilder(url);
        // The separator depends on whether url already has a query, e.g. "a.jsp" becomes
        // "a.jsp?userId=..." while "a.jsp?x=1" becomes "a.jsp?x=1&userId=...".
        if (stringBuilder.indexOf("?") == -1) {
            stringBuilder.append("?");
        } else {
            stringBuilder.append("&");
        }
        stringBuilder.append("userId=");
        stringBuilder.append(UserDao.getUidOrNegative());
        stringBuilder.append("&sessionId=");
        // The session id is read from UserDao.getUser() without a null check, so a user object
        // must be present when this runs.
        stringBuilder.append(UserDao.getUser().getSessionId());
        stringBuilder.append("&roomId=");
        stringBuilder.append(roomId);
        stringBuilder.append("&fromType=");
        stringBuilder.append(ProtocolUtils.fromType);
        stringBuilder.append("&v=");
        stringBuilder.append(ProtocolUtils.version);
        stringBuilder.append("&vendorId=");
        stringBuilder.append(ProtocolUtils.vendorId);
        // Tests the url as passed, not the built one; nextInt(900000) + 100000 yields 100000 to
        // 999999, so the nonce always has six digits.
        if (url.contains("needrandom")) {
            stringBuilder.append("&nonce=");
            stringBuilder.append(new Random().nextInt(900000) + 100000);
        }
        return stringBuilder.toString();
    }

    public static boolean isRealNameUrl(String url) {
        // A plain substring test; a null url throws NullPointerException.
        return url.contains("_verify_realname");
    }

    public static String cdnUrl(String info) {
        // info is appended as given, with no separator added.
        return cdnBaseUrl() + info;
    }

    /**
     * 非http开头的地址补全静态资源前缀
     *
     * @return avatar网络访问地址.
     */
    public static String resolveAvatarUrl(String avatarUrl) {
        // Null and empty values come back unchanged, and the "http" prefix also matches "https";
        // e.g. "u/1.jpg" becomes staticBaseUrl() + "u/1.jpg".
        if (!TextUtils.isEmpty(avatarUrl) && !avatarUrl.startsWith("http")) {
            avatarUrl = UrlHelper.staticBaseUrl() + avatarUrl;
        }
        return avatarUrl;
    }

    /**
     * 获取服务器名字
     *
     * @param url 要解析的url
     * @return url中的主机名部分
     */
    public static String hostOf(String url) {
        String urlTemp = url;
        if (urlTemp.startsWith("http")) {
            // for http:// & https://
            urlTemp = urlTemp.substring(urlTemp.indexOf(':') + 3);
        }
        // Cuts at the first "/", which drops the path; text with no "/" left is returned whole.
        if (urlTemp.contains("/")) {
            urlTemp = urlTemp.substring(0, urlTemp.indexOf("/"));
        }
        return urlTemp;
    }

}
