package api;

import com.welvidor.natives.ivp.common.bean.mainpage.NewMissionResponse;
import com.welvidor.natives.ivp.common.util.GsonUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/** The new-user mission list request: its answer's data read as a NewMissionResponse. */
public final class MissionParams {
    private MissionParams() {
    }

    public static Observable<Object> missionRequest(HashMap<String, Object> params, int actionId) {
        return ApiParams.jsonRequest(params, actionId)
            .map(data -> GsonUtil.fromJson(data.toString(), NewMissionResponse.class));
    }
}
