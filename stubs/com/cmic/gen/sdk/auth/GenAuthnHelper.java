// Stand-in for China Mobile one-key login's com.cmic.gen.sdk.auth.GenAuthnHelper: the carrier service is not available, so no operator is reported.
package com.cmic.gen.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class GenAuthnHelper {
    private static GenAuthnHelper sInstance;

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GenAuthnHelper();
        }
        return sInstance;
    }

    /** operatortype "0": no carrier could be told. */
    public JSONObject getNetworkType(Context context) {
        JSONObject result = new JSONObject();
        try {
            result.put("operatortype", "0");
            result.put("networktype", "0");
        } catch (JSONException ignored) {
        }
        return result;
    }

    public void quitAuthActivity() {
    }
}
