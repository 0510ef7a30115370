package com.welvidor.natives.ivp.common.util;

/** The older screens' log calls, written to the app's log (LogUtil). */
public final class Logger {
    private Logger() {
    }

    public static void info(String tag, Object msg) {
        LogUtil.i(tag, msg);
    }

    public static void trace(String tag, Object msg) {
        LogUtil.v(tag, msg);
    }

    public static void d(String tag, Object msg) {
        LogUtil.d(tag, msg);
    }
}
