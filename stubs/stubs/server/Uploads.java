// Stand-in for the app's server (see IvpServer): the upload service (multipart part "pic"), files kept in memory.
package stubs.server;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

/** Stores the uploaded part and answers NetworkUploadImage: code, message, url. */
final class Uploads {
    private Uploads() {
    }

    /** 2483: a temporary key (times in seconds, 30 minutes) for the caller's COS uploads, which the COS stand-in keeps in a local folder. */
    static void register(IvpServer s) {
        s.on(2483, c -> {
            if (s.state.users.get(c.self()) == null) {
                return Call.fail(401, "not logged in");
            }
            long now = System.currentTimeMillis() / 1000L;
            return Call.ok(Call.obj("baseUrl", s.baseUrl(), "bucketName", "ivp-" + c.self(), "credentials",
                    Call.obj("sessionToken", UUID.randomUUID().toString(), "tmpSecretId", UUID.randomUUID().toString(),
                            "tmpSecretKey", UUID.randomUUID().toString()),
                    "expiration", Instant.ofEpochSecond(now + 1800).toString(), "expiredTime", now + 1800,
                    "requestId", UUID.randomUUID().toString(), "startTime", now));
        });
    }

    static JsonObject upload(IvpServer s, Map<String, String> query, String contentType, byte[] body) {
        byte[] data = body;
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b >= 0) {
            data = part(body, contentType.substring(b + "boundary=".length()).replace("\"", ""), "pic");
            if (data == null) {
                return Call.fail(201, "no picture in the upload");
            }
        }
        if (data.length == 0) {
            return Call.fail(201, "empty upload");
        }
        boolean song = "7".equals(query.get("type"));
        String name = s.state.nextId() + (song ? ".amr" : ".png");
        s.state.uploads.put(name, data);
        JsonObject o = Call.obj("url", s.baseUrl() + "www/ivp/" + name, "message", "success");
        if ("4".equals(query.get("type")) || "5".equals(query.get("type"))) {
            return ZcommonCardCalls.zoneUpload(s, query, o);
        }
        if (song) {
            return ZcommonCalls.songUploaded(s, query, name, o);
        }
        return Call.bare(o);
    }

    /** The bytes of the multipart part whose name starts with the given name. */
    static byte[] part(byte[] body, String boundary, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        for (String p : text.split(java.util.regex.Pattern.quote(delim))) {
            int head = p.indexOf("\r\n\r\n");
            if (head < 0 || !p.substring(0, head).contains("name=\"" + name)) {
                continue;
            }
            String content = p.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            byte[] all = content.getBytes(StandardCharsets.ISO_8859_1);
            return Arrays.copyOf(all, all.length);
        }
        return null;
    }
}
