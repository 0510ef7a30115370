// Stand-in for the app's server (see IvpServer): accounts, SMS codes, logins and sessions.
package stubs.server;

import static stubs.server.Call.arr;
import static stubs.server.Call.bare;
import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Phone + SMS code and account + password login, logout, passwords, the IM token. */
final class AccountCalls {
    private AccountCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        // 2495 send a login code to mobileNo (the SMS lands in ServerState.smsOutbox).
        s.on(2495, c -> {
            String phone = c.str("mobileNo").trim();
            if (!phone.matches("\\d{5,15}")) {
                return ok(obj("result", 0, "showImageCode", 0, "message", "invalid phone number"));
            }
            st.newSmsCode(phone);
            return ok(obj("result", 1, "showImageCode", 0, "message", "code sent"));
        });
        // 2174 code login: the code sent to mobileNo opens a session; an unknown phone registers.
        s.on(2174, c -> {
            String phone = c.str("mobileNo").trim();
            String code = c.str("mobileCode").trim();
            String expected = st.smsCodes.get(phone);
            if (expected == null || !expected.equals(code)) {
                return fail(201, "wrong verification code");
            }
            st.smsCodes.remove(phone);
            ServerState.User u = st.findByMobile(phone);
            boolean newer = u == null;
            if (newer) {
                u = st.newUser();
                u.mobileNo = phone;
                String pwd = c.str("password");
                if (!pwd.isEmpty()) {
                    u.passwordMd5 = md5(pwd);
                }
            }
            return login(s, u, newer);
        });
        // 1002 account login (email or, from the account login screen, phoneno = account, password =
        // md5 of the password, or loginToken), and, with none, logout of the calling session;
        // otherwise an empty account is refused with 10021 and an empty password with 10022.
        s.on(1002, c -> {
            String account = c.str("email", c.str("phoneno")).trim();
            String password = c.str("password");
            String token = c.str("loginToken");
            if (account.isEmpty() && password.isEmpty() && token.isEmpty() && c.sessionUid > 0) {
                st.sessions.values().removeIf(uid -> uid == c.sessionUid);
                return bare(obj("uid", c.sessionUid, "message", "logged out"));
            }
            if (token.isEmpty() && account.isEmpty()) {
                return fail(10021, "enter the account");
            }
            if (token.isEmpty() && password.isEmpty()) {
                return fail(10022, "enter the password");
            }
            ServerState.User u = token.isEmpty() ? st.findByAccount(account) : st.findByLoginToken(token);
            if (u == null) {
                return fail(201, "account not found");
            }
            if (token.isEmpty() && (u.passwordMd5.isEmpty() || !u.passwordMd5.equalsIgnoreCase(password))) {
                return fail(201, "wrong account or password");
            }
            return login(s, u, false);
        });
        // 2445 logout before the privacy consent is withdrawn: ends the calling session; without one
        // there is nothing to log out of.
        s.on(2445, c -> {
            if (c.sessionUid <= 0) {
                return fail(201, "not logged in");
            }
            st.sessions.values().removeIf(uid -> uid == c.sessionUid);
            return ok(new JsonObject());
        });
        // 2409 one-key (carrier) login, 2172 the WeChat code's user info and 1040/1064 WeChat/QQ
        // login: those sign-in services are not here, so they are refused.
        s.on(2409, c -> fail(201, "one-key login is not available"));
        s.on(2172, c -> fail(201, "WeChat sign-in is not available"));
        s.on(1040, c -> fail(201, "third-party login is not available"));
        s.on(1064, c -> fail(201, "third-party login is not available"));
        // 1063 change password: the old one must match (201 otherwise); the sessions end.
        s.on(1063, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            if (!u.passwordMd5.isEmpty() && !u.passwordMd5.equalsIgnoreCase(c.str("oldpwd"))) {
                return fail(201, "old password is wrong");
            }
            u.passwordMd5 = c.str("newpwd").toLowerCase();
            st.sessions.values().removeIf(uid -> uid == u.uid);
            return ok(obj("result", 1));
        });
        // 2307 a password-reset code, sent to a registered mobileNo like a login code.
        s.on(2307, c -> {
            String phone = c.str("mobileNo").trim();
            if (st.findByMobile(phone) == null) {
                return fail(201, "no account with this phone number");
            }
            st.newSmsCode(phone);
            return ok(obj("result", 1));
        });
        // 2402 reset the password of phoneno with the code sent to it (newpwd: md5 of the new one);
        // the code is good once and the account's sessions end.
        s.on(2402, c -> {
            String phone = c.str("phoneno").trim();
            String expected = st.smsCodes.get(phone);
            ServerState.User u = st.findByMobile(phone);
            if (u == null || expected == null || !expected.equals(c.str("code").trim()) || c.str("newpwd").isEmpty()) {
                return fail(201, "wrong verification code");
            }
            st.smsCodes.remove(phone);
            u.passwordMd5 = c.str("newpwd").toLowerCase();
            st.sessions.values().removeIf(uid -> uid == u.uid);
            return ok(obj("result", 1));
        });
        // 2176 set a password (no old one asked); data.code 200 set, 201 refused.
        s.on(2176, c -> {
            ServerState.User u = st.users.get(c.self());
            String pwd = c.str("password", c.str("pwd", c.str("newpwd")));
            if (u == null || pwd.isEmpty()) {
                return ok(obj("code", 201));
            }
            u.passwordMd5 = pwd.toLowerCase();
            return ok(obj("code", 200));
        });
        // 2170 a code to bind mobileNo to the caller's account, sent like a login code.
        s.on(2170, c -> {
            if (st.users.get(c.self()) == null) {
                return fail(401, "not logged in");
            }
            String phone = c.str("mobileNo").trim();
            if (!phone.matches("\\d{5,15}")) {
                return fail(201, "invalid phone number");
            }
            st.newSmsCode(phone);
            return ok(obj("result", 1));
        });
        // 2171 bind mobileNo with the code sent to it (good once): it becomes the caller's login
        // number (bindAndLoginStatus 1), unless another account logs in with it, which keeps it (2).
        s.on(2171, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            String phone = c.str("mobileNo").trim();
            String expected = st.smsCodes.get(phone);
            if (expected == null || !expected.equals(c.str("code").trim())) {
                return fail(201, "wrong verification code");
            }
            st.smsCodes.remove(phone);
            ServerState.User owner = st.findByMobile(phone);
            if (owner != null && owner != u) {
                return ok(obj("bindAndLoginStatus", 2));
            }
            u.mobileNo = phone;
            return ok(obj("bindAndLoginStatus", 1));
        });
        // 2349 IM token: the app's IM key, and a token of the IM service (LocalImBus) for the user.
        s.on(2349, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            // The IM service's token (requestRongToken reads result, rongToken, payType, noRecord).
            String rongToken = io.rong.imlib.LocalImBus.issueToken(String.valueOf(u.uid));
            return ok(obj("imIsOpen", 1, "imKey", "im-" + u.uid + "-" + u.loginToken, "rimIsOpen", 1,
                    "result", 0, "rongToken", rongToken, "payType", 0, "noRecord", 0));
        });
        // 2488 Zego token: a streaming token of the server's own making for the caller (no Zego
        // service here; the stand-in engine takes any token), kept as the user's latest.
        s.on(2488, c -> {
            ServerState.User u = st.users.get(c.self());
            if (u == null) {
                return fail(401, "not logged in");
            }
            u.zegoToken = "zego-" + st.token();
            return ok(obj("zegoToken", u.zegoToken));
        });
    }

    /** The NetworkLogin reply: a new session for the user. */
    static JsonObject login(IvpServer s, ServerState.User u, boolean newer) {
        ServerState st = s.state;
        String sid = st.openSession(u);
        return bare(obj("uid", u.uid, "sessionId", sid, "token", sid, "loginToken", u.loginToken,
                "nickName", u.nickname, "avatarUrl", u.avatar, "avatarFrameId", 0, "charmLevel", 0,
                "easemobKey", "", "firstChargeTimes", 0, "followerUser", u.fans.size(), "goodnum", u.goodnum,
                "guajiTimes", 0, "hasRecharged", u.recharged > 0 ? 1 : 0, "hide", 0, "idCardAndNameVerify", 0,
                "is2WeekUser", 0, "is3DayUser", newer ? 1 : 0, "isAuthenticated", u.room != null ? 1 : 0,
                "isNewer", newer ? 1 : 0, "level", u.level, "liveHostNum", 0, "loginEggTimes", 0,
                "mRoomId", u.room == null ? "" : u.room.roomId, "mediaUpUrl", s.baseUrl(),
                "mobileNo", u.mobileNo, "myUrl", s.baseUrl(), "offlineMsgAuth", st.pushOff.getOrDefault(u.uid, false) ? 1 : 0, "regTime", u.regTime,
                "returnDesc", "", "returnPrizeList", arr(), "richLevel", u.richLevel, "shareEmceeId", "",
                "type", 0, "uploadUrl", s.baseUrl() + "uploadservlet", "userSecretKey", u.loginToken, "vip", u.vip,
                "virtualCurrency", u.balance, "wxToken", ""));
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
