// Stand-in for the app's server (see IvpServer): a room's audience, from the viewers the server keeps for each room.
package stubs.server;

import static stubs.server.Call.bare;
import static stubs.server.Call.obj;

import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.List;

/** The web call mobile/userlist/ROOMID/PAGE/SIZE/STAMP (NetworkHelper.getAudienceList): one page of the room's viewers. */
final class AudienceCalls {
    private AudienceCalls() {
    }

    static void register(IvpServer s) {
        ServerState st = s.state;
        s.onPath("mobile/userlist", c -> {
            String[] parts = c.query.get("path").replaceFirst(".*/mobile/userlist/", "").split("/");
            ServerState.Room r = st.rooms.get(parts[0]);
            int page = Math.max(1, Integer.parseInt(parts[1]));
            int size = Math.max(1, Integer.parseInt(parts[2]));
            List<Integer> viewers = r == null ? List.of() : new ArrayList<>(r.viewers);
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(viewers.size(), page * size); i++) {
                ServerState.User u = st.users.get(viewers.get(i));
                if (u == null) {
                    continue;
                }
                data.add(obj("auth", 0, "avatar", u.avatar, "avatarFrameId", 0, "badge", "",
                        "currentTime", System.currentTimeMillis(), "fromPhone", "", "guid", u.goodnum, "hide", 0,
                        "isAdmin", false, "isAgent", 0, "isGuest", 0, "isOnMic", false, "isPatrol", 0,
                        "level", u.level, "nickName", u.nickname, "props", "", "richLevel", u.richLevel, "seal", "",
                        "sort", i + 1, "userId", u.uid, "vip", u.vip));
            }
            return bare(obj("data", data, "totalnum", viewers.size()));
        });
    }
}
