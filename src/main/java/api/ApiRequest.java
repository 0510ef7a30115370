package api;

import com.welvidor.natives.ivp.common.http.networkapi.BaseApi;
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A call of a game's own server: GET the game's base URL plus the path, with the params as the query; the
 * answer (plain or wrapped as mobile(...)) comes as a JSONObject on the main thread.
 */
public final class ApiRequest {
    /** Game types: 1 the roller, 2 the first fruit game (host 9002), 8 the fruit game (host 9008), 9 the Norsatia game (host 9009). */
    public static final int GAME_ROLLER = 1;
    public static final int GAME_FRUIT_FIRST = 2;
    public static final int GAME_FRUIT = 8;
    public static final int GAME_NORSATIA = 9;

    private ApiRequest() {
    }

    public static Observable<Object> create(HashMap<String, String> params, String path, int gameType) {
        Observable<String> call = Observable.fromCallable(() -> get(gameBaseUrl(gameType) + path, params));
        return new BaseApi.ObservableBuilder(call).enableStringToJson().build();
    }

    /**
     * The game's server. The game servers are named by their host (the Norsatia game's by 9009), so the
     * fruit game's is that name with its own host, 9008.
     */
    static String gameBaseUrl(int gameType) {
        switch (gameType) {
            case GAME_ROLLER:
                return UrlHelper.gameRollerBaseUrl();
            case GAME_FRUIT:
                return UrlHelper.gameNorsatiaBaseUrl().replace("9009", "9008");
            case GAME_FRUIT_FIRST:
                return UrlHelper.gameNorsatiaBaseUrl().replace("9009", "9002");
            default:
                return UrlHelper.gameNorsatiaBaseUrl();
        }
    }

    private static String get(String url, Map<String, String> params) throws IOException {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        try (Response r = BaseApi.getHttpClient().newCall(new Request.Builder().url(b.build()).build()).execute()) {
            if (!r.isSuccessful() || r.body() == null) {
                throw new IOException("HTTP " + r.code() + " " + url);
            }
            return r.body().string();
        }
    }
}
