// Stand-in for the app's server (see IvpServer): the calls of zcommon's older screens part 2 (greeting card, charm tasks, activity center).
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * greetingcard.jsp (IvpWXShareForUserActivity, by the query the card maker built): makes the
 * caller's greeting card (ServerState.greetingCards) and shows it with a share button that hands
 * the card's id to the page's {@code android.onShare}; card.jsp?cardId= shows a card made before.
 * 2116 the caller's charm tasks done today (signed in by 2493, a photo added to the photo wall by
 * 2480, a paid recharge order) and the users invited (ServerState.shareRewards). 2001 the activity
 * center's list: the limited-time activities (ServerState.limitedActivities) as imgUrl, tips, url.
 * 2134 the caller's cards, newest first, each with its subject's name (ServerState.cardSubjects)
 * and fromType 1 (made in the app).
 * The upload service's types 4 and 5 (Uploads): a zone photo and its voice, see zoneUpload.
 */
final class ZcommonCardCalls {
    /** The host styles of the card maker's grid, by voiceLabel number (1-5). */
    static final String[] STYLES = {"萝莉", "御姐", "女汉子", "性感", "绅士"};

    private ZcommonCardCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.onPath("greetingcard.jsp", c -> {
            ServerState.User me = st.users.get(c.sessionUid);
            if (me == null) {
                return page("<p>请先登录</p>");
            }
            JsonObject card = obj("cardId", String.valueOf(st.nextId()), "userId", me.uid,
                    "templateId", c.integer("templateId", 1), "subjectId", c.integer("subjectId", 0),
                    "toUser", c.integer("toUser", 1), "nickname", c.str("nickname"),
                    "receiverName", c.str("receiverName"), "avatar", c.str("avatar"), "voiceLabel", c.str("voiceLabel"),
                    "addTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            st.greetingCards.put(card.get("cardId").getAsString(), card);
            return page(show(card) + "<button onclick=\"android.onShare('" + card.get("cardId").getAsString()
                    + "')\">分享</button>");
        });
        s.onPath("card.jsp", c -> {
            JsonObject card = st.greetingCards.get(c.str("cardId"));
            return page(card == null ? "<p>贺卡不存在</p>" : show(card));
        });
        s.on(2134, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            java.util.List<JsonObject> mine = new java.util.ArrayList<>();
            for (JsonObject card : st.greetingCards.values()) {
                if (card.get("userId").getAsInt() == c.self()) {
                    mine.add(card);
                }
            }
            mine.sort((a, b) -> Long.compare(Long.parseLong(text(b, "cardId")), Long.parseLong(text(a, "cardId"))));
            JsonArray list = new JsonArray();
            for (JsonObject card : mine) {
                list.add(obj("cardId", text(card, "cardId"), "templateId", text(card, "templateId"),
                        "subjectId", text(card, "subjectId"),
                        "subjectName", st.cardSubjects.getOrDefault(card.get("subjectId").getAsInt(), ""),
                        "toUser", text(card, "toUser"), "nickname", text(card, "nickname"), "avatar", text(card, "avatar"),
                        "fromType", "1", "addTime", text(card, "addTime")));
            }
            return ok(obj("list", list));
        });
        s.on(2116, c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            java.util.Set<java.time.LocalDate> signed = st.signInDays.get(me.uid);
            boolean photo = st.photoWalls.getOrDefault(me.uid, java.util.Collections.emptyList()).stream()
                    .anyMatch(p -> ServerState.today().equals(p.has("day") ? p.get("day").getAsString() : ""));
            boolean recharge = st.orders.values().stream()
                    .anyMatch(o -> o.uid == me.uid && o.paid && o.time >= ServerState.startOfDay());
            return ok(obj("signToday", signed != null && signed.contains(java.time.LocalDate.now()) ? 1 : 0,
                    "inviteFriendNum", st.shareRewards.getOrDefault(me.uid, new int[2])[0],
                    "uploadPhotoToday", photo ? 1 : 0, "rechargeToday", recharge ? 1 : 0));
        });
        s.on(2001, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : st.limitedActivities) {
                list.add(obj("imgUrl", text(a, "icon"), "tips", text(a, "name"), "url", text(a, "url")));
            }
            return ok(obj("activities", list));
        });
    }

    /**
     * The zone upload (IvpZoneUploadActivity, by the query's sessionId): type 4 puts the photo with
     * its description (descb) on the caller's photo wall, waiting for review as 2480's do, and
     * answers its newPhotoId and the charm the day's first photo adds (data.incrCharmValue 2, else
     * 0); type 5 gives the photo (photoId) its voice (audioUrl) and length (playtime).
     */
    static JsonObject zoneUpload(IvpServer s, java.util.Map<String, String> query, JsonObject stored) {
        ServerState st = s.state;
        Integer uid = st.sessions.get(query.getOrDefault("sessionId", ""));
        if (uid == null || !st.users.containsKey(uid)) {
            return fail(401, "not logged in");
        }
        java.util.List<JsonObject> wall = ProfileDetailCalls.photosOf(st, uid);
        String url = stored.get("url").getAsString();
        if ("5".equals(query.get("type"))) {
            for (JsonObject p : wall) {
                if (String.valueOf(p.get("id").getAsInt()).equals(query.get("photoId"))) {
                    p.addProperty("audioUrl", url);
                    p.addProperty("playtime", query.getOrDefault("playtime", "0"));
                    return Call.bare(stored);
                }
            }
            return fail(404, "no such photo");
        }
        boolean first = wall.stream().noneMatch(p -> ServerState.today().equals(text(p, "day")));
        int id = st.photoIds.incrementAndGet();
        wall.add(obj("id", id, "url", url, "minUrl", url, "authStatus", 0, "day", ServerState.today(),
                "descb", query.getOrDefault("descb", "")));
        stored.addProperty("newPhotoId", id);
        stored.add("data", obj("incrCharmValue", first ? "2" : "0"));
        return Call.bare(stored);
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** The card: template 1 or 2 (its colour), the avatar, to whom and from whom, and the host styles chosen. */
    private static String show(JsonObject card) {
        StringBuilder styles = new StringBuilder();
        for (String n : text(card, "voiceLabel").split("\\|")) {
            int i = n.matches("[1-5]") ? Integer.parseInt(n) : 0;
            if (i > 0) {
                styles.append(styles.length() == 0 ? "" : "、").append(STYLES[i - 1]);
            }
        }
        String to = card.get("toUser").getAsInt() == 2 ? esc(text(card, "receiverName")) : esc(text(card, "nickname"));
        return "<div style=\"background:" + (card.get("templateId").getAsInt() == 2 ? "#FCE4EC" : "#E3F2FD")
                + ";padding:16px\">" + (text(card, "avatar").startsWith("http") ? "<img src=\"" + esc(text(card, "avatar"))
                + "\" width=\"96\" height=\"96\"/>" : "")
                + "<h3>致 " + to + "</h3>" + (card.get("toUser").getAsInt() == 2 ? "<p>来自 " + esc(text(card, "nickname"))
                + " 的贺卡</p>" : "") + "<p>主播语音：" + styles
                + "</p></div>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static JsonPrimitive page(String body) {
        return new JsonPrimitive("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>");
    }
}
