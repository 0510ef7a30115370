// Stand-in for Xiaomi MiPush's com.xiaomi.mipush.sdk.MiPushClient: the push service is not available, so no id is ever issued.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class MiPushClient {
    private static final Set<String> sTopics = new LinkedHashSet<>();

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
        sTopics.clear();
    }

    /** No registration id: the service never registers this device. */
    public static String getRegId(Context context) {
        return "";
    }

    public static void subscribe(Context context, String topic, String category) {
        sTopics.add(topic);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        sTopics.remove(topic);
    }
}
