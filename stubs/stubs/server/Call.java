// Stand-in for the app's server (see IvpServer): one request as a handler sees it, and the reply shapes.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Map;

/**
 * One call: its ACID, the parameters (the body's "data" when the body is stamped, else the body,
 * over the query parameters), the caller's uid from the sessionId header, and its address.
 */
public final class Call {
    public final int acid;
    public final JsonObject params;
    public final Map<String, String> query;
    public final int sessionUid;
    public final String remoteIp;
    public final ServerState state;

    Call(int acid, JsonObject params, Map<String, String> query, int sessionUid, String remoteIp, ServerState state) {
        this.acid = acid;
        this.params = params;
        this.query = query;
        this.sessionUid = sessionUid;
        this.remoteIp = remoteIp;
        this.state = state;
    }

    public String str(String name, String fallback) {
        JsonElement e = params.get(name);
        if (e != null && !e.isJsonNull() && e.isJsonPrimitive()) {
            return e.getAsString();
        }
        String q = query.get(name);
        return q != null ? q : fallback;
    }

    public String str(String name) {
        return str(name, "");
    }

    public long num(String name, long fallback) {
        String s = str(name, null);
        if (s == null || s.isEmpty()) {
            return fallback;
        }
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public int integer(String name, int fallback) {
        return (int) num(name, fallback);
    }

    /** The first of the named parameters that holds a number, else the fallback. */
    public int firstInt(int fallback, String... names) {
        for (String n : names) {
            long v = num(n, Long.MIN_VALUE);
            if (v != Long.MIN_VALUE) {
                return (int) v;
            }
        }
        return fallback;
    }

    public boolean has(String name) {
        return str(name, null) != null;
    }

    /** The caller: the session's user, else the uid the request names (-1 when none). */
    public int self() {
        if (sessionUid > 0) {
            return sessionUid;
        }
        int uid = firstInt(-1, "userId", "uid", "uId");
        return state.users.containsKey(uid) ? uid : -1;
    }

    /** The user a call is about (profile, card, follow): zUserId and the like, else the caller. */
    public int target() {
        return firstInt(self(), "zUserId", "targetUserId", "toUserId", "followingUid", "userIdB", "emceeId", "hostId", "anchorId", "followUserId");
    }

    // ---- reply shapes ----

    /** The ResponseInfo wrapper the app parses: code, message, data, responsestamp. */
    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "success");
        o.add("data", data == null ? new JsonObject() : data);
        o.addProperty("responsestamp", stamp());
        return o;
    }

    public static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        o.addProperty("responsestamp", stamp());
        return o;
    }

    /** A reply the app parses unwrapped (NetworkLogin, NetworkAppConfig, ...): code and fields at the top. */
    public static JsonObject bare(JsonObject fields) {
        fields.addProperty("code", 200);
        if (!fields.has("message")) {
            fields.addProperty("message", "success");
        }
        fields.addProperty("responsestamp", stamp());
        return fields;
    }

    public static String stamp() {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmssSSS").format(new java.util.Date());
    }

    /** An object from alternating names and values. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    public static JsonElement json(Object v) {
        if (v == null) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object x : (Iterable<?>) v) {
                a.add(json(x));
            }
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    public static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            a.add(json(x));
        }
        return a;
    }
}
