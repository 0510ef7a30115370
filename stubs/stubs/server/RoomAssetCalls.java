// Stand-in for the app's server (see IvpServer): what a live room asks for as it opens — the cars with an
// entry animation (ACID 2441), the caller's coupon props (2449) and the user lists' custom backgrounds (2512).
package stubs.server;

import static stubs.server.Call.fail;
import static stubs.server.Call.obj;
import static stubs.server.Call.ok;

import com.google.gson.JsonArray;
import java.util.Collections;
import java.util.Map;

/**
 * 2441: each car of the catalogue as carSn, tips and carType; the server keeps no animation file for
 * any car, so none has an animated type (3 SVGA, 4 MP4) and none has tips. 2449: the coupon props the
 * caller holds and has not collected, as propSn and imgUrl. 2512: each user's custom list background
 * (userId, imagePath) with the list's version; when the caller sends the current version the answer
 * is result 0 (nothing new), so it keeps its copy.
 */
final class RoomAssetCalls {
    private RoomAssetCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.on(2441, c -> {
            JsonArray cars = new JsonArray();
            for (Object[] car : st.carCatalog) {
                cars.add(obj("carSn", car[0], "tips", "", "carType", 0));
            }
            return ok(obj("carInfos", cars));
        });
        s.on(2449, c -> {
            if (!st.users.containsKey(c.self())) {
                return fail(401, "not logged in");
            }
            JsonArray list = new JsonArray();
            for (Object[] p : st.couponProps.getOrDefault(c.self(), Collections.emptyList())) {
                list.add(obj("propSn", p[0], "imgUrl", p[1]));
            }
            return ok(obj("list", list));
        });
        s.on(2512, c -> {
            String version = String.valueOf(st.userListBgs.hashCode());
            if (version.equals(c.str("version", ""))) {
                return ok(obj("result", 0, "message", "no change", "version", version));
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, String> bg : st.userListBgs.entrySet()) {
                list.add(obj("userId", String.valueOf(bg.getKey()), "imagePath", bg.getValue()));
            }
            return ok(obj("result", 1, "message", "", "customList", list, "version", version));
        });
    }
}
