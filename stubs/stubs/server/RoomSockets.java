// Stand-in for the app's server (see IvpServer): the room IM websocket, on Java-WebSocket.
package stubs.server;

import com.google.gson.JsonObject;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * The socket the room page opens ({@code /?userId=..&roomId=..&imToken=<userSecretKey>}) joins
 * that room; the main page's ({@code roomId=1-1-index}, no token) joins the index. The server
 * writes frames as the room page parses them: one JSON object per message with code, type, act,
 * fi/fn (from), ti/tn (to) and msg (URL-encoded); several may be joined by "$%^". Joining
 * broadcasts an enter message (code 0, type 1, act 1) to the room.
 */
final class RoomSockets extends WebSocketServer {
    static final String INDEX = "1-1-index";

    /** Who a socket is and the room it joined. */
    static final class Member {
        final int uid;
        final String roomId;

        Member(int uid, String roomId) {
            this.uid = uid;
            this.roomId = roomId;
        }
    }

    private final IvpServer server;
    private final Map<String, Set<WebSocket>> rooms = new LinkedHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    RoomSockets(IvpServer server) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.server = server;
        setReuseAddr(true);
        setDaemon(true);
    }

    void startAndWait() {
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Map<String, String> q = query(handshake.getResourceDescriptor());
        ServerState st = server.state;
        JsonObject enter;
        synchronized (st) {
            ServerState.User u = st.users.get(parse(q.get("userId")));
            String roomId = q.getOrDefault("roomId", "");
            ServerState.Room r = st.room(roomId);
            if (u == null || !INDEX.equals(roomId) && (r == null || u.loginToken.isEmpty()
                    || !u.loginToken.equals(q.get("imToken")))) {
                conn.close(1008, "not allowed");
                return;
            }
            conn.setAttachment(new Member(u.uid, roomId));
            synchronized (rooms) {
                rooms.computeIfAbsent(roomId, k -> new LinkedHashSet<>()).add(conn);
            }
            if (r == null) {
                return;
            }
            r.viewers.add(u.uid);
            enter = Call.obj("code", 0, "type", 1, "act", 1, "fi", u.uid, "fn", u.nickname, "roomId", roomId,
                    "msg", "", "level", u.level, "richLevel", u.richLevel, "vip", u.vip, "avatar", u.avatar,
                    "roomPeople", r.viewers.size(), "actiId", 0);
        }
        broadcast(enter.get("roomId").getAsString(), enter);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Member m = conn.getAttachment();
        if (m == null) {
            return;
        }
        synchronized (rooms) {
            Set<WebSocket> set = rooms.get(m.roomId);
            if (set != null) {
                set.remove(conn);
            }
        }
        synchronized (server.state) {
            ServerState.Room r = server.state.room(m.roomId);
            if (r != null && !inRoom(m.roomId, m.uid)) {
                r.viewers.remove(m.uid);
            }
        }
    }

    /** What a client writes (its identify and keep-alive texts) needs no answer. */
    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    /** Writes one message to every socket joined to the room. */
    void broadcast(String roomId, JsonObject frame) {
        String text = frame.toString();
        Set<WebSocket> to;
        synchronized (rooms) {
            Set<WebSocket> set = rooms.get(roomId);
            to = set == null ? Set.of() : new LinkedHashSet<>(set);
        }
        for (WebSocket c : to) {
            if (c.isOpen()) {
                c.send(text);
            }
        }
    }

    boolean inRoom(String roomId, int uid) {
        synchronized (rooms) {
            for (WebSocket c : rooms.getOrDefault(roomId, Set.of())) {
                Member m = c.getAttachment();
                if (m != null && m.uid == uid) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int parse(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, String> query(String resource) {
        Map<String, String> q = new LinkedHashMap<>();
        int at = resource.indexOf('?');
        if (at < 0) {
            return q;
        }
        for (String pair : resource.substring(at + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }
}
