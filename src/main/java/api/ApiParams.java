package api;

import com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON;

import io.reactivex.Observable;

import java.util.HashMap;

/** Requests of the older screens whose answer's data comes as a JSONObject. */
public final class ApiParams {
    private ApiParams() {
    }

    /** A request that names the user alone. */
    public static HashMap<String, Object> createUserBody(int userId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        return body;
    }

    public static Observable<Object> jsonRequest(HashMap<String, Object> params, int actionId) {
        return MobileApiToJSON.sendJsonEnvelope(params, actionId);
    }
}
