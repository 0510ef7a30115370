// Stand-in for China Mobile one-key login's com.cmic.gen.sdk.auth.GenTokenListener.
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenTokenListener {
    void onGetTokenComplete(int code, JSONObject result);
}
