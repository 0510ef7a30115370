// Stand-in for the app's server (see IvpServer): greetings, private messages sent through the server, feedback.
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

/**
 * 2470 greeting (cmd 1 set the text, 2 read it, 3 send it to userIds), 2463 message borders, 2499 feedback; the IM service's calls by path;
 * the IM's follow notice to a newly followed user (tellFollowed).
 */
final class MessageCalls {
    private MessageCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        Map<Integer, String> greetings = new HashMap<>();
        s.onCmd(2470, 1, c -> {
            if (c.self() < 0) {
                return fail(401, "not logged in");
            }
            greetings.put(c.self(), c.str("content"));
            return ok(obj("result", 1, "content", c.str("content")));
        });
        // 2463 chat message borders: type 1 the caller's own (a visitor's: none) with the one in use, type 2 the caller
        // puts chatId in use (one they own, or 0 the default), else the catalogue with its version,
        // whose list is empty when the caller's version is the current one (the app keeps its copy).
        // A border's resource is the zip the server holds as msg_border/<chatId>.zip.
        s.on(2463, c -> {
            ServerState.User me = st.users.get(c.self());
            int type = c.integer("type", 0);
            boolean mine = type == 1;
            if (type == 2 && me == null) {
                return fail(401, "not logged in");
            }
            if (type == 2) {
                int chatId = c.integer("chatId", -1);
                if (chatId != 0 && !me.borders.contains(chatId)) {
                    return fail(201, "border not owned");
                }
                me.chatBorder = chatId;
                return ok(obj("result", 1, "currChatId", chatId));
            }
            String version = String.valueOf(st.borderCatalog.size());
            boolean current = !mine && version.equals(c.str("version", ""));
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (Object[] b : current ? new Object[0][] : st.borderCatalog.toArray(new Object[0][])) {
                if (!mine || me != null && me.borders.contains((Integer) b[0])) {
                    list.add(obj("activityUrl", "", "addTime", "", "bottomVipLimit", 0, "chatId", b[0], "chatName", b[1],
                            "chatStatus", 1, "clientResourcePath", st.uploads.containsKey("msg_border/" + b[0] + ".zip")
                            ? s.baseUrl() + "www/ivp/msg_border/" + b[0] + ".zip" : "", "editTime", "", "expiryDays", 0, "fromDesc", "",
                            "previewImg", "", "relateActivity", 0, "iconImg", "", "from", "", "fromType", 0));
                }
            }
            return ok(obj("list", list, "version", version,
                    "currChatId", mine ? me == null ? 0 : me.chatBorder : null));
        });
        s.onCmd(2470, 2, c -> ok(obj("content", greetings.getOrDefault(c.self(), ""))));
        s.onCmd(2470, 3, c -> {
            String text = greetings.get(c.self());
            if (c.self() < 0 || text == null || text.isEmpty()) {
                return fail(201, "no greeting set");
            }
            int sent = 0;
            for (String id : c.str("userIds").split(",")) {
                try {
                    int to = Integer.parseInt(id.trim());
                    if (st.users.containsKey(to)) {
                        st.messages.add(new ServerState.Message(st.nextId(), c.self(), to, text));
                        sent++;
                    }
                } catch (NumberFormatException ignored) {
                    // not a user id
                }
            }
            return ok(obj("result", 1, "sent", sent));
        });
        // The IM service's sendMessage (requestSendMessageByIM): a private message from the caller to
        // targetId, handed to the IM service (LocalImBus) as the conversation screen's text message
        // ("[chat]" or, for messageType 1, "[aud ]" before a JSON object). result 0 sent; 3 refused
        // (the receiver has blacklisted the sender); 1 no such user.
        IvpServer.Handler send = c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.User to = st.users.get(c.integer("targetId", -1));
            if (me == null) {
                return fail(401, "not logged in");
            }
            if (to == null) {
                return ok(obj("result", 1, "msg", "no such user"));
            }
            if (to.blacklist.contains(me.uid)) {
                return ok(obj("result", 3, "msg", "you are on this user's blacklist"));
            }
            String content = c.str("content");
            boolean voice = c.integer("messageType", 0) == 1;
            JsonObject data = obj("msg", content);
            if (voice) {
                data.addProperty("url", content);
                data.addProperty("duration", c.integer("duration", 0));
            }
            st.messages.add(new ServerState.Message(st.nextId(), me.uid, to.uid, content));
            io.rong.message.TextMessage message = io.rong.message.TextMessage.obtain((voice ? "[aud ]" : "[chat]") + data);
            message.setExtra(obj("version", "6.0").toString()); // as the app's own messages carry it (PrivateChatViewModel)
            io.rong.imlib.LocalImBus.deliver(String.valueOf(me.uid), String.valueOf(to.uid),
                    io.rong.imlib.model.Conversation.ConversationType.PRIVATE, message);
            return ok(obj("result", 0, "msg", ""));
        };
        s.onPath("sendMessage", send);
        s.onPath("message/send", send);
        // The IM service's follow query (the private chat's peer): whether the caller follows targetId.
        s.onPath("focus/query", c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            return ok(obj("result", 0, "isFollow", me.following.contains(c.integer("targetId", -1))));
        });
        // The IM service's follow (the private chat's follow button): the caller follows targetId.
        // result 0 followed; 1 no such user.
        s.onPath("focus/add", c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.User to = st.users.get(c.integer("targetId", -1));
            if (me == null) {
                return fail(401, "not logged in");
            }
            if (to == null) {
                return ok(obj("result", 1));
            }
            boolean was = me.following.contains(to.uid);
            st.follow(me, to, true);
            if (!was) {
                tellFollowed(me, to);
            }
            return ok(obj("result", 0));
        });
        // The IM service's private gifts. gift/send (targetId, giftId): the caller pays the gift's price
        // to targetId and gets the gift's usn for the gift message; result 0 sent (with the balance
        // left), 1 balance too low, 3 refused (the receiver has blacklisted the caller).
        // gift/receive (usn, giftId): the receiver takes a gift sent to it; result 0 taken, 1 no such
        // gift for the caller or taken already.
        Map<String, int[]> unclaimedGifts = new java.util.concurrent.ConcurrentHashMap<>();
        s.onPath("gift/send", c -> {
            ServerState.User me = st.users.get(c.self());
            ServerState.User to = st.users.get(c.integer("targetId", -1));
            ServerState.Gift g = st.gift(c.integer("giftId", -1));
            if (me == null) {
                return fail(401, "not logged in");
            }
            if (to == null || g == null) {
                return fail(201, "no such gift or receiver");
            }
            if (to.blacklist.contains(me.uid)) {
                return ok(obj("result", 3, "currency", me.balance, "usn", "", "message", ""));
            }
            if (me.balance < g.price) {
                return ok(obj("result", 1, "currency", me.balance, "usn", "", "message", ""));
            }
            me.balance -= g.price;
            me.spent += g.price;
            String usn = String.valueOf(st.nextId());
            unclaimedGifts.put(usn, new int[] {me.uid, to.uid, g.sn});
            return ok(obj("result", 0, "currency", me.balance, "usn", usn, "message", ""));
        });
        s.onPath("gift/receive", c -> {
            ServerState.User me = st.users.get(c.self());
            if (me == null) {
                return fail(401, "not logged in");
            }
            String usn = c.str("usn");
            int[] gift = unclaimedGifts.get(usn);
            if (gift == null || gift[1] != me.uid || gift[2] != c.integer("giftId", -1)
                    || !unclaimedGifts.remove(usn, gift)) {
                return ok(obj("result", 1));
            }
            ServerState.Gift g = st.gift(gift[2]);
            me.received += g.price;
            st.giftRecords.add(new ServerState.GiftRecord(gift[0], me.uid, g.sn, 1, g.price));
            return ok(obj("result", 0));
        });
        // The IM service's live status (the private chat asks it on opening): live/status of the room
        // roomId, live/userStatus of the user userId's own room; live 1 while the room is live.
        // result 0; 1 no such room or user.
        s.onPath("live/status", c -> {
            ServerState.Room room = st.room(c.str("roomId"));
            return room == null ? ok(obj("result", 1, "live", 0, "roomId", c.str("roomId")))
                    : ok(obj("result", 0, "live", room.live ? 1 : 0, "roomId", room.roomId));
        });
        s.onPath("live/userStatus", c -> {
            ServerState.User u = st.users.get(c.integer("userId", -1));
            if (u == null) {
                return ok(obj("result", 1, "live", 0, "roomId", ""));
            }
            return ok(obj("result", 0, "live", u.room != null && u.room.live ? 1 : 0,
                    "roomId", u.room == null ? "" : u.room.roomId));
        });
        // The IM service's conversation/list: the caller's private conversations (type 1) held by
        // the server (messages sent through it, greetings), one per other party with its latest
        // message in the IM's text form, newest first.
        s.onPath("conversation/list", c -> {
            Map<Integer, ServerState.Message> latest = new java.util.LinkedHashMap<>();
            if (c.integer("type", 1) == 1) {
                for (ServerState.Message m : st.messages) {
                    int peer = m.from == c.self() ? m.to : m.to == c.self() ? m.from : 0;
                    if (peer > 0 && (!latest.containsKey(peer) || latest.get(peer).time <= m.time)) {
                        latest.put(peer, m);
                    }
                }
            }
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            latest.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue().time, a.getValue().time))
                    .forEach(e -> list.add(obj("targetId", String.valueOf(e.getKey()), "conversationType", 1,
                            "latestMessage", obj("content", "[chat]" + obj("msg", e.getValue().text), "extra", obj("version", "6.0").toString(),
                                    "objectName", "RC:TxtMsg", "sentTime", e.getValue().time,
                                    "senderUserId", String.valueOf(e.getValue().from)))));
            JsonObject out = obj("conversations", list, "hasMore", false, "result", 0);
            return Call.bare(out);
        });
        // The IM service's user/infoList: the users named in userIds (a list or comma-separated), as
        // the IM shows them; ids of no user are left out.
        s.onPath("user/infoList", c -> {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            com.google.gson.JsonElement ids = c.params.get("userIds");
            Iterable<?> named = ids != null && ids.isJsonArray() ? ids.getAsJsonArray()
                    : java.util.Arrays.asList(c.str("userIds").split(","));
            for (Object id : named) {
                String text = id instanceof com.google.gson.JsonElement ? ((com.google.gson.JsonElement) id).getAsString() : (String) id;
                ServerState.User u = text.trim().matches("\\d+") ? st.users.get(Integer.parseInt(text.trim())) : null;
                if (u != null) {
                    list.add(obj("id", u.uid, "userId", String.valueOf(u.uid), "nickname", u.nickname, "avatar", u.avatar,
                            "level", u.level, "richLevel", u.richLevel, "authentication", u.room != null ? 1 : 0,
                            "goodnum", u.goodnum, "vip", u.vip, "avatarFrameId", 0));
                }
            }
            return ok(list);
        });
        // 2499 feedback: kept as a message to the server (to = 0).
        s.on(2499, c -> {
            String text = c.str("content", c.str("feedback")).trim();
            if (text.isEmpty()) {
                return fail(201, "empty feedback");
            }
            st.messages.add(new ServerState.Message(st.nextId(), c.self(), 0, text));
            return ok(obj("result", 1));
        });
    }

    /**
     * The IM service's follow notice to the followed user, as a signal message: "[gztz]" and the new
     * follower (userId, nickName, avatar, vip, richLevel).
     */
    static void tellFollowed(ServerState.User fan, ServerState.User to) {
        JsonObject who = obj("userId", fan.uid, "nickName", fan.nickname, "avatar", fan.avatar, "vip", fan.vip,
                "richLevel", fan.richLevel);
        io.rong.imlib.LocalImBus.deliver(String.valueOf(fan.uid), String.valueOf(to.uid),
                io.rong.imlib.model.Conversation.ConversationType.SYSTEM,
                com.welvidor.rongim.config.SignalMessage.obtain("[gztz]" + who, null));
    }
}
