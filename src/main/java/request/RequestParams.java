package request;

import com.welvidor.natives.ivp.common.http.protocol.UrlHelper;

import java.util.HashMap;

/** The game calls' bodies and the resource server's address. */
public final class RequestParams {
    private RequestParams() {
    }

    /** The resource server (cars' and gifts' files), ending with a slash. */
    public static String resourceUrl() {
        return UrlHelper.cdnBaseUrl();
    }

    /** A bet of betCoin on the fruit betId in the room's current round. */
    public static HashMap<String, String> betParams(String roomId, String userId, String userSecretKey,
                                                    int betId, int betCoin) {
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("userId", userId);
        params.put("userSecretKey", userSecretKey);
        params.put("betId", String.valueOf(betId));
        params.put("betCoin", String.valueOf(betCoin));
        return params;
    }
}
