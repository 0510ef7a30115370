// Stand-in for RongCloud IM SDK's io.rong.imlib.url.StaticConfigManager (the SDK's saved navigation config per app key).
package io.rong.imlib.url;

import android.content.Context;
import android.content.SharedPreferences;

public class StaticConfigManager {
    private String appKey;
    private String config;

    /** Drops the loaded config. */
    public static void a(StaticConfigManager manager) {
        manager.appKey = null;
        manager.config = null;
    }

    /** Loads the config saved for appKey. */
    public static void b(StaticConfigManager manager, Context context, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences("rong_static_config", Context.MODE_PRIVATE);
        manager.appKey = appKey;
        manager.config = prefs.getString(appKey, null);
    }

    public String getAppKey() {
        return appKey;
    }

    public String getConfig() {
        return config;
    }
}
