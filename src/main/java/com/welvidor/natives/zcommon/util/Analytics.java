package com.welvidor.natives.zcommon.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** The older screens' event counting, through the app's Umeng analytics. */
public final class Analytics {
    private Analytics() {
    }

    public static void trackCustomEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
