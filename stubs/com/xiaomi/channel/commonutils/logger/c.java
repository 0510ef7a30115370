// Stand-in for Xiaomi MiPush's (obfuscated) log, logger.c: writes to the Android log.
package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

public final class c {
    public static void a(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void c(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.e("MiPush", String.valueOf(msg));
    }

    public static void a(Throwable e) {
        Log.e("MiPush", "", e);
    }
}
