package params;

import java.util.HashMap;

/** The bodies of the new-user mission requests: the list (2323) and a prize claim (2324). */
public final class RequestMaps {
    private RequestMaps() {
    }

    public static HashMap<String, Object> missionListParams(int uid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        return params;
    }

    public static HashMap<String, Object> missionRewardParams(int uid, int missionId) {
        HashMap<String, Object> params = missionListParams(uid);
        params.put("missionId", missionId);
        return params;
    }
}
