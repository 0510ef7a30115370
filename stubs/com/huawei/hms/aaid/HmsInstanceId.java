// Stand-in for Huawei HMS's HmsInstanceId (com.huawei.hms.aaid): no push token is ever issued, so
// there is none to delete.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public void deleteToken(String appId, String scope) {
    }
}
