package api;

import io.reactivex.Observable;

import java.util.HashMap;

/** The older screens' user requests, their answer's data as a JSONObject. */
public final class RequestBuilder {
    private RequestBuilder() {
    }

    /** A user's card. */
    public static Observable<Object> queryUserInfo(HashMap<String, Object> params, int actionId) {
        return ApiParams.jsonRequest(params, actionId);
    }
}
