// Stand-in for the app's server (see IvpServer): the calls of the app's start.
package stubs.server;

import static stubs.server.Call.arr;
import static stubs.server.Call.bare;
import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonObject;

/** The URL set with the RSA key, the caller's address, the version check, the app config. */
final class StartCalls {
    private StartCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        // 2344 urlInfo: every service at this server (the paths DefaultUrls.localUrls() builds), and the RSA public key (X.509, Base64).
        s.on(2344, c -> {
            String base = s.baseUrl();
            String ws = "ws://127.0.0.1:" + s.port() + "/";
            JsonObject urls = obj("cdnfile", base + "www/ivp/", "chiefand", base, "fruit", base, "fruitconch", base,
                    "im", base, "loot", base, "mobile", base + "app/", "new-weixin", base, "niuniu", base, "proxy", base,
                    "roller", base, "static", base + "ivp/", "websocket", ws, "weimaiapi", base, "weixin", base,
                    "wwj", base, "uploadUrl", base + "uploadservlet", "rsaPubKey", st.rsaPublicKeyBase64());
            return ok(urls);
        });
        // 2489 ip config: the address the request came from.
        s.on(2489, c -> ok(obj("ip", c.remoteIp)));
        // 1009 version: 200 with the newer version only when the server holds one above the caller's.
        s.on(1009, c -> {
            String mine = c.str("VERS", c.str("curVersion", c.str("appVersion")));
            if (st.latestVersion.isEmpty() || compareVersions(st.latestVersion, mine) <= 0) {
                return fail(201, "already the latest version");
            }
            return bare(obj("new_version", st.latestVersion, "version_message", "version " + st.latestVersion,
                    "file_path", st.latestVersionUrl, "is_update", st.latestVersionForced ? 1 : 0));
        });
        // 1091 app config: the server's switches; hasRegistered tells whether the caller has an account.
        s.on(1091, c -> {
            JsonObject o = new JsonObject();
            String[] flags = {"bigCustomerUrl", "", "billboardType", "0", "busWifiInterval", "0", "busWifiTimes", "0",
                "chiefAndIsOpen", "0", "closePersonalRec", "0", "defaultPlayerFlag", "1", "etpAuth", "0",
                "firePower", "0", "fruitGame9008IsOpen", "0", "gamePayType", "0", "grayFlag", "0", "hasIMFee", "0",
                "iaMode", "0", "inviteTipsTimeInterval", "0", "isCouponOpen", "0", "isDianJoyOpen", "0",
                "isDisplayDailyTask", "1", "isDisplayPayChannel", "1", "isFDNOpen", "0", "isFriendCallOpen", "0",
                "isFruitGameOpen", "0", "isGameCenterOpen", "0", "isPPState", "0", "isPrimeDay", "0",
                "isReviewing", "0", "isSPOpen", "0", "isShowBigCustomerReg", "0", "isShowBillboard", "1",
                "isShowCatchDoll", "0", "isShowForgetPassword", "1", "loginRatio", "0", "luckyGameVisible", "0",
                "ndsdStatus", "0", "officialDomainInfo", "", "payIntroTypeARatio", "100", "personNewsEntry", "1",
                "privacyCheckStatus", "0", "privacyStatus", "1", "randomPkActUrl", "", "rechargeForGift", "0",
                "registerType", "1", "showImageCode", "0", "showPrivacyItem", "1", "showRegistPage", "1",
                "taskSysUrl", "", "wmFriend", "0", "wmIndex", "0", "wxPay", "0", "newAchieveH5Url", "",
                "privacyUpdateTime", "0"};
            for (int i = 0; i < flags.length; i += 2) {
                o.addProperty(flags[i], flags[i + 1]);
            }
            o.addProperty("hasRegistered", st.users.containsKey(c.self()) ? "1" : "0");
            o.add("lootActivityConfig", arr());
            o.add("data", obj("icon", "", "imgPrefix", s.baseUrl() + "ivp/", "name", "", "status", 1,
                    "urlPrefix", s.baseUrl()));
            return bare(o);
        });
        // 2188 startup ad: the server holds none, which the app reads as "clear the cached ad".
        s.on(2188, c -> fail(201, "no startup ad"));
        // 2414 teenager mode: the feature is open; status is the caller's own switch (a status parameter sets it),
        // and its password requests keep the password and switch the mode.
        s.on(2414, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u != null && c.has("status")) {
                u.teenagerMode = c.integer("status", 0) == 1;
            }
            // A password with type 3 (TeenagerPwdViewModel's set and change, which opens the mode) becomes the
            // caller's teenager password and turns the mode on; type 2 (leaving the mode) and 4 (the check after a
            // usage period) must match the kept password, and 2 then turns the mode off.
            int type = c.integer("type", 0);
            if (u != null && c.has("password") && type == 3) {
                u.teenagerPwd = c.str("password");
                u.teenagerMode = true;
            } else if (u != null && (type == 2 || type == 4)) {
                if (!u.teenagerPwd.equals(c.str("password"))) {
                    return fail(201, "密码错误");
                }
                u.teenagerMode = type == 4 && u.teenagerMode;
            }
            return ok(obj("result", 1, "status", u != null && u.teenagerMode ? 1 : 0));
        });
        // 2472 teenager mode content: the items the server keeps (name, type, url, coverImg),
        // without banners.
        s.on(2472, c -> {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (Object[] item : st.teenagerContent) {
                list.add(obj("name", item[0], "type", item[1], "url", item[2], "coverImg", item[3]));
            }
            return ok(obj("bannerList", arr(), "contentList", list));
        });
        s.on(2471, c -> ok(obj("systemTime", System.currentTimeMillis())));
        // 2496 main tabs: no custom icons or background.
        s.on(2496, c -> ok(new JsonObject()));
        // 2319 push register id: kept on the server's side only as accepted.
        s.on(2319, c -> ok(obj("result", 1)));
        // 2511 rich-level icons: the users' own icons with a version made from them; result 0 when the
        // caller's version is the current one (it keeps its cache), else 1 with the list.
        s.on(2511, c -> {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            StringBuilder all = new StringBuilder();
            for (java.util.Map.Entry<Integer, String[]> e : st.richLevelIcons.entrySet()) {
                list.add(obj("userId", String.valueOf(e.getKey()), "imagePath", e.getValue()[0],
                        "chatImagePath", e.getValue()[1]));
                all.append(e.getKey()).append(' ').append(String.join(" ", e.getValue())).append('\n');
            }
            String version = Integer.toHexString(all.toString().hashCode());
            if (version.equals(c.str("version"))) {
                return ok(obj("result", 0, "message", "unchanged", "customList", arr(), "version", version));
            }
            return ok(obj("result", 1, "message", "", "customList", list, "version", version));
        });
    }

    /** Compares dotted versions numerically ("1.10" > "1.9"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = (b == null ? "" : b).split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }
}
