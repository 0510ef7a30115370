package request;

import java.util.HashMap;

/** The bodies of the older screens' requests about a user. */
public final class AuthRequestFactory {
    private AuthRequestFactory() {
    }

    /** The user's fruit store and balances (2385). */
    public static HashMap<String, Object> warehouseParams(int userId) {
        return userParams(userId);
    }

    /** The user's coins and conch (2377). */
    public static HashMap<String, Object> currencyParams(int userId) {
        return userParams(userId);
    }

    /** A user's card (2185). */
    public static HashMap<String, Object> userInfoParams(int userId) {
        return userParams(userId);
    }

    private static HashMap<String, Object> userParams(int userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        return params;
    }
}
